/*
 * Holds the top-level JSON object of an article content response, as read and written by Gson.
 * Each field takes the key named in its SerializedName. items carries Section objects, which hold
 * Field lists, which hold ContentValue entries, so the whole article tree hangs off this object.
 * Only items starts non-null; the other lists stay null when their key is absent.
 */
package app.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelbelia.home.tid.Tid;
import java.util.ArrayList;
import java.util.List;

public class ArticleContentResponse {
    /**
     * Elements are typed Object, so Gson picks a type per element: a JSON object becomes a Map, a
     * number becomes a Double, and a string stays a String.
     */
    @SerializedName("uuid")
    @Expose
    private List<Object> uuids = null;
    @SerializedName("vid")
    @Expose
    private List<VidReference> vids = null;
    @SerializedName("name")
    @Expose
    private List<ArticleName> names = null;
    @SerializedName("is_bookmarked")
    @Expose
    private String isBookmarked;
    /**
     * Starts as an empty list, so a response without an items key still gives an empty list rather
     * than null.
     */
    @SerializedName("items")
    @Expose
    private List<Section> items = new ArrayList<>();
    @Expose
    @SerializedName("tid")
    private List<Tid> tids;

    public String getIsBookmarked() {
        return isBookmarked;
    }

    public List<Section> getItems() {
        return items;
    }

    public List<ArticleName> getNames() {
        return names;
    }

    public List<Tid> getTids() {
        return tids;
    }

    public List<Object> getUuids() {
        return uuids;
    }

    public List<VidReference> getVids() {
        return vids;
    }

    public void setIsBookmarked(String isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public void setItems(List<Section> items) {
        this.items = items;
    }

    public void setNames(List<ArticleName> names) {
        this.names = names;
    }

    public void setTids(List<Tid> tids) {
        this.tids = tids;
    }

    public void setUuids(List<Object> uuids) {
        this.uuids = uuids;
    }

    public void setVids(List<VidReference> vids) {
        this.vids = vids;
    }

    @Override
    public String toString() {
        // Prints tid first, an order that differs from the field order above; nested lists print
        // through their elements' own toString.
        return "ArticleContentResponse{" +
                "tid=" + tids +
                ", uuid=" + uuids +
                ", vid=" + vids +
                ", name=" + names +
                ", isBookmarked='" + isBookmarked + '\'' +
                ", items=" + items +
                '}';
    }
}
