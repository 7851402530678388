/*
 * Models one navigation entry deserialized by Gson, exposing its id, name, redirect target and
 * bookmark flag exactly as stored.
 */
package com.pelbelia.home.navigation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills each field from its annotated JSON key. Any key missing from the payload leaves its
 * field null.
 */
public class LetterLEntry {

    @SerializedName("jump_to")
    @Expose
    private String jumpTo;
    @SerializedName("redirect_to")
    @Expose
    private String redirectTo;
    /**
     * Held as a String, so entries are compared with equals rather than ==; a null id from a
     * missing key must be checked first.
     */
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
     * Null when the key is absent, so unboxing to boolean would throw.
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

    public String getRedirectTo() {
        return redirectTo;
    }

}
