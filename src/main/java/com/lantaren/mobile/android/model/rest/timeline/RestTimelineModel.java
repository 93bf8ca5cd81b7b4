/*
 * Holds one timeline section: an id, a title, a flag named stock and its recipe previews, filled
 * from JSON by Gson.
 */
package com.lantaren.mobile.android.model.rest.timeline;

import com.lantaren.mobile.android.model.rest.recipe.RestRecipePreviewModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * any field change alters it.
 */
public class RestTimelineModel implements Serializable {

	@SerializedName(value = "id")
	@Expose
	private int id;

	/**
	 * Empty fixed-size list by default, so getRecipes on a new object is never null but cannot be
	 * added to.
	 */
	@SerializedName(value = "recipes")
	@Expose
	private List<RestRecipePreviewModel> recipes = Arrays.asList();

	@SerializedName(value = "stock")
	@Expose
	private boolean stock;

	@SerializedName(value = "title")
	@Expose
	private String title;

	public int getId() {
		return id;
	}

	public List<RestRecipePreviewModel> getRecipes() {
		return recipes;
	}

	public String getTitle() {
		return title;
	}

	public boolean isStock() {
		return stock;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRecipes(List<RestRecipePreviewModel> recipes) {
		this.recipes = recipes;
	}

	public void setStock(boolean stock) {
		this.stock = stock;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
