package com.pelbelia.home.tumors;

/**
 * One entry of the "diagnosis" array. The id stays a string and is parsed to an int when tapped.
 */
public class DiagnosisItem {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private String itemId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String itemName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bookmark")
    private Boolean bookmarked;


    public Boolean getBookmarked() {
        return bookmarked;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
