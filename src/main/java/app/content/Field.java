/*
 * Describes one field inside a section: its key, title, type and weight, plus either a single
 * string value or a list of ContentValue entries. Gson fills it from JSON, and it is reached
 * through Section.getFields or ContentValue.getFields, so Field and ContentValue can nest inside
 * each other.
 */
package app.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Field {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Integer rather than int, so a missing weight stays null, and unboxing it for a comparison
     * would throw NullPointerException.
     */
    @SerializedName("weight")
    @Expose
    private Integer weight;
    /**
     * Stays null when absent; only an explicit JSON true or false sets it.
     */
    @SerializedName("multiple")
    @Expose
    private Boolean multiple;
    /**
     * values and value are separate keys, so a field may carry a list, a single string, both or
     * neither. Nothing here checks that multiple agrees with which of them is set.
     */
    @SerializedName("values")
    @Expose
    private List<ContentValue> values = null;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public Boolean getMultiple() {
        return multiple;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public List<ContentValue> getValues() {
        return values;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMultiple(Boolean multiple) {
        this.multiple = multiple;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(List<ContentValue> values) {
        this.values = values;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // This recurses into every value.
        return "Field{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", weight=" + weight +
                ", multiple=" + multiple +
                ", values=" + values +
                ", value='" + value + '\'' +
                '}';
    }
}
