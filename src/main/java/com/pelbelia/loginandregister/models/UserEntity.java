/*
 * Gson target for a user record in which every field is a JSON array. Only "name" is typed, as
 * NameValue items; the other eight fields keep their items as raw List<Object> values. The class
 * has no accessors.
 */
package com.pelbelia.loginandregister.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserEntity {

        /**
         * For an Object element type, Gson decodes JSON objects into maps, numbers into Double and
         * strings into String.
         */
        @SerializedName("uid")
        @Expose
        private List<Object> uid = null;
        @SerializedName("uuid")
        @Expose
        private List<Object> uuid = null;
        @SerializedName("langcode")
        @Expose
        private List<Object> langcode = null;
        @SerializedName("name")
        @Expose
        private List<NameValue> name = null;
        @SerializedName("created")
        @Expose
        private List<Object> created = null;
        @SerializedName("changed")
        @Expose
        private List<Object> changed = null;
        @SerializedName("default_langcode")
        @Expose
        private List<Object> defaultLangcode = null;
        @SerializedName("main_profile_profiles")
        @Expose
        private List<Object> mainProfileProfiles = null;
        @SerializedName("user_picture")
        @Expose
        private List<Object> userPicture = null;

}
