/*
 * Gson model of one content node in which each JSON key maps to a list, matching a response that
 * wraps every field value in an array. Only "body" is typed, as BodyField entries, and only it has
 * a getter; the other lists hold Gson's generic types (maps, strings, numbers) and are not read
 * here.
 */
package com.pelbelia.otherpages.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentNode {

    /**
     * Fields start as null, so a key missing from the JSON leaves its list null rather than empty.
     */
    @SerializedName("nid")
    @Expose
    private List<Object> nid = null;
    @SerializedName("uuid")
    @Expose
    private List<Object> uuid = null;
    @SerializedName("vid")
    @Expose
    private List<Object> vid = null;
    @SerializedName("langcode")
    @Expose
    private List<Object> langcode = null;
    @SerializedName("type")
    @Expose
    private List<Object> type = null;
    @SerializedName("revision_timestamp")
    @Expose
    private List<Object> revisionTimestamp = null;
    @SerializedName("revision_uid")
    @Expose
    private List<Object> revisionUid = null;
    @SerializedName("revision_log")
    @Expose
    private List<Object> revisionLog = null;
    @SerializedName("status")
    @Expose
    private List<Object> status = null;
    @SerializedName("uid")
    @Expose
    private List<Object> uid = null;
    @SerializedName("title")
    @Expose
    private List<Object> title = null;
    @SerializedName("created")
    @Expose
    private List<Object> created = null;
    @SerializedName("changed")
    @Expose
    private List<Object> changed = null;
    @SerializedName("promote")
    @Expose
    private List<Object> promote = null;
    @SerializedName("sticky")
    @Expose
    private List<Object> sticky = null;
    @SerializedName("default_langcode")
    @Expose
    private List<Object> defaultLangcode = null;
    @SerializedName("revision_translation_affected")
    @Expose
    private List<Object> revisionTranslationAffected = null;
    @SerializedName("path")
    @Expose
    private List<Object> path = null;
    @SerializedName("body")
    @Expose
    private List<BodyField> bodyFields = null;
    @SerializedName("field_access")
    @Expose
    private List<Object> fieldAccess = null;
    @SerializedName("field_file_attachments")
    @Expose
    private List<Object> fieldFileAttachments = null;
    @SerializedName("field_image")
    @Expose
    private List<Object> fieldImage = null;

    /**
     * Returns the parsed list as held, or null when the response had no "body" key; callers must
     * check for null and for an empty list before taking an entry by index.
     */
    public List<BodyField> getBody() {
        return bodyFields;
    }

}
