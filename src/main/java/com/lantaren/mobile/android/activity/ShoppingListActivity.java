/*
 * Shows a shopping list fetched through ShoppingListViewModel in a RecyclerView, deletes an item
 * on the server when its row is tapped, and shares the list as plain text. onCreate builds the
 * view model, the models list and the adapter, and shows a loading dialog. onResume then calls
 * loadShoppingList, and its observer fills the list and hides the dialog. Loads and deletes change
 * models in place, then call notifyDataSetChanged and refresh the empty label.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.ShoppingListAdapter;
import com.lantaren.mobile.android.factories.ShoppingViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingIngredientModel;
import com.lantaren.mobile.android.viewmodel.ShoppingListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rviewShoppingList)
    RecyclerView rviewShoppingList;
    @BindView(R.id.btnSearchInMarket)
    Button btnSearchInMarket;
    @BindView(R.id.lblEmpty)
    TextView lblEmpty;

    private ShoppingListViewModel shoppingListViewModel;
    private ShoppingViewModelFactory shoppingViewModelFactory = ShoppingViewModelFactory.getInstance();
    private ShoppingListAdapter adapter;
    /**
     * Created in onCreate. Positions reported by the click listener are used directly as indexes
     * into it.
     */
    private List<ShoppingIngredientModel> models;
    /**
     * Set only when the menu is inflated, so it stays null when there is no authorization model.
     */
    private MenuItem shareMenuItem;

    /**
     * A plain tap on a row deletes that row's ingredient, and a long press does nothing.
     */
    private IRecyclerViewItemClickListener recyclerViewItemClickListener() {
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ShoppingIngredientModel item = models.get(position);
                deleteIngredient(item);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    /**
     * Builds a header line (the shopping_list string after two tabs), a dashed rule and one
     * ingredient per line, then sends the text with ACTION_SEND as text/plain through an untitled
     * chooser. For items Milk and Eggs the text ends with "Milk\nEggs\n". An empty list sends only
     * the header and the rule.
     */
    private void share() {
        StringBuilder shareText = new StringBuilder();
        shareText.append("\t\t" + getResources().getString(R.string.shopping_list) + "\n");
        shareText.append("-----------------------\n");

        for (ShoppingIngredientModel shoppingIngredientModel : models) {
            shareText.append(shoppingIngredientModel.getIngredient() + "\n");
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    private void updateEmptyListText() {
        // GONE rather than INVISIBLE, so the label takes no layout space while the list has items.
        lblEmpty.setVisibility(models.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The item is removed locally only after the server reports success. On failure the list stays
     * as it was and no message is shown.
     */
    void deleteIngredient(final ShoppingIngredientModel ingredient) {
        shoppingListViewModel.delete(ingredient.getId()).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response) {
                if (!response.isSuccessful())
                    return;
                models.remove(ingredient);
                adapter.notifyDataSetChanged();
                updateEmptyListText();
            }
        });
    }

    /**
     * Runs on every onResume, so coming back to this screen reloads the list.
     */
    void loadShoppingList() {
        shoppingListViewModel.getShoppingList().observe(this, new Observer<ApiResponse<List<ShoppingIngredientModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<ShoppingIngredientModel>> response) {

                // The list is only replaced on a successful response that carries data. Otherwise
                // the current contents are kept, and the loading dialog goes with an error.
                if (response.isSuccessful() && response.isDataExist()) {
                    models.clear();
                    models.addAll(response.getData());

                    adapter.notifyDataSetChanged();
                    updateEmptyListText();

                    hideLoadingDialogDelayed();
                } else {
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout uses it. ButterKnife.bind
        // must come after setContentView, because it finds the views in that content.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_shopping_list);
        ButterKnife.bind(this);
        // Stays up until the first load started in onResume gets an answer.
        showLoadingDialog();
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        shoppingListViewModel = ViewModelProviders.of(this, shoppingViewModelFactory).get(ShoppingListViewModel.class);
        models = new ArrayList<>();
        adapter = new ShoppingListAdapter(getApplicationContext(), models);
        adapter.setRecyclerViewItemClickListener(recyclerViewItemClickListener());
        rviewShoppingList.setLayoutManager(new LinearLayoutManager(this));
        rviewShoppingList.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // With no authorization model no menu is inflated, so the share button never appears.
        // Returning true still lets the empty menu be shown.
        if (!hasAuthorizationModel()) {
            return true;
        }

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation_shopping_list, menu);

        shareMenuItem = menu.findItem(R.id.btn_share);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.btn_share) {
            share();
        }
        // The share item is also passed on to the base implementation after sharing.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadShoppingList();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate just closes this activity and returns to the one below
        // it.
        finish();
        return true;
    }
}
