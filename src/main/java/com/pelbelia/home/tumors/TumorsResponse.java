package com.pelbelia.home.tumors;

import java.util.List;

/**
 * Both lists start null. populateLists calls size() on both, so the response must carry both
 * arrays.
 */
public class TumorsResponse {
    @d.a.b.x.a_2
    @d.a.b.x.c_2("diagnosis")
    private List<DiagnosisItem> diagnoses = null;

    @d.a.b.x.a_2
    @d.a.b.x.c_2("tests")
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
