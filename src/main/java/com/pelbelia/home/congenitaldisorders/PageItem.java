/*
 * Gson model of one page: the JSON keys "id", "name" and "bookmark" fill the three fields, and
 * only setBookmark changes a field after parsing. bookmark stays null when the key is absent.
 */
package com.pelbelia.home.congenitaldisorders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageItem {

    @SerializedName("id")
    @Expose
    private String pageId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("bookmark")
    @Expose
    private Boolean bookmark;

    public Boolean getBookmark() {
        return bookmark;
    }

    public String getPageId() {
        return pageId;
    }

    public String getName() {
        return name;
    }

    public void setBookmark(Boolean bookmark) {
        this.bookmark = bookmark;
    }
}
