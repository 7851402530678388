/*
 * Gson model for a response holding anatomic parts under the key "ap" and body systems under "bs".
 * Both lists start empty, so a response that lacks a key leaves an empty list rather than null.
 * The setters can still replace either list with null.
 */
package com.pelbelia.home.anatomy;

import com.pelbelia.home.model.AnatomicPart;
import com.pelbelia.home.model.BodySystem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnatomySystemsData {

    @SerializedName("ap")
    @Expose
    private List<AnatomicPart> anatomicParts = new ArrayList<>();
    @SerializedName("bs")
    @Expose
    private List<BodySystem> bodySystems = new ArrayList<>();

    public List<AnatomicPart> getAnatomicParts() {
        return anatomicParts;
    }

    public List<BodySystem> getBodySystems() {
        return bodySystems;
    }

    public void setAnatomicParts(List<AnatomicPart> anatomicParts) {
        this.anatomicParts = anatomicParts;
    }

    public void setBodySystems(List<BodySystem> bodySystems) {
        this.bodySystems = bodySystems;
    }
}
