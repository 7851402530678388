package com.pelbelia.database;

import app.content.Section;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * converter that makes it possible to save a list of sections in the sqlite database
 */
public class SectionListConverter {
    private static Gson gson = new Gson();

    /**
     * Turns the sections into one text value for a single column.
     */
    public static String toJson(List<Section> list){
        return gson.toJson(list);
    }

    /**
     * A NULL column comes back as an empty list, never null.
     */
    public static List<Section> fromJson(String json){
        if (json == null){
            return Collections.emptyList();
        }

        // The anonymous subclass keeps List<Section> at runtime, so elements parse as Section.
        Type type = new TypeToken<List<Section>>(){}.getType();

        return gson.fromJson(json, type);
    }

}
