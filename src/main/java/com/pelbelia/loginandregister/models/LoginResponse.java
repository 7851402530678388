/*
 * Gson target for the reply to a login. The "current_user" object is mapped onto UserAccount. The
 * CSRF and logout tokens are read back through the two getters, and toString prints all three
 * fields.
 */
package com.pelbelia.loginandregister.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * This stays null if the reply has no "current_user" key, and toString then prints "null".
     */
    @SerializedName("current_user")
    @Expose
    private UserAccount currentUser;
    @SerializedName("csrf_token")
    @Expose
    private String csrfToken;
    @SerializedName("logout_token")
    @Expose
    private String logoutToken;

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getLogoutToken() {
        return logoutToken;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "currentUser=" + currentUser +
                ", csrfToken='" + csrfToken + '\'' +
                ", logoutToken='" + logoutToken + '\'' +
                '}';
    }
}
