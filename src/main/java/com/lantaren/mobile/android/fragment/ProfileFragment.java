/*
 * Shows a user profile from UserViewModel.getProfile with name, image and recipe, follower and
 * following counts. It also shows a three-column grid of menu shortcuts and buttons for the
 * follower, following and update screens. onCreateView binds the views, builds the fixed menu and
 * gets the view model, and each onResume requests the profile again. A successful response is
 * stored in userDetailModel, its id is written to FriseStore.AUTHENTICATED_USER_ID, and it is
 * drawn into the views. The click handlers read userDetailModel and do nothing until a profile has
 * arrived.
 */
package com.lantaren.mobile.android.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.activity.BookmarkedRecipeActivity;
import com.lantaren.mobile.android.activity.SettingsActivity;
import com.lantaren.mobile.android.activity.ShoppingListActivity;
import com.lantaren.mobile.android.activity.UserFriendsActivity;
import com.lantaren.mobile.android.activity.UserRecipeActivity;
import com.lantaren.mobile.android.activity.UserUpdateProfileActivity;
import com.lantaren.mobile.android.adapter.AppMenuAdapter;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.AppMenuModel;
import com.lantaren.mobile.android.model.internal.user.UserDetailModel;
import com.lantaren.mobile.android.service.FileUtils;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.UserViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends Fragment {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rviewProfile) RecyclerView rviewProfile;
    @BindView(R.id.imgProfile) ImageView imgProfile;
    @BindView(R.id.button) Button btnUpdate;
    @BindView(R.id.lblName) TextView lblName;
    @BindView(R.id.lblRecipes) TextView lblRecipes;
    @BindView(R.id.lblFollowers) TextView lblFollowers;
    @BindView(R.id.lblFollowing) TextView lblFollowing;
    private AppMenuAdapter adapter;
    private UserViewModel userViewModel;
    /**
     * Menu entries shown by AppMenuAdapter; item clicks index this list by position, so its order
     * is the grid's order.
     */
    private List<AppMenuModel> models;
    private UserViewModelFactory userViewModelFactory;
    /**
     * Null until the first successful profile response, and read by every click handler that needs
     * the profile.
     */
    private UserDetailModel userDetailModel;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;

    public ProfileFragment() {
        models = new ArrayList<>();
        userViewModelFactory = UserViewModelFactory.getInstance();
    }

    /**
     * A tapped entry opens the activity class stored in its AppMenuModel; long clicks do nothing.
     */
    private IRecyclerViewItemClickListener getRecyclerItemViewClickListener(){
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppMenuModel menuModel = models.get(position);
                Intent intent = new Intent(getContext(),menuModel.getCls());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    /**
     * Clearing first keeps exactly four entries when onCreateView runs again for a new view;
     * adapter must already exist because it is notified at the end.
     */
    private void loadProfileMenu(){
        models.clear();
        models.add(new AppMenuModel(R.drawable.ic_chef,R.string.menu_recipes, UserRecipeActivity.class));
        models.add(new AppMenuModel(R.drawable.ic_bookmark,R.string.menu_bookmarks, BookmarkedRecipeActivity.class));
        models.add(new AppMenuModel(R.drawable.ic_shopping_cart,R.string.menu_shopping, ShoppingListActivity.class));
        models.add(new AppMenuModel(R.drawable.ic_gear,R.string.menu_settings, SettingsActivity.class));
        adapter.notifyDataSetChanged();
    }

    /**
     * loadUser assigns userDetailModel = model before calling this, so model and userDetailModel
     * are the same profile here.
     */
    private void loadUI(UserDetailModel model){
        lblName.setText(model.getFullName());
        loadUIProfileCounterData(model);

        // Without a profile image, show an image built from the first letter of the name
        Picasso picasso = Picasso.with(getContext());
        RequestCreator creator;
        if (!StringUtils.isNullOrEmpty(model.getImageUrl()))
            creator = picasso.load(userDetailModel.getImageUrl());
        else
            creator = picasso.load(FileUtils.getFirstLetterImage(userDetailModel.getFullName()));

        // fit sizes the image to imgProfile's bounds and centerCrop fills them, cropping the
        // overflow; Picasso loads into the view asynchronously.
        creator
                .fit()
                .centerCrop()
                .into(imgProfile);
    }

    private void loadUIProfileCounterData(UserDetailModel model){
        // Counts are turned into strings because TextView.setText with an int would treat it as a
        // string resource id.
        lblRecipes.setText(Integer.toString(model.getRecipeCount()));
        lblFollowers.setText(Integer.toString(model.getFollowerCount()));
        lblFollowing.setText(Integer.toString(model.getFollowingCount()));
    }

    /**
     * Observed with the fragment as lifecycle owner; onResume calls this on every resume to
     * refresh the profile.
     */
    private void loadUser(){
        userViewModel.getProfile()
                .observe(this, new Observer<ApiResponse<UserDetailModel>>() {
                    @Override
                    public void onChanged(@Nullable ApiResponse<UserDetailModel> apiResponse) {
                        if (apiResponse.isSuccessful() && apiResponse.isDataExist()){
                            UserDetailModel model = apiResponse.getData();
                            // Publishes the profile's id in a static field of FriseStore for code
                            // outside this fragment.
                            FriseStore.AUTHENTICATED_USER_ID = model.getId();
                            userDetailModel = model;
                            loadUI(model);
                        }
                    }
                });
    }

    /**
     * Opens nothing until a profile has arrived, because userDetailModel is null until then. type
     * is "FOLLOWER" or "FOLLOWING", as passed by the click handlers.
     */
    private void openUserFriendsActivity(String type){
        if (userDetailModel == null) return;
        Intent intent = new Intent(getContext(), UserFriendsActivity.class);
        // The extra names USER_ID and USER_FRIENDS are the keys UserFriendsActivity has to read.
        intent.putExtra("USER_ID",userDetailModel.getId());
        intent.putExtra("USER_FRIENDS",type);
        startActivity(intent);
    }

    @OnClick(R.id.rlFollowers)
    void openFollowers(){
        openUserFriendsActivity("FOLLOWER");
    }

    @OnClick(R.id.rlFollowing)
    void openFollowing(){
        openUserFriendsActivity("FOLLOWING");
    }

    @OnClick(R.id.button)
    void openUpdateProfileActivity(){
        // The update screen needs the loaded profile, so nothing opens before it has arrived.
        if (userDetailModel == null) return;
        Intent intent = new Intent(getContext(),UserUpdateProfileActivity.class);
        // putExtra accepts the model only because it is Parcelable or Serializable, and the
        // receiving screen reads it under USER_DETAIL.
        intent.putExtra("USER_DETAIL",userDetailModel);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this,view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Replaces whatever text the layout gives the button with the update_profile string.
        btnUpdate.setText(getResources().getString(R.string.update_profile));
        adapter = new AppMenuAdapter(getContext(),models);
        adapter.setClickListener(getRecyclerItemViewClickListener());
        rviewProfile.setLayoutManager(new GridLayoutManager(getContext(),3));
        rviewProfile.setAdapter(adapter);
        userViewModel = ViewModelProviders
                .of(this,userViewModelFactory)
                .get(UserViewModel.class);
        // Runs after the adapter is created, since loadProfileMenu notifies it.
        loadProfileMenu();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view references and click listeners are
        // dropped here.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the name, image and counts after returning from
        // other screens, such as the update screen.
        loadUser();
    }
}
