/*
 * Gson model for one exam or test entry, filled from the "id", "name" and "bookmark" JSON keys.
 * Only the bookmark flag has a setter, so it is the one field callers can change after parsing.
 */
package com.pelbelia.home.tumors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestItem {
    @Expose
    @SerializedName("id")
    private String testId;

    @Expose
    @SerializedName("name")
    private String testName;


    /**
     * Boxed, so it stays null when the JSON has no "bookmark" key.
     */
    @Expose
    @SerializedName("bookmark")
    private Boolean bookmarked;


    public Boolean getBookmarked() {
        return bookmarked;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
