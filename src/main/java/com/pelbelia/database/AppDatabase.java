package com.pelbelia.database;

import android.content.Context;

import androidx.room.i_2;
import androidx.room.j_2;

/**
 * Singleton that instantiates a database for the entire app to use
 */
public abstract class AppDatabase extends j_2 {

    private static AppDatabase instance;

    /**
     * Built on the first call only; later calls return the same instance and ignore the context
     * they pass.
     */
    private static AppDatabase buildDatabase(Context appContext) {
        j_2.a_2 builder = i_2.a(appContext,
                AppDatabase.class, "Pelbelia");
        builder.a();
        return (AppDatabase) builder.b();
    }

    public static AppDatabase getInstance(final Context appContext){
        if (instance == null){
            instance = buildDatabase(appContext);
        }
        return instance;
    }

    public abstract ArticleDao getArticleDao();
}
