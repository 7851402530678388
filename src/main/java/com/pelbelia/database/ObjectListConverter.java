package com.pelbelia.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * converter that makes it possible to save a list of objects in the sqlite database
 */
public class ObjectListConverter {
    private static Gson gson = new Gson();

    /**
     * Turns the objects into one text value for a single column.
     */
    public static String toJson(List<Object> list){
        return gson.toJson(list);
    }

    /**
     * A NULL column comes back as an empty list, never null.
     */
    public static List<Object> fromJson(String json){
        if (json == null){
            return Collections.emptyList();
        }

        // Elements are typed only as Object, so their exact classes after reading are not fixed
        // here.
        Type type = new TypeToken<List<Object>>(){}.getType();

        return gson.fromJson(json, type);
    }

}
