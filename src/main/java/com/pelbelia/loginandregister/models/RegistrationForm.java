/*
 * Registration body in which "name", "mail" and "pass" are each a list of value wrappers, giving
 * JSON shaped like {"name":[{"value":...}],"mail":[...],"pass":[...]}.
 */
package com.pelbelia.loginandregister.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationForm {

    /**
     * All three lists start null. Gson's default settings leave null fields out of the output, so
     * an unset list is omitted.
     */
    @SerializedName("name")
    @Expose
    private List<NameValue> names = null;
    @SerializedName("mail")
    @Expose
    private List<MailValue> mails = null;
    @SerializedName("pass")
    @Expose
    private List<PassValue> passes = null;

    public void setMails(List<MailValue> mails) {
        this.mails = mails;
    }

    public void setNames(List<NameValue> names) {
        this.names = names;
    }

    public void setPasses(List<PassValue> passes) {
        this.passes = passes;
    }
}
