/*
 * Holds the same bookmark, id and name keys as Bookmark; PageListAdapter reads its flag to pick a
 * filled or empty heart.
 */
package com.pelbelia.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookmarkRecord {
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
     * Changes the flag in place; the heart reflects it the next time that row is bound.
     */
    public void setBookmark(Boolean bookmark) {
        this.bookmark = bookmark;
    }
}
