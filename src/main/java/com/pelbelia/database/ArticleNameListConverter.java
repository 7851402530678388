/*
 * Converts a list of ArticleName to and from one JSON string with a shared Gson, so the list fits
 * in a single text column and reads back intact. A null column reads back as an unmodifiable empty
 * list.
 */
package com.pelbelia.database;

import app.content.ArticleName;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * converter that makes it possible to save a list of article names in the sqlite database
 */
public class ArticleNameListConverter {
    /**
     * Reused for every call; Gson instances are thread-safe, so concurrent database work can share
     * it.
     */
    private static Gson gson = new Gson();

    /**
     * Turns the article names into one text value for a single column.
     */
    public static String toJson(List<ArticleName> list){
        // A null list becomes the text "null", which fromJson parses back to null, not to an empty
        // list.
        return gson.toJson(list);
    }

    /**
     * A NULL column comes back as an empty list, never null.
     */
    public static List<ArticleName> fromJson(String json){
        if (json == null){
            return Collections.emptyList();
        }

        // The anonymous subclass keeps List<ArticleName> at runtime, so elements parse as
        // ArticleName.
        Type type = new TypeToken<List<ArticleName>>(){}.getType();

        return gson.fromJson(json, type);
    }

}
