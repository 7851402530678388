/*
 * Holds a navigation entry that Gson builds from JSON. Besides the usual id, name, redirect target
 * and bookmark flag, it carries a display label and a nested list of Term items, and the getters
 * return all stored values unchanged.
 */
package com.pelbelia.home.navigation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson fills each field from its annotated JSON key. Any key missing from the payload leaves its
 * field null.
 */
public class LetterFEntry {

    @SerializedName("jump_to")
    @Expose
    private String jumpTo;
    @SerializedName("redirect_to")
    @Expose
    private String redirectTo;
    /**
     * Stays null, not an empty list, when the payload has no terms key. Check it before iterating.
     */
    @SerializedName("terms")
    @Expose
    private List<Term> terms = null;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read independently of name; either one may be null when its own key is absent.
     */
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("bookmark")
    @Expose
    private Boolean bookmark;

    /**
     * A missing bookmark key returns null, so test it with Boolean.TRUE.equals(getBookmark())
     * instead of unboxing.
     */
    public Boolean getBookmark() {
        return bookmark;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    /**
     * Returns the deserialized list itself, so callers share one instance.
     */
    public List<Term> getTerms() {
        return terms;
    }

}
