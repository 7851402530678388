/*
 * Gson model for one entry of a node's "body" list; of its four JSON fields, only the rendered
 * "processed" text can be read back.
 */
package com.pelbelia.otherpages.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BodyField {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("processed")
    @Expose
    private String processed;
    @SerializedName("summary")
    @Expose
    private String summary;

    public String getProcessed() {
        return processed;
    }

}
