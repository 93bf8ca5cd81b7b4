/*
 * Converts category data received from the REST layer into the app's internal category models.
 * mapToPaginationModel builds a page object by running each listed category through
 * mapToCategoryPreviewModel and copying the paging counters unchanged.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.category.CategoryPaginationModel;
import com.lantaren.mobile.android.model.internal.category.CategoryPreviewModel;
import com.lantaren.mobile.android.model.rest.category.RestCategoryPaginationModel;
import com.lantaren.mobile.android.model.rest.category.RestCategoryPreviewModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalCategoryMapper {

    /**
     * Copies id, name, image URL and the two view flags one to one. The argument must be non-null
     * because its getters are called directly.
     */
    public static CategoryPreviewModel mapToCategoryPreviewModel(RestCategoryPreviewModel categoryPreviewModel){
        CategoryPreviewModel category = new CategoryPreviewModel();
        category.setId(categoryPreviewModel.getId());
        category.setName(categoryPreviewModel.getName());
        category.setImageUrl(categoryPreviewModel.getImageUrl());
        category.setCategoryView(categoryPreviewModel.isCategoryView());
        category.setRecipeView(categoryPreviewModel.isRecipeView());
        return category;
    }

    public static CategoryPaginationModel mapToPaginationModel(RestCategoryPaginationModel paginationModel){
        CategoryPaginationModel pagination = new CategoryPaginationModel();
        List<CategoryPreviewModel> categories = new ArrayList<>();
        // A null category list yields an empty list rather than null, so callers can iterate the
        // result without a check. Element order follows the source list, and a null element throws
        // NullPointerException.
        if (paginationModel.getCategories() != null){
            for (RestCategoryPreviewModel categoryPreviewModel : paginationModel.getCategories())
                categories.add(mapToCategoryPreviewModel(categoryPreviewModel));
        }
        pagination.setCategories(categories);
        pagination.setItemPerPage(paginationModel.getItemPerPage());
        pagination.setPage(paginationModel.getPage());
        pagination.setPageCount(paginationModel.getPageCount());
        return pagination;
    }

}
