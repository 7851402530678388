/*
 * Gson request body holding one "mail" key, filled through setMail before the reset call.
 */
package com.pelbelia.resetpassword.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetRequest {

    @SerializedName("mail")
    @Expose
    private String mail;

    public void setMail(String mail) {
        this.mail = mail;
    }

}
