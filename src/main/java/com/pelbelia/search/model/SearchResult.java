/*
 * Gson model of one search hit, with every field kept as a string. Only name, tid and description
 * have getters, and SearchAdapter renders description as HTML; the other six fields are filled
 * from JSON but not read through this class.
 */
package com.pelbelia.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult {

    @SerializedName("tid")
    @Expose
    private String tid;
    @SerializedName("vid")
    @Expose
    private String vid;
    @SerializedName("search_api_relevance")
    @Expose
    private String searchApiRelevance;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("changed")
    @Expose
    private String changed;
    @SerializedName("field_anatomic_parts")
    @Expose
    private String fieldAnatomicParts;
    @SerializedName("field_body_systems")
    @Expose
    private String fieldBodySystems;
    @SerializedName("field_congenital")
    @Expose
    private String fieldCongenital;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getTid() {
        return tid;
    }
}
