/*
 * Holds a menu link's title and url from JSON keys of the same names; url has no getter, and
 * toString prints only the title.
 */
package com.pelbelia.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {
    @Expose
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Link{" +
                "title='" + title + '\'' +
                '}';
    }
    @Expose
    @SerializedName("url")
    private String url;


}
