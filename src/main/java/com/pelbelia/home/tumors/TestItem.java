package com.pelbelia.home.tumors;

/**
 * One entry of the "tests" array. The id stays a string and is parsed to an int when tapped.
 */
public class TestItem {
    @d.a.b.x.a_2
    @d.a.b.x.c_2("id")
    private String testId;

    @d.a.b.x.a_2
    @d.a.b.x.c_2("name")
    private String testName;


    @d.a.b.x.a_2
    @d.a.b.x.c_2("bookmark")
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
