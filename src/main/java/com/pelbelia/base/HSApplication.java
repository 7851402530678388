package com.pelbelia.base;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.j0.d_2;
import com.google.android.exoplayer2.upstream.j0.q;
import com.google.android.exoplayer2.upstream.j0.r;
import com.google.android.exoplayer2.upstream.y;

import d.a.a.b.g1.b_2;
import d.a.a.b.g1.c_2;
import d.a.a.b.q1.l0;

import java.io.File;

/**
 * Holds the shared media download cache and the factories that read through it; the cache and its
 * helpers are built lazily on first use.
 */
public class HSApplication extends Application {
    private com.google.android.exoplayer2.upstream.j0.b_2 downloadCache;
    protected String userAgent;
    private File storageDirectory;
    private b_2 databaseProvider;

    private static d_2 createCacheDataSourceFactory(DefaultDataSourceFactory upstreamFactory,
                                                    com.google.android.exoplayer2.upstream.j0.b_2 cache) {
        return new d_2(cache, upstreamFactory, new y(), null, 2,
                null);
    }
    /**
     * Created on first call and reused afterwards; the only caller shown is the synchronized
     * getDownloadCache, which keeps creation to one thread at a time.
     */
    private b_2 getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new c_2(this);
        }
        return databaseProvider;
    }
    /**
     * Prefers app-specific external storage and falls back to internal files when
     * getExternalFilesDir returns null, for example when external storage is unavailable.
     */
    private File getStorageDirectory() {
        if (storageDirectory == null) {
            storageDirectory = getExternalFilesDir(null);
            if (storageDirectory == null) {
                storageDirectory = getFilesDir();
            }
        }
        return storageDirectory;
    }

    /**
     * Each call builds a new factory chain, but all chains read and write the same download cache.
     */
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
     * Synchronized so that concurrent first calls create only one cache over the "downloads"
     * directory.
     */
    protected synchronized com.google.android.exoplayer2.upstream.j0.b_2 getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDirectory(), "downloads");
            downloadCache = new r(downloadContentDirectory, new q(), getDatabaseProvider());
        }
        return downloadCache;
    }

    @Override
    public void onCreate() {
        // Must be set before buildHttpDataSourceFactory runs; userAgent stays null until onCreate.
        userAgent = l0.T(this, "PelbeLiaExoplayer");
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
