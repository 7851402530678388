package com.pelbelia.home.anatomy;

import com.pelbelia.home.model.Section;
import com.pelbelia.home.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class AnatomySystemsData {

    @com.google.gson.annotations.SerializedName("ap")
    @com.google.gson.annotations.Expose
    private List<Section> apItems = new ArrayList<>();
    @com.google.gson.annotations.SerializedName("bs")
    @com.google.gson.annotations.Expose
    private List<Topic> bsItems = new ArrayList<>();

    public List<Section> getApItems() {
        return apItems;
    }

    public List<Topic> getBsItems() {
        return bsItems;
    }

    public void setApItems(List<Section> apItems) {
        this.apItems = apItems;
    }

    public void setBsItems(List<Topic> bsItems) {
        this.bsItems = bsItems;
    }
}
