package com.pelbelia.changepassword.request;

import d.a.b.x.a_2;
import d.a.b.x.c_2;

/**
 * Passed as the request argument of updatePassword. Values are set only through the two setters.
 */
public class ChangePasswordRequest {

    @c_2("old_password")
    @a_2
    private String oldPassword;

    @c_2("new_password")
    @a_2
    private String newPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }


    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
