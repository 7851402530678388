/*
 * Holds the three lists of one bookmarks response, diagnoses, tests and studies, as Gson fills
 * them. The getters return those same lists without copying them.
 */
package com.pelbelia.home.bookmarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelbelia.home.tumors.DiagnosisItem;
import com.pelbelia.home.tumors.TestItem;

import java.util.List;

/**
 * Gson model for one bookmarks page. A list stays null when its key is missing, and populateList
 * calls size() on all three lists, so each key must be present.
 */
public class BookmarksContent {

    /**
     * The JSON key is the singular "diagnosis", although the field is plural.
     */
    @SerializedName("diagnosis")
    @Expose
    private List<DiagnosisItem> diagnoses = null;
    /**
     * The "tests" and "studies" keys match their field names.
     */
    @SerializedName("tests")
    @Expose
    private List<TestItem> tests = null;
    @SerializedName("studies")
    @Expose
    private List<BookmarkItem> studies = null;

    public List<DiagnosisItem> getDiagnoses() {
        return diagnoses;
    }

    /**
     * Returns the list itself, so a change made by one caller is seen by every other reader of
     * this object.
     */
    public List<BookmarkItem> getStudies() {
        return studies;
    }

    public List<TestItem> getTests() {
        return tests;
    }
}
