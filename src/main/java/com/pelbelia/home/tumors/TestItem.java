package com.pelbelia.home.tumors;

/**
 * One entry of the "tests" array. The id stays a string and is parsed to an int when tapped.
 */
public class TestItem {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private String testId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String testName;


    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bookmark")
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
