/*
 * Holds one entry of a terms list as Gson parses it, and its getters expose the id, name and
 * bookmark flag.
 */
package com.pelbelia.home.navigation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Element type of the terms lists; any key missing from the payload leaves its field null.
 */
public class Term {

    @SerializedName("jump_to")
    @Expose
    private String jumpTo;
    /**
     * Typed as Object, so Gson accepts any JSON type here: a String, Double, Boolean, list or map.
     */
    @SerializedName("redirect_to")
    @Expose
    private Object redirectTo;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("bookmark")
    @Expose
    private Boolean bookmark;

    /**
     * Null when the bookmark key is absent, so test it with Boolean.TRUE.equals(...) rather than
     * unboxing.
     */
    public Boolean getBookmark() {
        return bookmark;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
