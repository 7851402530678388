/*
 * Holds one integer that Gson reads from the JSON key "value", with a getter and a toString that
 * shows it.
 */
package com.pelbelia.home.tid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tid {
    @SerializedName("value")
    @Expose
    private Integer value;

    public Integer getValue(){
        return value;
    }

    @Override
    public String toString() {
        return "Tid{" +
                "value=" + value +
                '}';
    }
}
