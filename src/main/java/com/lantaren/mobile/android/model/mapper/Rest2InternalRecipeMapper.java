/*
 * Converts recipe data from the REST layer into the internal recipe models for lists, bookmarks,
 * details and rating summaries. Each list mapper loops over the source and delegates every element
 * to a private single-item mapper, so it returns a new list that is empty when the input is null.
 * mapToRecipePaginationModel reuses mapToRecipePreviewModels for its page of recipes.
 * mapToRecipeDetailModel builds its nested ingredient and direction lists through the private list
 * mappers. Scalar fields are copied as-is; nothing is sorted, filtered or computed here.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.recipe.BookmarkedRecipePreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePaginationModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeDetailModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeDirectionModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeIngredientModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipePaginationModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipePreviewModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSummaryModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalRecipeMapper {

    /**
     * Page number, total page count and page size are copied unchanged. The list passed to
     * setRecipes is never null, because mapToRecipePreviewModels returns an empty list for a null
     * source.
     */
    public static RecipePaginationModel mapToRecipePaginationModel(RestRecipePaginationModel paginationModel){
        RecipePaginationModel pagination = new RecipePaginationModel();
        pagination.setRecipes(mapToRecipePreviewModels(paginationModel.getRecipes()));
        pagination.setPage(paginationModel.getPage());
        pagination.setTotalPage(paginationModel.getTotalPage());
        pagination.setItemPerPage(paginationModel.getItemPerPage());
        return pagination;
    }

    /**
     * Full preview form. Besides the basic fields it carries creator, creatorId, creator image,
     * the active flag and the status, all copied without checks.
     */
    private static RecipePreviewModel mapToRecipePreviewModel(RestRecipePreviewModel recipePreviewModel){
        RecipePreviewModel recipe = new RecipePreviewModel();
        recipe.setId(recipePreviewModel.getId());
        recipe.setName(recipePreviewModel.getName());
        recipe.setImageUrl(recipePreviewModel.getImageUrl());
        recipe.setCalorie(recipePreviewModel.getCalorie());
        recipe.setDuration(recipePreviewModel.getDuration());
        recipe.setCreator(recipePreviewModel.getCreator());
        recipe.setCreatorId(recipePreviewModel.getCreatorId());
        recipe.setCreatorImageUrl(recipePreviewModel.getCreatorImageUrl());
        recipe.setActive(recipePreviewModel.isActive());
        recipe.setStatus(recipePreviewModel.getStatus());
        return recipe;
    }

    /**
     * Reduced form for bookmarks that copies only id, name, image URL, calorie and duration. The
     * creator, active and status values of the same REST type are not copied.
     */
    private static BookmarkedRecipePreviewModel mapToBookmarkedRecipePreviewModel(RestRecipePreviewModel recipePreviewModel){
        BookmarkedRecipePreviewModel recipe = new BookmarkedRecipePreviewModel();
        recipe.setId(recipePreviewModel.getId());
        recipe.setName(recipePreviewModel.getName());
        recipe.setImageUrl(recipePreviewModel.getImageUrl());
        recipe.setCalorie(recipePreviewModel.getCalorie());
        recipe.setDuration(recipePreviewModel.getDuration());
        return recipe;
    }

    /**
     * Null gives an empty list. Each element maps through mapToRecipePreviewModel in source order,
     * and a null element throws NullPointerException.
     */
    public static List<RecipePreviewModel> mapToRecipePreviewModels(List<RestRecipePreviewModel> recipePreviewModels){
        List<RecipePreviewModel> recipes = new ArrayList<>();
        if (recipePreviewModels != null){
            for (RestRecipePreviewModel recipePreviewModel : recipePreviewModels)
                recipes.add(mapToRecipePreviewModel(recipePreviewModel));
        }
        return recipes;
    }

    /**
     * Takes the same REST element type as mapToRecipePreviewModels but produces the reduced
     * bookmark form. Pick this one when only the five basic fields are needed.
     */
    public static List<BookmarkedRecipePreviewModel> mapToBookmarkedRecipePreviewModels(List<RestRecipePreviewModel> recipePreviewModels){
        List<BookmarkedRecipePreviewModel> recipes = new ArrayList<>();
        if (recipePreviewModels != null){
            for (RestRecipePreviewModel recipePreviewModel : recipePreviewModels)
                recipes.add(mapToBookmarkedRecipePreviewModel(recipePreviewModel));
        }
        return recipes;
    }

    /**
     * Builds the full detail model. Both nested lists are built fresh and are empty rather than
     * null when the REST detail lacks them.
     */
    public static RecipeDetailModel mapToRecipeDetailModel(RestRecipeDetailModel detailModel){
        RecipeDetailModel recipe = new RecipeDetailModel();
        recipe.setId(detailModel.getId());
        recipe.setName(detailModel.getName());
        recipe.setImageUrl(detailModel.getImageUrl());
        recipe.setCalorie(detailModel.getCalorie());
        recipe.setDuration(detailModel.getDuration());
        // Ingredients and directions keep the server's list order. Their own order fields are
        // copied, not used for sorting, so no reordering by those fields happens here.
        recipe.setIngredients(mapToRecipeIngredients(detailModel.getIngredients()));
        recipe.setDirections(mapToDirectionModels(detailModel.getDirections()));
        recipe.setBookmarked(detailModel.isBookmarked());
        recipe.setCreator(detailModel.getCreator());
        recipe.setCreatorId(detailModel.getCreatorId());
        recipe.setCreatorImageUrl(detailModel.getCreatorImageUrl());
        recipe.setCookingDuration(detailModel.getCookingDuration());
        recipe.setPreparationDuration(detailModel.getPreparationDuration());
        // The REST getter is getServing while the internal setter is setServings, so renaming
        // either side needs both ends kept in step.
        recipe.setServings(detailModel.getServing());
        recipe.setServingType(detailModel.getServingType());
        recipe.setStar(detailModel.getStar());
        recipe.setRateCount(detailModel.getRateCount());
        recipe.setDefaultLangId(detailModel.getDefaultLangId());
        return recipe;
    }

    /**
     * Star, totalStar and the rate count are copied as delivered; no average is recomputed from
     * them.
     */
    public static RecipeSummaryModel mapToSummaryModel(RestRecipeSummaryModel restSummaryModel){
        RecipeSummaryModel summary = new RecipeSummaryModel();
        summary.setId(restSummaryModel.getId());
        summary.setName(restSummaryModel.getName());
        summary.setImageUrl(restSummaryModel.getImageUrl());
        summary.setCreator(restSummaryModel.getCreator());
        summary.setCreatorId(restSummaryModel.getCreatorId());
        summary.setCreatorImageUrl(restSummaryModel.getCreatorImageUrl());
        summary.setStar(restSummaryModel.getStar());
        summary.setTotalStar(restSummaryModel.getTotalStar());
        summary.setRateCount(restSummaryModel.getRateCount());
        return summary;
    }

    /**
     * One direction step: the text, the cook flag, the duration and its order value pass straight
     * through.
     */
    private static RecipeDirectionModel mapToDirectionModel(RestRecipeDirectionModel restDirectionModel){
        RecipeDirectionModel direction = new RecipeDirectionModel();
        direction.setId(restDirectionModel.getId());
        direction.setDirection(restDirectionModel.getDirection());
        direction.setCook(restDirectionModel.isCook());
        direction.setDuration(restDirectionModel.getDuration());
        direction.setOrder(restDirectionModel.getOrder());
        return direction;
    }

    /**
     * Copies both the entry's own id and its ingredientId, and both unitId and unit. The amount is
     * copied alongside amountText and the displayFraction flag with no conversion between them.
     */
    private static RecipeIngredientModel mapToRecipeIngredientModel(RestRecipeIngredientModel ingredientModel){
        RecipeIngredientModel ingredient = new RecipeIngredientModel();
        ingredient.setId(ingredientModel.getId());
        ingredient.setName(ingredientModel.getName());
        ingredient.setImageUrl(ingredientModel.getImageUrl());
        ingredient.setAmount(ingredientModel.getAmount());
        ingredient.setIngredientId(ingredientModel.getIngredientId());
        ingredient.setUnitId(ingredientModel.getUnitId());
        ingredient.setUnit(ingredientModel.getUnit());
        ingredient.setIncluded(ingredientModel.isIncluded());
        ingredient.setIncludedStockFilter(ingredientModel.isIncludedStockFilter());
        ingredient.setAmountText(ingredientModel.getAmountText());
        ingredient.setDisplayFraction(ingredientModel.isDisplayFraction());
        ingredient.setOrder(ingredientModel.getOrder());
        return ingredient;
    }

    /**
     * A null source gives an empty list. This method is called only by mapToRecipeDetailModel.
     */
    private static List<RecipeDirectionModel> mapToDirectionModels(List<RestRecipeDirectionModel> restDirectionModels){
        List<RecipeDirectionModel> directions = new ArrayList<>();
        if (restDirectionModels != null){
            for (RestRecipeDirectionModel directionModel : restDirectionModels)
                directions.add(mapToDirectionModel(directionModel));
        }
        return directions;
    }

    /**
     * Follows the same null rule as mapToDirectionModels; each ingredient keeps its position from
     * the REST list.
     */
    private static List<RecipeIngredientModel> mapToRecipeIngredients(List<RestRecipeIngredientModel> restIngredientModels){
        List<RecipeIngredientModel> ingredients = new ArrayList<>();
        if (restIngredientModels != null){
            for (RestRecipeIngredientModel ingredientModel : restIngredientModels)
                ingredients.add(mapToRecipeIngredientModel(ingredientModel));
        }
        return ingredients;
    }

}
