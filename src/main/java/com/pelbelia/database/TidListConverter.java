/*
 * Converts a list of Tid to and from one JSON string with a shared Gson, so the list can be stored
 * in one text column. toJson and fromJson round-trip a non-null list.
 */
package com.pelbelia.database;

import com.pelbelia.home.tid.Tid;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * converter that makes it possible to save a list of tids in the sqlite database
 */
public class TidListConverter {
    private static Gson gson = new Gson();

    /**
     * Turns the tids into one text value; this is also the stored primary key.
     */
    public static String toJson(List<Tid> list){
        // A null list becomes the text "null", which fromJson parses back to null rather than an
        // empty list.
        return gson.toJson(list);
    }

    /**
     * A NULL column comes back as an empty list, never null.
     */
    public static List<Tid> fromJson(String json){
        if (json == null){
            // The returned empty list is unmodifiable, so callers must copy it before adding tids.
            return Collections.emptyList();
        }

        // The anonymous subclass keeps List<Tid> at runtime, so elements parse as Tid.
        Type type = new TypeToken<List<Tid>>(){}.getType();

        return gson.fromJson(json, type);
    }

}
