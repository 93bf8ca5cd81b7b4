/*
 * Holds one page of a user list with its paging values: page, page count and items per page.
 */
package com.lantaren.mobile.android.model.rest.user;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Has no Gson annotations, so Gson maps its keys from the field names.
 */
public class RestUserFollowPaginationModel implements Serializable {

	private static final long serialVersionUID = -503837629812647102L;

	private int itemPerPage;
	private int page;
	private int pageCount;
	/**
	 * Empty fixed-size list by default, so getUsers is non-null for a new object; a list is
	 * replaced through setUsers, as adding to this one throws.
	 */
	private List<RestUserPreviewModel> users = Arrays.asList();

	public int getItemPerPage() {
		return itemPerPage;
	}

	public int getPage() {
		return page;
	}

	public int getPageCount() {
		return pageCount;
	}

	public List<RestUserPreviewModel> getUsers() {
		return users;
	}

	public void setItemPerPage(int itemPerPage) {
		this.itemPerPage = itemPerPage;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setUsers(List<RestUserPreviewModel> users) {
		this.users = users;
	}

}
