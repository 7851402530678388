package com.pelbelia.videoplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.m;
import com.google.android.exoplayer2.upstream.q;
import com.pelbelia.R;
import com.pelbelia.base.HSApplication;

import d.a.a.b.a0;
import d.a.a.b.a1;
import d.a.a.b.b0;
import d.a.a.b.b1;
import d.a.a.b.n1.h0;
import d.a.a.b.n1.u;
import d.a.a.b.n1.x;
import d.a.a.b.o0;
import d.a.a.b.p0;
import d.a.a.b.p1.h_2;
import d.a.a.b.q0;
import d.a.a.b.q1.l0;
import d.a.a.b.q1.n;
import d.a.a.b.r0;
import d.a.a.b.z;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Formatter;
import java.util.Locale;
import java.util.Objects;

public class VideoPlayerFragment extends Fragment implements View.OnClickListener, p0 {

    View rootView;

    private PlayerView playerView;
    private a1 player;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private m.a_2 mediaDataSourceFactory;
    private d.a.a.b.p1.c_2 trackSelector;
    private boolean autoPlay;
    private TextView currentTimeView;
    private TextView endTimeView;
    private int startWindow;
    private x mediaSource;
    private d.a.a.b.n1.j0.b_2 adsLoader;
    private Handler handler;
    private long startPosition;
    private FrameLayout mainFrameLayout;
    private d.a.a.b.p1.c_2.c_3 trackSelectorParameters;
    private Runnable updateProgressRunnable;
    private String videoUrl;
    private ProgressBar loadingProgressBar;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView fullScreenButton;

    // Fragment lifecycle and click handling

    @Override
    public void i0() {
        super.i0();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_full_screen_enter_exit) {

            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                Intent fullScreenIntent = new Intent(i(), ExoFullPlayer.class);
                fullScreenIntent.putExtra("video_url", videoUrl);
                // Progress callbacks are removed before the player is released, so the loop cannot
                // run against a player that is being torn down.
                handler.removeCallbacks(updateProgressRunnable);
                // Releasing saves the current window and position into the fields before the
                // player reference is dropped.
                releasePlayer();
                startActivity(fullScreenIntent);
            }
            else {
                Objects.requireNonNull(i()).finish();
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        videoUrl = o().getString("video_url");
        mediaDataSourceFactory = buildDataSourceFactory();

        // The identity check installs the shared manager once per process; later fragments leave
        // the default handler as it is.
        if (CookieHandler.getDefault() != cookieManager)
        {
            CookieHandler.setDefault(cookieManager);
        }

        // These keys must match the ones written in z0, or a restored fragment falls back to zero,
        // false and null values.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters");
            autoPlay = savedInstanceState.getBoolean("auto_play");
            startWindow = savedInstanceState.getInt("window");
            startPosition = savedInstanceState.getLong("position");
        }
        else {
            trackSelectorParameters = new d.a.a.b.p1.c_2.d_2().a();
            clearStartPosition();
        }

        initializeViews(rootView);

        adjustPlayerLayout(rootView);

        return rootView;
    }

    /**
     * With l0.a above 23 the player is built here and torn down in B0; otherwise y0 and t0 own
     * that pair. Changing one side of the split without the other leaks a player or leaves none.
     */
    @Override
    public void A0() {
        super.A0();
        if (l0.a > 23) {
            initializePlayer();
            startUpdatingProgress();
            if (playerView != null) {
                playerView.B();
            }
        }
    }

    @Override
    public void y0() {
        super.y0();
        // A null player is also rebuilt on this path, so a player released earlier (for example
        // before opening full screen) is recreated when this runs again.
        if ((l0.a <= 23) || (player == null)) {
            initializePlayer();
            startUpdatingProgress();
            if (playerView != null) {
                playerView.B();
            }
        }
    }

    @Override
    public void t0() {
        super.t0();
        if (l0.a <= 23) {
            if (playerView != null) {
                playerView.A();
            }
            releasePlayer();
        }
    }

    @Override
    public void B0() {
        super.B0();
        // The progress loop is cancelled on both branches, even when the player outlives this
        // call.
        handler.removeCallbacks(updateProgressRunnable);
        if (l0.a > 23) {
            if (playerView != null) {
                playerView.A();
            }
            releasePlayer();
        }
    }

    @Override
    public void z0(Bundle outState) {
        super.z0(outState);
        // The fields are refreshed from the live player first, so the saved state reflects the
        // current track selection and position.
        updateTrackSelectorParameters();
        updateStartPosition();
        outState.putParcelable("track_selector_parameters", trackSelectorParameters);
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", startWindow);
        outState.putLong("position", startPosition);

    }

    /**
     * Returns the data source factory provided by the application.
     */
    private m.a_2 buildDataSourceFactory() {
        return ((HSApplication) i().getApplication()).a();
    }

    private x buildMediaSource(Uri uri) {
        return buildMediaSource(uri, null);
    }

    private x buildMediaSource(Uri uri, String overrideExtension) {

        // Content type: 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = other
        int type = l0.W(uri, overrideExtension);
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(mediaDataSourceFactory)
                        .a(uri);
            case 1:
                return new SsMediaSource.Factory(mediaDataSourceFactory)
                        .a(uri);
            case 2:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .a(uri);
            case 3:
                return new u.b_2(mediaDataSourceFactory).a(uri);
            default: {
                // Any content type code other than 0 to 3 aborts player setup with an exception.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Restores the defaults used on a first launch: play as soon as ready, with no window or
     * position to seek to.
     */
    private void clearStartPosition() {
        autoPlay = true;
        startWindow = -1; // unset window index
        startPosition = -9223372036854775807L; // unset time
    }

    private void initializePlayer() {
        d.a.a.b.p1.a_2.d_2 trackSelectionFactory = new d.a.a.b.p1.a_2.d_2();
        z renderersFactory = new z(i(), null, 2);
        trackSelector = new d.a.a.b.p1.c_2(trackSelectionFactory);
        trackSelector.K(trackSelectorParameters);
        q allocator = new q(true, 65536);
        d.a.a.b.x loadControl = new d.a.a.b.x(allocator, 15000, 50000, 2500, 5000, -1, true);

        player = b0.a(i(), renderersFactory, trackSelector, loadControl);
        player.w(new PlayerEventListener());
        player.d(autoPlay);
        player.s0(new n(trackSelector));
        playerView.setPlayer(player);
        playerView.setControllerHideOnTouch(false);
        playerView.setPlaybackPreparer( this);

        mediaSource = buildMediaSource(Uri.parse(videoUrl));

        if (player != null) {
            player.y0(mediaSource, false, true);
        }

        disableUnsupportedRenderers();
    }

    @Override
    public void a() {
        initializePlayer();
    }

    /**
     * A match anywhere in the cause chain counts, not only the direct cause.
     */
    private static boolean isBehindLiveWindow(a0 e) {
        // Only source errors can be caused by falling behind the live window
        if (e.b != 0) {
            return false;
        }
        Throwable cause = e.e();
        while (cause != null) {
            if (cause instanceof d.a.a.b.n1.n) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private void releasePlayer() {

        if (player != null) {
            // Parameters and position are captured before release so the next initializePlayer
            // resumes at the same window and position.
            updateTrackSelectorParameters();
            updateStartPosition();
            player.z0();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
        if (adsLoader != null) {
            adsLoader.a(null);
        }
    }

    /**
     * Each call replaces the handler, and the runnable posts its next run one second later only
     * while a player exists. Once the player is null the loop stops and needs another call to
     * restart. The call made from initializeViews runs before any player exists, so it stops on
     * its first run.
     */
    private void startUpdatingProgress() {
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (player != null) {

                    currentTimeView.setText(formatTime((int)player.Q()));
                    endTimeView.setText(formatTime((int) player.F()));
                    handler.postDelayed(this, 1000);

                }
            }
        });

    }

    /**
     * The player view fills its frame, and the frame spans the parent's width with its height
     * following its content.
     */
    public void adjustPlayerLayout(View v) {

        FrameLayout.LayoutParams playerParams  = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        playerView.setLayoutParams(playerParams);
        mainFrameLayout.setLayoutParams(frameParams);

    }

    /**
     * The long position is cast to int by callers, so values above Integer.MAX_VALUE ms, about
     * 24.8 days, wrap. Hours are shown only when non-zero: 3725000 ms gives "1:02:05" and 65000 ms
     * gives "01:05".
     */
    private String formatTime(int timeMs) {
        formatBuilder       = new StringBuilder();
        formatter           = new Formatter(formatBuilder, Locale.getDefault());
        int totalSeconds    = timeMs / 1000;

        int seconds         = totalSeconds % 60;
        int minutes         = (totalSeconds / 60) % 60;
        int hours           = totalSeconds / 3600;

        formatBuilder.setLength(0);

        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    protected void initializeViews(View v) {

        handler         = new Handler();
        playButton      = v.findViewById(R.id.exo_play);
        pauseButton     = v.findViewById(R.id.exo_pause);
        currentTimeView = v.findViewById(R.id.tv_player_current_time);
        final DefaultTimeBar progressBar = v.findViewById(R.id.exo_progress);
        loadingProgressBar  = v.findViewById(R.id.loading_exoplayer);
        endTimeView         = v.findViewById(R.id.tv_player_end_time);
        fullScreenButton    = v.findViewById(R.id.img_full_screen_enter_exit);
        fullScreenButton.setOnClickListener(this);
        playerView          = v.findViewById(R.id.player_view);
        playerView.setControllerHideOnTouch(false);
        playerView.requestFocus();
        // A timeout of 0 keeps the controller visible instead of hiding it after a delay.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerHideOnTouch(false);
        LinearLayout parentContainer = v.findViewById(R.id.ll_parent_container);
        mainFrameLayout     = v.findViewById(R.id.frame_layout_main);
        startUpdatingProgress();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.d(true);
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.d(false);
            }
        });

    }

    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.v();
        }
    }

    private void updateStartPosition() {
        if (player != null) {
            autoPlay = player.l();
            startWindow = player.L();
            // Negative positions are clamped to 0 before they are stored for resuming.
            startPosition = Math.max(0, player.g());
        }
    }


    private void disableUnsupportedRenderers() {

        // This runs from player callbacks, so a released player or a missing track mapping ends it
        // quietly.
        if (player == null) {
            return;
        }

        d.a.a.b.p1.e_2.a_2 mappedTrackInfo = trackSelector.g();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.c(); i++) {
            if (mappedTrackInfo.e(i).b != 0) player.O(i);
        }
    }

    // Private types

    private class PlayerEventListener implements r0.a_2 {

        @Override
        public void e(boolean playWhenReady, int playbackState) {
            // 2 = buffering, 3 = ready
            if (playbackState == 2) {
                loadingProgressBar.setVisibility(View.VISIBLE);
            }
            else if (playbackState == 3) {
                loadingProgressBar.setVisibility(View.GONE);
            }

            // This runs after every state change, so renderer settings are applied again once
            // tracks are known.
            disableUnsupportedRenderers();
        }

        @Override
        public void F(h0 trackGroups, h_2 trackSelections) {
            q0.l(this, trackGroups, trackSelections);
        }

        @Override
        public void f(boolean isLoading) {
            q0.b(this, isLoading);
        }

        @Override
        public void o(a0 e) {
            // For this error the saved position is discarded and a new player starts from the
            // default position with autoplay on. Any other error keeps the last known position.
            if (VideoPlayerFragment.isBehindLiveWindow(e)) {
                clearStartPosition();
                initializePlayer();
            } else {

                updateStartPosition();
                disableUnsupportedRenderers();
            }
        }

        @Override
        public void v(b1 timeline, int reason) {
            q0.j(this, timeline, reason);
        }

        @Override
        @Deprecated
        public void n(b1 timeline, Object manifest, int reason) {
            q0.k(this, timeline, manifest, reason);
        }

        @Override
        public void c(o0 playbackParameters) {
            q0.c(this, playbackParameters);
        }

        @Override
        public void j(int repeatMode) {
            q0.g(this, repeatMode);
        }

        @Override
        public void I(boolean shuffleModeEnabled) {
            q0.i(this, shuffleModeEnabled);
        }

        @Override
        public void R(boolean b) {
            q0.a(this, b);
        }

        @Override
        public void r() {
            q0.h(this);
        }

        @Override
        public void d(int reason) {
            q0.d(this, reason);
        }

        @Override
        public void g(int reason) {
            // The position is saved only when player.p() is non-null.
            if (player.p() != null) {
                updateStartPosition();
            }

        }


    }

    // Shared cookie manager that only accepts cookies from the original server.

    protected static final CookieManager cookieManager = new CookieManager();

    /**
     * The policy is set when the class loads, before any instance can install the manager as the
     * default handler.
     */
    static
    {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
}
