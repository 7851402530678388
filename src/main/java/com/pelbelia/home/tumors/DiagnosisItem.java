package com.pelbelia.home.tumors;

/**
 * One entry of the "diagnosis" array. The id stays a string and is parsed to an int when tapped.
 */
public class DiagnosisItem {
    @d.a.b.x.a_2
    @d.a.b.x.c_2("id")
    private String itemId;

    @d.a.b.x.a_2
    @d.a.b.x.c_2("name")
    private String itemName;

    @d.a.b.x.a_2
    @d.a.b.x.c_2("bookmark")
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
