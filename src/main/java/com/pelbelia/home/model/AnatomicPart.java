/*
 * Holds the name and id of one anatomic part as strings read by Gson. The getters return them
 * unchanged, and the class has no setters or defaults.
 */
package com.pelbelia.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model filled from the keys "name" and "id"; a missing key leaves the field null
 */
public class AnatomicPart {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
