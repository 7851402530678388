/*
 * Gson maps the JSON keys id, name and bookmark onto private fields; getters expose only the id
 * and the name.
 */
package com.pelbelia.home.bookmarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookmarkItem {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("bookmark")
    @Expose
    private Boolean bookmark;

    public String getId() {
        return id;
    }

    public String getName() { return name; }
}
