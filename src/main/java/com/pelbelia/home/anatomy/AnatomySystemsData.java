package com.pelbelia.home.anatomy;

import com.pelbelia.home.model.Section;
import com.pelbelia.home.model.Topic;

import java.util.ArrayList;
import java.util.List;

public class AnatomySystemsData {

    @d.a.b.x.c_2("ap")
    @d.a.b.x.a_2
    private List<Section> apItems = new ArrayList<>();
    @d.a.b.x.c_2("bs")
    @d.a.b.x.a_2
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
