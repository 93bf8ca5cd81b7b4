/*
 * Renders one timeline section: a title, a horizontal list of recipe previews and a view-all link.
 * The constructor creates a RecipeSnapAdapter over the holder's own models list. load refills that
 * list in place and notifies the adapter, so one adapter serves every section the holder is
 * recycled into. Tapping a recipe opens RecipeDetailActivity with that preview. The view-all link
 * opens StockRecipesActivity or ViewAllTimelineRecipesActivity, depending on the section's stock
 * flag, and passes the whole TimelineModel.
 */
package com.lantaren.mobile.android.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.activity.RecipeDetailActivity;
import com.lantaren.mobile.android.activity.StockRecipesActivity;
import com.lantaren.mobile.android.activity.ViewAllTimelineRecipesActivity;
import com.lantaren.mobile.android.adapter.RecipeSnapAdapter;
import com.lantaren.mobile.android.interfaces.IRecipeClickListener;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;

import java.util.ArrayList;
import java.util.List;

public class TimelineView extends RecyclerView.ViewHolder {

    @BindView(R.id.recyclerViewRecipes) RecyclerView recyclerView;
    @BindView(R.id.lblTitle)            TextView lblTitle;
    @BindView(R.id.lblViewAll)          TextView lblViewAll;
    /**
     * load refills this list in place rather than replacing it, so the instance passed to the
     * adapter in the constructor is the one that holds each section's recipes.
     */
    private List<RecipePreviewModel> models = new ArrayList<>();
    private RecipeSnapAdapter adapter;
    private TimelineModel model;

    public TimelineView(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        adapter = new RecipeSnapAdapter(itemView.getContext(), models);
        adapter.setClickListener(stockRecipesItemClickListener());

        // HORIZONTAL with reverseLayout set to false lays the recipes out left to right in a
        // single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerviewTouchListener();
    }

    // Keeps the parent from intercepting horizontal swipes on the inner list
    private void recyclerviewTouchListener() {

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                int action = e.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // requestDisallowInterceptTouchEvent is passed up through every ancestor,
                        // asking each not to intercept the current gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The request is lifted when the finger goes up, so the ancestors may
                        // intercept later gestures.
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
        });
    }

    private IRecipeClickListener stockRecipesItemClickListener() {
        return new IRecipeClickListener() {
            @Override
            public void onClick(RecipePreviewModel model) {
                Intent intent = new Intent(itemView.getContext(), RecipeDetailActivity.class);
                // The string key links this extra to the activity that reads it, so renaming it on
                // only one side breaks the hand-off.
                intent.putExtra("RECIPE_PREVIEW_MODEL", model);
                itemView.getContext().startActivity(intent);
            }
        };
    }

    public void load(TimelineModel model) {
        this.model = model;
        lblTitle.setText(model.getTitle());
        // Clearing before addAll drops the previous section's recipes when the holder is reused.
        // notifyDataSetChanged then rebinds every inner row, so going from 5 recipes to 3 leaves
        // exactly 3.
        models.clear();
        models.addAll(model.getRecipes());
        adapter.notifyDataSetChanged();
        // The link is made visible on every load, so it shows for each section bound to this
        // holder.
        lblViewAll.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lblViewAll) void openStockRecipeList(){
        Intent intent;

        // model is set only by load, so a tap before any load would fail here. isStock chooses
        // between the two list screens.
        if (model.isStock()) {
            intent = new Intent(itemView.getContext(), StockRecipesActivity.class);
        } else {
            intent = new Intent(itemView.getContext(), ViewAllTimelineRecipesActivity.class);
        }
        // Both destination activities receive the same TimelineModel under one key.
        intent.putExtra("TIMELINE_VIEW", model);
        itemView.getContext().startActivity(intent);
    }
}
