/*
 * Carries edits to a user profile: full name, password, and an optional new image given as a File
 * with its content type. Internal2RestUserMapper.mapToRestUserUpdateRequest copies only the
 * password, full name and imageChanged; the file and content type are not part of that mapping.
 */
package com.lantaren.mobile.android.model.internal.user;

import java.io.File;

public class UserUpdateRequest {

    private static final long serialVersionUID = -5614345593910006610L;

    /**
     * Set by the caller, not by setFile. A request that has a file but imageChanged false still
     * reports no image change to the mapper.
     */
    private boolean imageChanged;

    private String contentType;

    private String fullName;

    private String password;

    private File file;

    public String getContentType() {
        return contentType;
    }

    public File getFile() {
        return file;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public boolean isImageChanged() {
        return imageChanged;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setImageChanged(boolean imageChanged) {
        this.imageChanged = imageChanged;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
