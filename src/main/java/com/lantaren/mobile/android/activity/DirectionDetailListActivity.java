/*
 * Lists the steps of one recipe, with a checkbox and a timer control on each row, and one action
 * button. The recipe arrives as an intent extra, and its steps are copied into models, which the
 * adapter renders and the row listener updates in place. Each checkbox change recomputes the
 * button label from the completed flags. The button opens the stepper, or the completion screen
 * once all steps are done. A timer click opens the countdown for that step.
 */
package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.DirectionDetailAdapter;
import com.lantaren.mobile.android.interfaces.IRecipeDetailItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Direction detail Activity
 */
public class DirectionDetailListActivity extends BaseActivity {

    @BindView(R.id.toolbarRecipeDirection)
    Toolbar toolbar;
    @BindView(R.id.rviewDirection)
    RecyclerView rviewDirection;
    @BindView(R.id.btnStartDone)
    Button btnStartDone;

    private DirectionDetailAdapter adapter;
    private List<RecipeDirectionModel> models;
    private Set<RecipeDirectionModel> completedDirections;
    private RecipeDetailModel recipeDetailModel;

    /**
     * The list is created here so that it exists before onCreate fills it and hands it to the
     * adapter.
     */
    public DirectionDetailListActivity() {
        this.models = new ArrayList<>();
        this.completedDirections = new HashSet<>();
    }

    /**
     * Recipe directions already completed or not?
     */
    private boolean isRecipeCompleted() {
        // Starts at true and ANDs each step's flag, so one unfinished step makes it false, and an
        // empty list yields true.
        boolean result = true;

        for (RecipeDirectionModel model : models) {
            result &= model.isCompleted();
        }

        return result;
    }

    /**
     * Recipe started or not?
     */
    private boolean isStarted() {
        // Starts at false and ORs each step's flag, so it is true as soon as any step is checked,
        // and false for an empty list.
        boolean result = false;

        for (RecipeDirectionModel model : models) {
            result |= model.isCompleted();
        }

        return result;
    }

    /**
     * Item On Click Listener
     */
    private IRecipeDetailItemClickListener rviewItemOnClickListener() {
        return new IRecipeDetailItemClickListener() {
            @Override
            public void onStatusChanged(View view, int position, boolean isChecked) {
                // position indexes models, the same list the adapter displays.
                RecipeDirectionModel model = models.get(position);

                // Takes the box's state, so a recycled row that shows its step's state changes
                // nothing.
                model.setCompleted(isChecked);

                updateNextButtonText();
            }

            @Override
            public void onTimerClicked(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), DirectionDetailActivity.class);

                // The key and the Serializable cast match what DirectionDetailActivity reads back
                // with getSerializableExtra.
                intent.putExtra("RECIPE_DIRECTION", (Serializable) models.get(position));

                startActivity(intent);
            }
        };
    }

    /**
     * Updating finish/start button text(Start, Next, Complete)
     */
    private void updateNextButtonText() {
        String text;

        // Order matters. With three steps and only the first checked, isStarted is true and
        // isRecipeCompleted is false, so the label is start_next. With all three checked it is
        // complete, and with none it is start.
        if (!isStarted()) {
            text = getResources().getString(R.string.start);
        } else if (isRecipeCompleted()) {
            text = getResources().getString(R.string.complete);
        } else {
            text = getResources().getString(R.string.start_next);
        }

        btnStartDone.setText(text);
    }

    @OnClick(R.id.btnStartDone)
    void nextDone() {
        // When every step is done, finish lets the completion screen replace this one, so back
        // does not return here. Otherwise the stepper opens on top and this list stays on the back
        // stack.
        if (isRecipeCompleted()) {
            startActivity(new Intent(getApplicationContext(), RecipeCompleteActivity.class).putExtra("RECIPE_DETAIL_MODEL", recipeDetailModel));
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), DirectionStepperActivity.class);
            intent.putExtra("RECIPE_DETAIL_MODEL", recipeDetailModel);

            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_recipe_direction_detail_list);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recipeDetailModel = (RecipeDetailModel) getIntent().getSerializableExtra("RECIPE_DETAIL_MODEL");

        if (recipeDetailModel == null) {
            finish();
            return;
        }

        // Steps go into the list created in the constructor, so the adapter and the listeners
        // share one list.
        models.addAll(recipeDetailModel.getDirections());

        adapter = new DirectionDetailAdapter(getApplicationContext(), models);

        rviewDirection.setLayoutManager(new LinearLayoutManager(this));
        rviewDirection.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setRecyclerViewItemClickListener(rviewItemOnClickListener());
        // The label follows the steps already done in the recipe it was given.
        updateNextButtonText();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
