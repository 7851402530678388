/*
 * Holds one Room database named "Pelbelia": getInstance builds it on the first call and returns
 * that object afterwards, and getArticleDao reaches stored articles.
 */
package com.pelbelia.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Singleton that instantiates a database for the entire app to use
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    private static AppDatabase buildDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context,
                AppDatabase.class, "Pelbelia");
        // With no migration, a schema version change drops and recreates tables, discarding stored
        // rows.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

    public static AppDatabase getInstance(final Context context){
        if (instance == null){
            instance = buildDatabase(context);
        }
        return instance;
    }

    public abstract ArticleDao getArticleDao();
}
