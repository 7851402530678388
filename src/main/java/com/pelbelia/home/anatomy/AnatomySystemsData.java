package com.pelbelia.home.anatomy;

import com.pelbelia.home.model.Section;
import com.pelbelia.home.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class AnatomySystemsData {

    @com.google.gson.annotations.SerializedName("ap")
    @com.google.gson.annotations.Expose
    private List<Section> anatomicParts = new ArrayList<>();
    @com.google.gson.annotations.SerializedName("bs")
    @com.google.gson.annotations.Expose
    private List<Topic> bodySystems = new ArrayList<>();

    public List<Section> getAnatomicParts() {
        return anatomicParts;
    }

    public List<Topic> getBodySystems() {
        return bodySystems;
    }

    public void setAnatomicParts(List<Section> anatomicParts) {
        this.anatomicParts = anatomicParts;
    }

    public void setBodySystems(List<Topic> bodySystems) {
        this.bodySystems = bodySystems;
    }
}
