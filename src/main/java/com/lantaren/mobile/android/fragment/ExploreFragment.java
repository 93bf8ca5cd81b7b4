/*
 * Shows a two-column grid of categories that CategoryListViewModel fetches page by page, and opens
 * a search screen from the toolbar menu. onCreateView sets up the grid, adapter and view model,
 * attaches a scroll listener and requests page 0. When the listener reaches the end of the grid,
 * it raises page and calls loadCategories again. Each response appends unseen categories to the
 * shared models list and clears the loading flag so the next page can be asked for. The page count
 * in the latest response decides when paging stops.
 */
package com.lantaren.mobile.android.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.activity.NavigationActivity;
import com.lantaren.mobile.android.activity.SearchActivity;
import com.lantaren.mobile.android.adapter.CategoryAdapter;
import com.lantaren.mobile.android.factories.CategoryViewModelFactory;
import com.lantaren.mobile.android.interfaces.PaginationScrollListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.category.CategoryPaginationModel;
import com.lantaren.mobile.android.model.internal.category.CategoryPreviewModel;
import com.lantaren.mobile.android.viewmodel.CategoryListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends Fragment {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rviewCategories) RecyclerView rviewCategories;
    private CategoryAdapter adapter;
    private CategoryListViewModel categoryListViewModel;
    /**
     * Filled in place and shared with CategoryAdapter, which is told to redraw after each append.
     */
    private List<CategoryPreviewModel> models;
    private GridLayoutManager gridLayoutManager;
    private CategoryViewModelFactory categoryViewModelFactory;
    /**
     * True from a page request until its response arrives; isLoading passes it to the scroll
     * listener so no second request starts meanwhile.
     */
    private boolean loading;
    /**
     * Zero-based index of the most recently requested page.
     */
    private int page = 0;

    /**
     * Static, so every ExploreFragment instance shares these two values; a successful response
     * overwrites both.
     */
    private static int ITEM_PER_PAGE   = 15;
    /**
     * Starts at 1 so that, with page 0, isLastPage is true until a response reports more pages: 0
     * + 1 >= 1.
     */
    private static int TOTAL_PAGE_COUNT = 1;

    /**
     * Uses gridLayoutManager, so it may only be called after onCreateView has assigned that field.
     */
    private PaginationScrollListener generatePaginationScrollView(){
        return new PaginationScrollListener(gridLayoutManager,ITEM_PER_PAGE) {
            @Override
            protected void loadNextPage() {
                // Set before the request so isLoading stops further loadNextPage calls. It is cleared
                // in loadCategories, once the page's response has arrived.
                loading = true;
                page++;
                loadCategories();
            }

            // With a page count of 3, pages 0, 1 and 2 are requested; after page 2 the check 2 + 1
            // >= 3 holds and scrolling fetches no more.
            @Override
            public boolean isLastPage() {
                // Paging stops once page reaches the last page, one below the page count reported
                // by the latest response.
                return page + 1 >= TOTAL_PAGE_COUNT;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        };
    }

    /**
     * Fragments need a public no-argument constructor to be recreated; the factory and the list
     * exist here before onCreateView uses them.
     */
    public ExploreFragment() {
        categoryViewModelFactory = new CategoryViewModelFactory();
        models = new ArrayList<>();
    }

    /**
     * Requests the page in this.page and observes it with the fragment as lifecycle owner, so
     * callbacks only arrive while the fragment is active; categoryListViewModel must already be
     * set.
     */
    public void loadCategories(){
        categoryListViewModel.getAll(this.page).observe(this, new Observer<ApiResponse<CategoryPaginationModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<CategoryPaginationModel> apiResponse) {
                // Failed or empty responses leave the list as it is; the page is asked for again at
                // the next scroll to the end.
                if (apiResponse.isSuccessful() && apiResponse.isDataExist()){
                   CategoryPaginationModel model = apiResponse.getData();
                   // Page size and count come from the server, so the isLastPage check follows the
                   // latest response.
                   ITEM_PER_PAGE = model.getItemPerPage();
                   TOTAL_PAGE_COUNT = model.getPageCount();
                   // Skip categories that are already shown
                   List<CategoryPreviewModel> previewModels = new ArrayList<>();
                   for (CategoryPreviewModel category : model.getCategories()){
                       // Duplicates are found with List.contains, which relies on how
                       // CategoryPreviewModel defines equals.
                       if(!models.contains(category))
                           previewModels.add(category);
                   }
                   models.addAll(previewModels);
                   loading = false;
                   // Redraws the whole grid, since the appended range is not reported separately.
                   adapter.notifyDataSetChanged();
                } else {
                   // Undoes the increment from loadNextPage so the same page is requested again;
                   // for example, a failed page 2 sets page back to 1, and the next scroll asks
                   // for 2 once more. Page 0 stays 0 because the first load never incremented.
                   if (page > 0) page--;
                   loading = false;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag the host never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items added earlier by the host or other fragments, so only the search menu
        // shows.
        menu.clear();
        inflater.inflate(R.menu.navigation_search_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.bind(this,view);
        // The cast works only when the host is a NavigationActivity; any other host throws
        // ClassCastException.
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
        navigationActivity.setSupportActionBar(toolbar);
        adapter = new CategoryAdapter(getContext(),models,R.layout.card_view_category);
        gridLayoutManager = new GridLayoutManager(getContext(),2);
        rviewCategories.setLayoutManager(gridLayoutManager);
        rviewCategories.setAdapter(adapter);
        // Built through the factory and scoped to this fragment, so it keeps the same instance
        // across configuration changes.
        categoryListViewModel = ViewModelProviders
                .of(this,categoryViewModelFactory)
                .get(CategoryListViewModel.class);
        rviewCategories.addOnScrollListener(generatePaginationScrollView());
        // First load, for page 0.
        loadCategories();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSearch){
            startActivity(new Intent(getContext(), SearchActivity.class));
        }
        // Returns false even after handling search, so the event also goes on to other handlers.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
