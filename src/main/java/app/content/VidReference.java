/*
 * Wraps one entry of the vid list, keeping only its target_id string.
 */
package app.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VidReference {

    @SerializedName("target_id")
    @Expose
    private String targetId;

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String toString() {
        return "VidReference{" +
                "targetId='" + targetId + '\'' +
                '}';
    }
}
