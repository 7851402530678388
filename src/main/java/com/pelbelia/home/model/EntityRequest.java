/*
 * Request body for the bookmark toggle; Gson writes entityId under the JSON key entity_id.
 */
package com.pelbelia.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityRequest {
    @Expose
    @SerializedName("entity_id")
    private String entityId;

    public void setEntityId(String entityId){
        this.entityId=entityId;
    }
}
