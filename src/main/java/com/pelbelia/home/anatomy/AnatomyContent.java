package com.pelbelia.home.anatomy;

import com.pelbelia.home.tumors.DiagnosisItem;
import com.pelbelia.home.tumors.TestItem;

import d.a.b.x.a_2;
import d.a.b.x.c_2;

import java.util.List;

/**
 * Both lists start as null and are never assigned here, so the getters can return null.
 */
public class AnatomyContent{

    @c_2("diagnosis")
    @a_2
    private List<DiagnosisItem> diagnoses = null;
    @c_2("tests")
    @a_2
    private List<TestItem> tests = null;

    public List<DiagnosisItem> getDiagnoses() {
        return diagnoses;
    }


    public List<TestItem> getTests() {
        return tests;
    }

}
