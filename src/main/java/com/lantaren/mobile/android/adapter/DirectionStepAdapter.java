/*
 * Feeds a ViewPager with one page per RecipeDirectionModel, each page showing the direction text
 * in lblDirection from view_step_mode_item. instantiateItem inflates the page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject matches a page to its
 * view by that key, and destroyItem removes the view again when the pager drops the page. getCount
 * reads the live list size.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;

import java.util.List;

public class DirectionStepAdapter extends PagerAdapter {

    private List<RecipeDirectionModel> models;
    private LayoutInflater layoutInflater;
    private Context context;

    public DirectionStepAdapter(Context context, List<RecipeDirectionModel> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecipeDirectionModel model = this.models.get(position);

        // The inflater is fetched again on every call, so the field only ever holds the most
        // recent one.
        layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.view_step_mode_item, container, false);

        TextView lblDirection = (TextView) rootView.findViewById(R.id.lblDirection);
        lblDirection.setText(model.getDirection());

        // The page is added at child index 0 of the container before it is returned.
        container.addView(rootView, 0);

        return rootView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }
}
