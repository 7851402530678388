/*
 * Holds one menu entry read from JSON: a link, a has-children flag, a depth, an active-trail flag,
 * an untyped subtree list and a count. Only link has a getter, and toString prints every field.
 */
package com.pelbelia.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuItem {

    @Expose
    @SerializedName("link")
    private Link link;

    public Link getLink() {
        return link;
    }

    @Expose
    @SerializedName("has_children")
    private Boolean hasChildren;
    @Expose
    @SerializedName("depth")
    private Integer depth;
    @Expose
    @SerializedName("in_active_trail")
    private Boolean inActiveTrail;
    @Expose
    @SerializedName("subtree")
    private List<Object> subtree = new ArrayList<>();
    @Expose
    @SerializedName("count")
    private Integer count;


    @Override
    public String toString() {
        return "MenuListResponse{" +
                "link=" + link +
                ", hasChildren=" + hasChildren +
                ", depth=" + depth +
                ", inActiveTrail=" + inActiveTrail +
                ", subtree=" + subtree +
                ", count=" + count +
                '}';
    }
}
