/*
 * Wraps one entry of the name list, keeping its text under the value key.
 */
package app.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleName {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ArticleName{" +
                "value='" + value + '\'' +
                '}';
    }
}
