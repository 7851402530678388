/*
 * Gson model for a response with a "diagnosis" list, read through getDiagnoses, and a "tests"
 * list; either getter returns null when its key is missing or null in the JSON.
 */
package com.pelbelia.home.anatomy;

import com.pelbelia.home.tumors.DiagnosisItem;
import com.pelbelia.home.tumors.TestItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnatomyContent{

    @SerializedName("diagnosis")
    @Expose
    private List<DiagnosisItem> diagnoses = null;
    @SerializedName("tests")
    @Expose
    private List<TestItem> tests = null;

    public List<DiagnosisItem> getDiagnoses() {
        return diagnoses;
    }


    public List<TestItem> getTests() {
        return tests;
    }

}
