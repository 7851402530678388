/*
 * Reads a file response with a status and a file string; only file has a getter.
 */
package app.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("file")
    @Expose
    private String file;

    public String getFile() {
        return file;
    }
}
