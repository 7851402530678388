/*
 * Groups the fields of one article section under a key, a heading and a weight.
 * ArticleContentResponse.getItems yields these, and each one's Field list leads on to ContentValue
 * entries.
 */
package app.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Section {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("heading")
    @Expose
    private String heading;
    /**
     * A boxed Integer, so it is null when the JSON omits weight.
     */
    @SerializedName("weight")
    @Expose
    private Integer weight;
    /**
     * Null, not empty, when the fields key is missing.
     */
    @SerializedName("fields")
    @Expose
    private List<Field> fields = null;

    public List<Field> getFields() {
        return fields;
    }

    public String getHeading() {
        return heading;
    }

    public String getKey() {
        return key;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // This recurses into every field.
        return "Section{" +
                "key='" + key + '\'' +
                ", heading='" + heading + '\'' +
                ", weight=" + weight +
                ", fields=" + fields +
                '}';
    }
}
