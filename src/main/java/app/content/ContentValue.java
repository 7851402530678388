/*
 * Holds one JSON object from a content response as a flat set of optional string and list fields,
 * each filled by Gson from its SerializedName key. The same class carries several shapes: a text
 * value with format and processed forms, an image or file record, labelled photo groups, video
 * entries, and a nested Field list whose values are again ContentValue objects. Keys that a given
 * object lacks leave their fields null, so callers test each getter for null before use. Setters
 * only replace the stored reference.
 */
package app.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ContentValue {

    /**
     * value holds the text as received, and processed is a second form sent alongside it; nothing
     * in this class converts one into the other.
     */
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("processed")
    @Expose
    private String processed;
    /**
     * item_id is stored as text; this class does no lookup or parsing on it.
     */
    @SerializedName("item_id")
    @Expose
    private String itemId;

    //Clinical Presentation Section
    @SerializedName("field_clinical_pres_label")
    @Expose
    private String clinicalPresLabel;

    /**
     * Each section pairs a label string with a photo list.
     */
    @SerializedName("field_clinical_pres_photos")
    @Expose
    private List<ImageItem> clinicalPresPhotos = null;

    //Images Section
    @SerializedName("field_images_label")
    @Expose
    private String imagesLabel;

    /**
     * Like every ImageItem list here, this is null rather than empty when its key is missing, so
     * iterate only after a null check.
     */
    @SerializedName("field_images_upload")
    @Expose
    private List<ImageItem> imagesUpload = null;

    //Treatment Section
    @SerializedName("field_treatment_label")
    @Expose
    private String treatmentLabel;

    @SerializedName("field_upload_treat_pics")
    @Expose
    private List<ImageItem> uploadTreatPics = null;

    //Pathoanatomy Section
    @SerializedName("field_pathoanatomy_label")
    @Expose
    private String pathoanatomyLabel;

    /**
     * The key spelling is field_pathoanat_photos, shorter than the label key; the JSON name must
     * match exactly or the list stays null.
     */
    @SerializedName("field_pathoanat_photos")
    @Expose
    private List<ImageItem> pathoanatPhotos = null;

    //Basic Science Section
    @SerializedName("field_basic_science_label")
    @Expose
    private String basicScienceLabel;

    /**
     * Uses the short basic_sci spelling, unlike the basic_science label key above.
     */
    @SerializedName("field_basic_sci_photos")
    @Expose
    private List<ImageItem> basicSciPhotos = null;
    /**
     * A separate key from clinicalPresPhotos. Both keys can appear, and each maps independently.
     */
    @SerializedName("field_clinical_pres_pics")
    @Expose
    private List<ImageItem> clinicalPresPics = null;

    /**
     * Has no paired photo list of its own and is a separate key from clinicalPresLabel, so both
     * labels may be set at once.
     */
    @SerializedName("field_presentation_label")
    @Expose
    private String presentationLabel;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as text, so a JSON true arrives as the string "true"; compare it as a string rather
     * than expecting a Boolean.
     */
    @SerializedName("published")
    @Expose
    private String published;
    /**
     * Video uploads reuse ImageItem, so each entry carries the same target id, size, url and MIME
     * type fields as an image.
     */
    @SerializedName("field_upload_video")
    @Expose
    private List<ImageItem> uploadVideo = null;
    @SerializedName("field_video_title")
    @Expose
    private String videoTitle;
    /**
     * The YouTube title, input and video id are three independent keys; no id is extracted from
     * the input here, and each arrives as the response gives it.
     */
    @SerializedName("field_video_title_yt")
    @Expose
    private String videoTitleYt;
    @SerializedName("field_youtube_video_input")
    @Expose
    private String youtubeVideoInput;
    @SerializedName("field_youtube_video_video_id")
    @Expose
    private String youtubeVideoVideoId;
    /**
     * From here through mimeType the keys match ImageItem's, so a ContentValue can describe a
     * single file or image when the response puts those keys at this level.
     */
    @SerializedName("target_id")
    @Expose
    private String targetId;
    @SerializedName("alt")
    @Expose
    private String alt;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Stored as strings: Gson reads a JSON number into a String field as its text, so a width of
     * 640 arrives as "640" and must be parsed before doing any arithmetic.
     */
    @SerializedName("width")
    @Expose
    private String width;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("mime_type")
    @Expose
    private String mimeType;
    /**
     * Each Field here holds ContentValue objects again, so the tree nests as deeply as the JSON
     * does; the list is null when the key is absent.
     */
    @SerializedName("fields")
    @Expose
    private List<Field> fields = null;
    /**
     * The hand therapy label and its picture list follow the same label-plus-photos pairing as the
     * sections above.
     */
    @SerializedName("field_hand_therapy_label")
    @Expose
    private String handTherapyLabel;
    @SerializedName("field_hand_therapy_pics")
    @Expose
    private List<ImageItem> handTherapyPics = null;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Getters hand back the stored reference; lists are not copied, so changes made through a
     * returned list show up in this object.
     */
    public String getItemId() {
        return itemId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getProcessed() {
        return processed;
    }

    public String getPublished() {
        return published;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public String getWidth() {
        return width;
    }

    public String getAlt() {
        return alt;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<ImageItem> getUploadVideo() {
        return uploadVideo;
    }

    /**
     * Setters do no checks, and null or empty values are stored exactly as given.
     */
    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBasicSciPhotos(List<ImageItem> basicSciPhotos) {
        this.basicSciPhotos = basicSciPhotos;
    }

    public void setBasicScienceLabel(String basicScienceLabel) {
        this.basicScienceLabel = basicScienceLabel;
    }

    public void setClinicalPresLabel(String clinicalPresLabel) {
        this.clinicalPresLabel = clinicalPresLabel;
    }

    public void setClinicalPresPhotos(List<ImageItem> clinicalPresPhotos) {
        this.clinicalPresPhotos = clinicalPresPhotos;
    }

    public void setClinicalPresPics(List<ImageItem> clinicalPresPics) {
        this.clinicalPresPics = clinicalPresPics;
    }

    public void setHandTherapyLabel(String handTherapyLabel) {
        this.handTherapyLabel = handTherapyLabel;
    }

    public void setHandTherapyPics(List<ImageItem> handTherapyPics) {
        this.handTherapyPics = handTherapyPics;
    }

    public void setImagesLabel(String imagesLabel) {
        this.imagesLabel = imagesLabel;
    }

    public void setImagesUpload(List<ImageItem> imagesUpload) {
        this.imagesUpload = imagesUpload;
    }

    public void setPathoanatPhotos(List<ImageItem> pathoanatPhotos) {
        this.pathoanatPhotos = pathoanatPhotos;
    }

    public void setPathoanatomyLabel(String pathoanatomyLabel) {
        this.pathoanatomyLabel = pathoanatomyLabel;
    }

    public void setPresentationLabel(String presentationLabel) {
        this.presentationLabel = presentationLabel;
    }

    public void setTreatmentLabel(String treatmentLabel) {
        this.treatmentLabel = treatmentLabel;
    }

    public void setUploadTreatPics(List<ImageItem> uploadTreatPics) {
        this.uploadTreatPics = uploadTreatPics;
    }

    public void setUploadVideo(List<ImageItem> uploadVideo) {
        this.uploadVideo = uploadVideo;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoTitleYt(String videoTitleYt) {
        this.videoTitleYt = videoTitleYt;
    }

    public void setYoutubeVideoInput(String youtubeVideoInput) {
        this.youtubeVideoInput = youtubeVideoInput;
    }

    public void setYoutubeVideoVideoId(String youtubeVideoVideoId) {
        this.youtubeVideoVideoId = youtubeVideoVideoId;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessed(String processed) {
        this.processed = processed;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getFormat() {
        return format;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getClinicalPresLabel() {
        return clinicalPresLabel;
    }

    public List<ImageItem> getClinicalPresPhotos() {
        return clinicalPresPhotos;
    }

    public String getImagesLabel() {
        return imagesLabel;
    }

    public List<ImageItem> getImagesUpload() {
        return imagesUpload;
    }

    public String getTreatmentLabel() {
        return treatmentLabel;
    }

    public List<ImageItem> getUploadTreatPics() {
        return uploadTreatPics;
    }

    public String getPathoanatomyLabel() {
        return pathoanatomyLabel;
    }

    public List<ImageItem> getPathoanatPhotos() {
        return pathoanatPhotos;
    }

    public String getBasicScienceLabel() {
        return basicScienceLabel;
    }

    public List<ImageItem> getBasicSciPhotos() {
        return basicSciPhotos;
    }

    public List<ImageItem> getClinicalPresPics() {
        return clinicalPresPics;
    }

    public String getPresentationLabel() {
        return presentationLabel;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoTitleYt() {
        return videoTitleYt;
    }

    public String getYoutubeVideoInput() {
        return youtubeVideoInput;
    }

    public String getYoutubeVideoVideoId() {
        return youtubeVideoVideoId;
    }

    public List<Field> getFields() {
        return fields;
    }

    public List<ImageItem> getHandTherapyPics() {
        return handTherapyPics;
    }

    public String getHandTherapyLabel() {
        return handTherapyLabel;
    }

    /**
     * Printed labels add a field prefix, so they follow neither the JSON keys nor the Java names
     * exactly; ImageItem lists print through Object.toString, because ImageItem does not override
     * it.
     */
    @Override
    public String toString() {
        // This prints every member, recursing through nested Field and ContentValue lists. A cycle
        // built with setters would overflow the stack here. Large responses produce very long strings.
        return "ContentValue{" +
                "value='" + value + '\'' +
                ", format='" + format + '\'' +
                ", processed='" + processed + '\'' +
                ", itemId='" + itemId + '\'' +
                ", fieldClinicalPresLabel='" + clinicalPresLabel + '\'' +
                ", fieldClinicalPresPhotos=" + clinicalPresPhotos +
                ", fieldImagesLabel='" + imagesLabel + '\'' +
                ", fieldImagesUpload=" + imagesUpload +
                ", fieldTreatmentLabel='" + treatmentLabel + '\'' +
                ", fieldUploadTreatPics=" + uploadTreatPics +
                ", fieldPathoanatomyLabel='" + pathoanatomyLabel + '\'' +
                ", fieldPathoanatPhotos=" + pathoanatPhotos +
                ", fieldBasicScienceLabel='" + basicScienceLabel + '\'' +
                ", fieldBasicSciPhotos=" + basicSciPhotos +
                ", fieldClinicalPresPics=" + clinicalPresPics +
                ", fieldPresentationLabel='" + presentationLabel + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", published='" + published + '\'' +
                ", fieldUploadVideo=" + uploadVideo +
                ", fieldVideoTitle='" + videoTitle + '\'' +
                ", fieldVideoTitleYt='" + videoTitleYt + '\'' +
                ", fieldYoutubeVideoInput='" + youtubeVideoInput + '\'' +
                ", fieldYoutubeVideoVideoId='" + youtubeVideoVideoId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", alt='" + alt + '\'' +
                ", title='" + title + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", url='" + url + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", fieldHandTherapyLabel='" + handTherapyLabel + '\'' +
                ", fieldHandTherapyPics=" + handTherapyPics +
                ", description='" + description + '\'' +
                ", code='" + code + '\'' +
                ", fields=" + fields +
                '}';
    }

}
