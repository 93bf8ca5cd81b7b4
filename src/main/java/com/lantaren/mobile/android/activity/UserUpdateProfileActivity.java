/*
 * Edits the profile of the user passed in the intent. It shows the current name, email and
 * picture, lets the user remove the picture or pick and crop a new one, and sends the name plus
 * the picture state through UserViewModel. The fields file, contentType and imageChanged carry the
 * picture choice from the menu and crop callbacks into the request that update builds. Choosing a
 * picture runs as a chain: permission check, Crop.pickImage, onActivityResult, beginCrop, then
 * handleCrop. A successful update closes the screen.
 */
package com.lantaren.mobile.android.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.user.UserDetailModel;
import com.lantaren.mobile.android.model.internal.user.UserUpdateRequest;
import com.lantaren.mobile.android.service.FileUtils;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.UserViewModel;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class UserUpdateProfileActivity extends BaseActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtlNameSurname)
    TextInputLayout txtlNameSurname;

    @BindView(R.id.txtNameSurname)
    EditText txtNameSurname;

    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    private UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();
    private UserViewModel userViewModel;
    private UserDetailModel userDetailModel;

    private final int GALLERY_REQUEST_CODE = 1;
    private final int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;

    /**
     * Cropped image to upload; null when no new picture has been cropped or after the picture is
     * removed.
     */
    private File file;
    private String contentType;
    /**
     * Sent with the request so that a removal, which has a null file, can be told apart from
     * leaving the picture alone, which also has a null file.
     */
    private boolean imageChanged;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_profile_update);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        userViewModel = ViewModelProviders.of(this, userViewModelFactory).get(UserViewModel.class);
        // The launching intent must carry the user under "USER_DETAIL", because loadUI reads it
        // right away.
        userDetailModel = (UserDetailModel) getIntent().getSerializableExtra("USER_DETAIL");

        loadUI();

    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }



    private void loadUI()
    {
        txtEmail.setText(userDetailModel.getEmail());
        // A missing name becomes an empty string, so setSelection gets a valid length and the
        // cursor sits at the end of the text.
        String nameSurname = StringUtils.isNullOrEmpty(userDetailModel.getFullName()) ? "" : userDetailModel.getFullName();
        txtNameSurname.setText(nameSurname);
        txtNameSurname.setSelection(nameSurname.length());

        // Without an image URL, a placeholder made by FileUtils from the name is loaded; fit and
        // centerCrop scale whichever image is chosen to the view's size.
        RequestCreator picasso = StringUtils.isNullOrEmpty(userDetailModel.getImageUrl()) ?
                Picasso.with(getApplicationContext()).load(FileUtils.getFirstLetterImage(userDetailModel.getFullName())) :
                Picasso.with(getApplicationContext()).load(userDetailModel.getImageUrl());

        picasso.fit().centerCrop().into(imgProfile);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @OnClick(R.id.btnUpdate)
    void update()
    {
        // The dialog is hidden when the response arrives. An unsuccessful one shows an error and
        // keeps the screen open.
        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
        // The request copies the current picture fields, so whatever the menu or the crop left
        // last is what gets sent.
        userUpdateRequest.setFullName(txtNameSurname.getText().toString());
        userUpdateRequest.setFile(file);
        userUpdateRequest.setContentType(contentType);
        userUpdateRequest.setImageChanged(imageChanged);
        // The loading dialog and the request happen only when validation passes.
        if(validated(userUpdateRequest))
        {
            showLoadingDialog();
            userViewModel.update(userUpdateRequest).observe(this, new Observer<ApiResponse>()
            {
                @Override
                public void onChanged(@Nullable ApiResponse apiResponse)
                {
                    if(apiResponse.isSuccessful())
                    {
                        hideLoadingDialog();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.warn_profile_updated), Toast.LENGTH_SHORT).show();
                        userViewModel.setProfile(null);
                        finish();
                    }
                    else
                    {
                        hideLoadingDialog();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_updated), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    private boolean validated(UserUpdateRequest userUpdateRequest)
    {
        // The name is the only field checked; an empty one puts the error on its TextInputLayout
        // and stops the update.
        if(StringUtils.isNullOrEmpty(userUpdateRequest.getFullName()))
        {
            txtlNameSurname.setError(getResources().getString(R.string.error_cannot_be_empty));
            return false;
        }
        return  true;
    }

    /**
     * Without storage permission this only asks for it; the picker opens on a later tap, once the
     * check passes.
     */
    void selectPicture()
    {
        if (!checkPermissionForReadExternalStorage())
        {
            requestPermission();
        }
        else
        {
            Crop.pickImage(this);
        }
    }

    private void requestPermission()
    {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
    }
    public boolean checkPermissionForReadExternalStorage()
    {
        boolean result;
        int currentAPIVersion = android.os.Build.VERSION.SDK_INT;
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M)
        {
            // checkSelfPermission on a Context exists only from API 23 (M), hence the version
            // check around it.
            int readExternalStoragePermission = this.getApplication().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            result = readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
        }
        else
        {
            // Below Android M the permission is granted at install time
            result = true;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case READ_STORAGE_PERMISSION_REQUEST_CODE:
            {
                // The result is only logged; granting the permission does not open the picker.
                Log.e("value", grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? "Permission Granted, Now you can use local drive ." : "Permission Denied, You cannot use local drive .");
                break;
            }
        }
    }

    @OnClick({R.id.imgProfile, R.id.lblClickToSelect})
    void createProfilePictureMenu()
    {
        PopupMenu popupMenu = new PopupMenu(getApplicationContext(), imgProfile);
        popupMenu.getMenuInflater().inflate(R.menu.menu_profile_update, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem)
            {
                if(menuItem.getItemId() == R.id.menu_remove_picture)
                {
                    // Removing the picture sets imageChanged but clears file and contentType, so
                    // the request reports a change with no file, and the preview goes back to the
                    // letter placeholder.
                    imageChanged = true;
                    file = null;
                    contentType = null;
                    Picasso.with(getApplicationContext()).load(FileUtils.getFirstLetterImage(userDetailModel.getFullName()))
                            .fit().centerCrop().into(imgProfile);

                }
                else if(menuItem.getItemId() == R.id.menu_select_picture)
                {
                    selectPicture();
                }
                return false;
            }
        });

        popupMenu.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A successful pick starts the crop. The crop result is passed on whatever its code, and
        // handleCrop tells success, error and cancel apart.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK)
        {
            beginCrop(data.getData());
        }
        else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }
    }

    private void beginCrop(Uri source)
    {
        // Each crop writes to the same cache file and replaces the last one; handleCrop rebuilds
        // this path, so both file names must stay equal.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped.png"));
        Crop.of(source, destination).start(this);
    }

    /**
     * Finds the type from the file extension: "/cache/cropped.png" gives "png" and then
     * "image/png". It returns null when the extension has no registered type.
     */
    public static String getMimeType(String url)
    {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null)
        {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private void handleCrop(int resultCode, Intent result) {
        // A cancelled crop matches neither branch and keeps the previous picture fields as they
        // were.
        if (resultCode == RESULT_OK)
        {
            Uri uri = Crop.getOutput(result);
            contentType = getMimeType(uri.getPath());
            file = new File(getCacheDir(), "cropped.png");
            imageChanged = true;
            // The preview shows the cropped file directly, before anything is uploaded.
            imgProfile.setImageURI(uri);

        } else if (resultCode == Crop.RESULT_ERROR)
        {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
