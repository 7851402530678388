/*
 * Gson model for the tumors endpoint: the "diagnosis" array fills diagnoses and the "tests" array
 * fills tests. If a key is missing from the JSON, its list stays null. The setters store the given
 * list as it is, without copying it.
 */
package com.pelbelia.home.tumors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TumorsResponse {
    @Expose
    @SerializedName("diagnosis")
    private List<DiagnosisItem> diagnoses = null;

    @Expose
    @SerializedName("tests")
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
