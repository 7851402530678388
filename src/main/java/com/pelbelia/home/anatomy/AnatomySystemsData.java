package com.pelbelia.home.anatomy;

import com.pelbelia.home.model.Section;
import com.pelbelia.home.model.Topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnatomySystemsData {

    @SerializedName("ap")
    @Expose
    private List<Section> anatomicParts = new ArrayList<>();
    @SerializedName("bs")
    @Expose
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
