/*
 * Request body for the password change. Gson writes the fields as old_password and new_password,
 * and @Expose keeps them when Gson serializes only exposed fields.
 */
package com.pelbelia.changepassword.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("old_password")
    @Expose
    private String oldPassword;

    @SerializedName("new_password")
    @Expose
    private String newPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }


    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
