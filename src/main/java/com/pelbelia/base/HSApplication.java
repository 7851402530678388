/*
 * Sets up app-wide state at start-up and builds ExoPlayer data source factories. onCreate first
 * stores the user agent and then points ApiClient at the base URL from resources. The user agent
 * must be set before buildHttpDataSourceFactory or buildDataSourceFactory runs, because both read
 * it. buildDataSourceFactory puts HTTP streaming under a read-only cache, and getDownloadCache
 * opens a single SimpleCache, with its database, in a downloads folder chosen by
 * getStorageDirectory.
 */
package com.pelbelia.base;

import android.app.Application;
import android.content.Context;

import app.core.network.ApiClient;
import com.pelbelia.R;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class HSApplication extends Application {
    private Cache downloadCache;
    protected String userAgent;
    private File storageDirectory;
    private DatabaseProvider databaseProvider;

    private static CacheDataSourceFactory createCacheDataSourceFactory(DefaultDataSourceFactory upstreamFactory,
                                                    Cache cache) {
        // Reads are served from the cache through a file source and fall back to upstream. The
        // null sink factory means nothing new is written into the cache.
        // FLAG_IGNORE_CACHE_ON_ERROR turns a cache read error into an upstream read instead of a
        // failure.
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null);
    }
    /**
     * Created on first call and reused afterwards; the only caller, the synchronized
     * getDownloadCache, keeps creation to one thread at a time.
     */
    private DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
        }
        return databaseProvider;
    }
    private File getStorageDirectory() {
        // Prefers the app-specific external files folder and falls back to internal storage when
        // that is null, for example with external storage unmounted. The choice is kept for later
        // calls.
        if (storageDirectory == null) {
            storageDirectory = getExternalFilesDir(null);
            if (storageDirectory == null) {
                storageDirectory = getFilesDir();
            }
        }
        return storageDirectory;
    }

    public DataSource.Factory buildDataSourceFactory() {
        DefaultDataSourceFactory upstreamFactory =
                new DefaultDataSourceFactory(this, buildHttpDataSourceFactory());
        return createCacheDataSourceFactory(upstreamFactory, getDownloadCache());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    /**
     * Synchronized so that racing first calls open one SimpleCache, not two over the same folder.
     * NoOpCacheEvictor never deletes content on its own.
     */
    protected synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDirectory(), "downloads");
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    @Override
    public void onCreate() {
        userAgent = Util.getUserAgent(this, "PelbeLiaExoplayer");
        super.onCreate();
        ApiClient.setBaseUrl(getString(R.string.base_url));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
