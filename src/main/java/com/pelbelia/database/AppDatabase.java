package com.pelbelia.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Singleton that instantiates a database for the entire app to use
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    /**
     * Built on the first call only; later calls return the same instance and ignore the context
     * they pass.
     */
    private static AppDatabase buildDatabase(Context appContext) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(appContext,
                AppDatabase.class, "Pelbelia");
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

    public static AppDatabase getInstance(final Context appContext){
        if (instance == null){
            instance = buildDatabase(appContext);
        }
        return instance;
    }

    public abstract ArticleDao getArticleDao();
}
