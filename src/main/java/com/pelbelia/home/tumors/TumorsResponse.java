package com.pelbelia.home.tumors;

import java.util.List;

/**
 * Both lists start null. populateLists calls size() on both, so the response must carry both
 * arrays.
 */
public class TumorsResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("diagnosis")
    private List<DiagnosisItem> diagnoses = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tests")
    private List<TestItem> tests = null;

    public List<DiagnosisItem> getDiagnoses() {
        return diagnoses;
    }

    public List<TestItem> getTests() {
        return tests;
    }

    public void setDiagnoses(List<DiagnosisItem> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public void setTests(List<TestItem> tests) {
        this.tests = tests;
    }
}
