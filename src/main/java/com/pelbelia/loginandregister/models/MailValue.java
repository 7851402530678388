/*
 * Wraps one email string as a {"value": ...} object, the item type of RegistrationForm's mail
 * list.
 */
package com.pelbelia.loginandregister.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailValue {

    @SerializedName("value")
    @Expose
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

}
