/*
 * Wraps one password string as a {"value": ...} object, the item type of RegistrationForm's pass
 * list.
 */
package com.pelbelia.loginandregister.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassValue {

    @SerializedName("value")
    @Expose
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

}
