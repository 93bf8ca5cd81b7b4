/*
 * Offers a recipe's ingredients that are not already in the user's shopping list, lets the user
 * toggle them, and saves the chosen ids. onCreate reads the RecipeDetailModel from the Intent,
 * builds an adapter that shares models and selectedIngredients, and then fetches the shopping
 * list. Each response rebuilds models as the recipe's ingredients minus those already listed. Row
 * taps add or remove ids in selectedIngredients, and the button's label and visibility follow the
 * count. Pressing the button sends the ids, and the screen closes on success.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.RecipeShoppingIngredientListAdapter;
import com.lantaren.mobile.android.factories.ShoppingViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingIngredientModel;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingListAddRequest;
import com.lantaren.mobile.android.viewmodel.ShoppingListViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecipeShoppingListActivity extends BaseActivity {
    @BindView(R.id.toolbarRecipeIngredient) Toolbar toolbar;
    @BindView(R.id.rviewIngredient) RecyclerView rviewIngredient;
    @BindView(R.id.txtWarnAllInShoppingList) TextView txtWarnAllInShoppingList;
    @BindView(R.id.btnAddToShoppingList) Button btnAddToShoppingList;

    private RecipeDetailModel recipeDetailModel;
    private ShoppingListViewModel shoppingListViewModel;

    private ShoppingViewModelFactory shoppingViewModelFactory = ShoppingViewModelFactory.getInstance();

    private List<RecipeIngredientModel> models = new ArrayList<>();
    /**
     * Holds ingredient ids, not row positions. The adapter receives the same list in onCreate.
     */
    private List<Integer> selectedIngredients = new ArrayList<>();
    private RecipeShoppingIngredientListAdapter adapter;

    private void displayAllInShoppingListText(){
        txtWarnAllInShoppingList.setVisibility(View.VISIBLE);
    }

    private void hideAllInShoppingListText(){
        txtWarnAllInShoppingList.setVisibility(View.GONE);
    }

    private IRecyclerViewItemClickListener getAddButtonOnClickListener(){
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RecipeIngredientModel recipeIngredientModel = models.get(position);
                // A tap toggles the id: a second tap on the same row removes it again.
                if(selectedIngredients.contains(recipeIngredientModel.getIngredientId())){
                    int index = selectedIngredients.indexOf(recipeIngredientModel.getIngredientId());
                    // Removal uses the position found by indexOf, so the entry equal to the id is
                    // removed.
                    selectedIngredients.remove(index);
                } else {
                    selectedIngredients.add(recipeIngredientModel.getIngredientId());
                }
                updateAddToShoppingListButton();
            }
            @Override
            public void onItemLongClick(View view, int position) { }
        };
    }

    /**
     * The button stays hidden while nothing is selected. INVISIBLE keeps its space in the layout.
     * The label is formatted with the count, so 2 selected ids put 2 into the add_shopping_list
     * string.
     */
    void updateAddToShoppingListButton(){
        if(selectedIngredients.size() > 0)
            btnAddToShoppingList.setVisibility(View.VISIBLE);
        else
            btnAddToShoppingList.setVisibility(View.INVISIBLE);
        String btnText = String.format(getResources().getString(R.string.add_shopping_list), selectedIngredients.size());
        btnAddToShoppingList.setText(btnText);
    }

    private void removeExistShoppingItems(List<ShoppingIngredientModel> existedModels){
        // The list is rebuilt from the recipe every time, so repeated responses do not remove
        // ingredients twice.
        models.clear();
        models.addAll(recipeDetailModel.getIngredients());
        List<RecipeIngredientModel> deleteModels = new ArrayList<>();
        // Matches are collected first and removed after the loops, so models is not changed while
        // it is being iterated. For example, recipe ids 1, 2 and 3 with 2 already in the list
        // leave 1 and 3.
        for(ShoppingIngredientModel shoppingModel : existedModels){
            for(RecipeIngredientModel model : models){
                if(model.getIngredientId() == shoppingModel.getIngredientId())
                    deleteModels.add(model);
            }
        }

        this.models.removeAll(deleteModels);
        adapter.notifyDataSetChanged();
        // An empty result means every ingredient is already in the shopping list, so the notice is
        // shown.
        if(models.size() == 0) displayAllInShoppingListText();
        else hideAllInShoppingListText();
    }

    public void getAllShoppingListItems(){
        shoppingListViewModel.getShoppingList().observe(this, new Observer<ApiResponse<List<ShoppingIngredientModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<ShoppingIngredientModel>> listApiResponse) {
                // Assumes a non-null response object.
                if(listApiResponse.isSuccessful() && listApiResponse.isDataExist()){
                    removeExistShoppingItems(listApiResponse.getData());
                } else {
                    // Without the shopping list nothing is left out, so every ingredient is
                    // offered.
                    removeExistShoppingItems(new ArrayList<ShoppingIngredientModel>());
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_repice_shopping_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Hidden until the shopping list response decides whether anything is left to offer.
        hideAllInShoppingListText();

        recipeDetailModel = (RecipeDetailModel) getIntent().getSerializableExtra("RECIPE_DETAIL_MODEL");
        // Without the recipe there is nothing to list, so the screen closes before the view model
        // and adapter are created.
        if(recipeDetailModel == null) {
            finish();
            return;
        }

        shoppingListViewModel = ViewModelProviders.of(this, shoppingViewModelFactory).get(ShoppingListViewModel.class);
        // The adapter shares models and selectedIngredients, so changes to either show up after
        // notifyDataSetChanged.
        adapter = new RecipeShoppingIngredientListAdapter(getApplicationContext(), models, selectedIngredients);
        rviewIngredient.setLayoutManager(new LinearLayoutManager(this));
        rviewIngredient.setAdapter(adapter);
        adapter.setRecyclerViewItemClickListener(getAddButtonOnClickListener());
        // Nothing is selected yet, so this hides the button.
        updateAddToShoppingListButton();
        getAllShoppingListItems();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Connected by ButterKnife.bind in onCreate.
     */
    @OnClick(R.id.btnAddToShoppingList)
    void saveShoppingList(){
        ShoppingListAddRequest shoppingListAddRequest = new ShoppingListAddRequest();
        // The request carries the selected ingredient ids.
        shoppingListAddRequest.setIngredientIds(selectedIngredients);

        shoppingListViewModel.save(shoppingListAddRequest).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                // On failure the screen stays open and keeps the selection, so the user can press
                // the button again.
                if(apiResponse.isSuccessful()) finish();
                else
                    Toast.makeText(getApplicationContext(), getString(R.string.error_shopping_list_add), Toast.LENGTH_LONG).show();
            }
        });
    }

}
