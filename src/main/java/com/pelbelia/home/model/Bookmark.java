/*
 * Holds one bookmark entry read by Gson from the JSON keys bookmark, id and name; only the flag
 * can be changed afterwards.
 */
package com.pelbelia.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bookmark {
    @Expose
    @SerializedName("bookmark")
    private Boolean bookmark;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public Boolean getBookmark() {
        return bookmark;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only the flag; id and name keep the values read from JSON.
     */
    public void setBookmark(Boolean bookmark) {
        this.bookmark=bookmark;
    }
}
