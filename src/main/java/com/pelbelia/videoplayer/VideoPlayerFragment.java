/*
 * A fragment that plays one video URL with ExoPlayer and drives its own time labels, loading
 * spinner, play and pause buttons and full-screen toggle. The URL arrives in the fragment
 * arguments under "video_url"; the media source type is picked from the URL, and a new player is
 * built with a custom buffer policy each time the fragment becomes visible. Resume state
 * (play-when-ready, window and position) and track selector parameters are copied out of the
 * player before every release and fed back into the next player, and the same values survive
 * recreation through the saved-instance bundle. A Handler tick refreshes the current and total
 * time labels once a second while a player exists.
 */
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.pelbelia.R;
import com.pelbelia.base.HSApplication;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Formatter;
import java.util.Locale;
import java.util.Objects;

public class VideoPlayerFragment extends Fragment implements View.OnClickListener, PlaybackPreparer {

    /**
     * Layout inflated in onCreateView and handed to initializeViews and adjustPlayerLayout.
     */
    View rootView;

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private DataSource.Factory mediaDataSourceFactory;
    private DefaultTrackSelector trackSelector;
    /**
     * autoPlay, startWindow and startPosition together hold the resume state: written by
     * updateStartPosition, reset by clearStartPosition, read by initializePlayer and stored in the
     * saved-instance bundle.
     */
    private boolean autoPlay;
    private TextView currentTimeView;
    private TextView endTimeView;
    private int startWindow;
    /**
     * Rebuilt from videoUrl on every initializePlayer and dropped on release.
     */
    private MediaSource mediaSource;
    private AdsLoader adsLoader;
    private Handler handler;
    private long startPosition;
    private FrameLayout mainFrameLayout;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Handler and runnable are replaced each time startUpdatingProgress runs, so onStop and
     * onClick can cancel only the pair created most recently.
     */
    private Runnable updateProgressRunnable;
    private String videoUrl;
    private ProgressBar loadingProgressBar;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView fullScreenButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {

        // Portrait hands playback to ExoFullPlayer with the same URL; in landscape the button
        // instead closes the hosting activity, which returns to the previous screen.
        if (v.getId() == R.id.img_full_screen_enter_exit) {

            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                Intent fullScreenIntent = new Intent(getActivity(), ExoFullPlayer.class);
                fullScreenIntent.putExtra("video_url", videoUrl);
                // Ticks are stopped and the player released before the new activity starts, so
                // playback continues only in the new screen; the release also stores the current
                // position in the fields.
                handler.removeCallbacks(updateProgressRunnable);
                releasePlayer();
                startActivity(fullScreenIntent);
            }
            else {
                Objects.requireNonNull(getActivity()).finish();
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        // getArguments() must carry a "video_url" string; the value is parsed into a Uri when the
        // player is built.
        videoUrl = getArguments().getString("video_url");
        mediaDataSourceFactory = buildDataSourceFactory();

        // The static cookie manager becomes the process-wide default, so HTTP stacks that consult
        // CookieHandler share its cookies; the check avoids re-setting it on every view creation.
        if (CookieHandler.getDefault() != cookieManager)
        {
            CookieHandler.setDefault(cookieManager);
        }

        // These keys must match the ones written in onSaveInstanceState, or a restored fragment falls back to zero,
        // false and null values.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable("track_selector_parameters");
            autoPlay = savedInstanceState.getBoolean("auto_play");
            startWindow = savedInstanceState.getInt("window");
            startPosition = savedInstanceState.getLong("position");
        }
        else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
            // A fresh fragment starts with autoplay on and no seek target, so the player opens at
            // its default position.
            clearStartPosition();
        }

        initializeViews(rootView);

        adjustPlayerLayout(rootView);

        return rootView;
    }

    /**
     * With Util.SDK_INT above 23 the player is built here and torn down in onStop; otherwise onResume and onPause own
     * that pair. Changing one side of the split without the other leaks a player or leaves none.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
            startUpdatingProgress();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On newer SDKs onStart has already built a player, so this runs only on older SDKs or
        // when no player exists yet.
        if ((Util.SDK_INT <= 23) || (player == null)) {
            initializePlayer();
            startUpdatingProgress();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The progress tick is cancelled on every SDK level, because the fragment is no longer
        // visible even when the player is kept until a later callback.
        handler.removeCallbacks(updateProgressRunnable);
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both helpers read the live player first, so the bundle holds the current position rather
        // than the value saved at the last release.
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
    private DataSource.Factory buildDataSourceFactory() {
        return ((HSApplication) getActivity().getApplication()).buildDataSourceFactory();
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Null means the content type is inferred from the URI alone.
        return buildMediaSource(uri, null);
    }

    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {

        // Util.inferContentType looks at the URI's extension, or at overrideExtension when given:
        // a path ending in .m3u8 gives C.TYPE_HLS and builds an HlsMediaSource, and a plain .mp4
        // gives C.TYPE_OTHER and a progressive source.
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            default: {
                // Any other content type code (RTSP) aborts player setup with an exception.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private void clearStartPosition() {
        autoPlay = true;
        // INDEX_UNSET makes initializePlayer skip its seek, and TIME_UNSET marks the position as
        // unknown.
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    private void initializePlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // EXTENSION_RENDERER_MODE_PREFER places extension renderers ahead of the platform decoders
        // when both can play a track.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getActivity(), DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        // Restores track choices saved by updateTrackSelectorParameters or read from the bundle.
        trackSelector.setParameters(trackSelectorParameters);
        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        // Buffering keeps at least 15 s and at most 50 s of media; playback starts once 2.5 s is
        // buffered, or 5 s after a rebuffer. With the byte target unset the limit is derived from
        // the selected tracks, and time thresholds win over the byte limit.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(15000, 50000, 2500, 5000).setTargetBufferBytes(C.LENGTH_UNSET).setPrioritizeTimeOverSizeThresholds(true).build();

        player = new SimpleExoPlayer.Builder(getActivity(), renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player.addListener(new PlayerEventListener());
        player.setPlayWhenReady(autoPlay);
        player.addAnalyticsListener(new EventLogger(trackSelector));
        // Controller hide-on-touch is set again here because a new player is attached to the view.
        playerView.setPlayer(player);
        playerView.setControllerHideOnTouch(false);
        playerView.setPlaybackPreparer( this);

        mediaSource = buildMediaSource(Uri.parse(videoUrl));

        if (player != null) {
            if (startWindow != C.INDEX_UNSET) {
                // The seek is issued before prepare, and prepare is called with resetPosition
                // false, so the restored window and position are kept; resetState true discards
                // the old timeline and tracks.
                player.seekTo(startWindow, startPosition);
            }
            player.prepare(mediaSource, false, true);
        }

        readRendererTypes();
    }

    @Override
    public void preparePlayback() {
        releasePlayer();
        initializePlayer();
    }

    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        // Only source errors can be caused by falling behind the live window
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        // The exception may be wrapped several levels deep, so the whole cause chain is searched
        // until it ends in null.
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private void releasePlayer() {

        if (player != null) {
            // State is copied out before release(), since after the field is cleared there is
            // nothing left to read it from.
            updateTrackSelectorParameters();
            updateStartPosition();
            player.release();
            // Clearing the field stops the progress tick from rescheduling and lets onResume know
            // a new player is needed.
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
        if (adsLoader != null) {
            adsLoader.setPlayer(null);
        }
    }

    private void startUpdatingProgress() {
        handler = new Handler();
        updateProgressRunnable = new Runnable() {
            @Override
            public void run() {

                // Once the player is released the runnable posts nothing further, so the tick
                // chain ends by itself.
                if (player != null) {

                    // formatTime takes whole milliseconds; getDuration can return C.TIME_UNSET
                    // while the duration is unknown.
                    currentTimeView.setText(formatTime((int)player.getCurrentPosition()));
                    endTimeView.setText(formatTime((int) player.getDuration()));
                    handler.postDelayed(this, 1000);

                }
            }
        };
        handler.post(updateProgressRunnable);

    }

    public void adjustPlayerLayout(View v) {

        // The player view fills its frame, and the frame spans the full width while taking the
        // height of its content.
        FrameLayout.LayoutParams playerParams  = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        playerView.setLayoutParams(playerParams);
        mainFrameLayout.setLayoutParams(frameParams);

    }

    private String formatTime(int timeMs) {
        formatBuilder       = new StringBuilder();
        formatter           = new Formatter(formatBuilder, Locale.getDefault());
        // Example: 3725000 ms gives 3725 s, so hours 1, minutes 2, seconds 5, formatted as
        // "1:02:05"; 65000 ms gives "01:05" because hours are shown only when above zero.
        int totalSeconds    = timeMs / 1000;

        int seconds         = totalSeconds % 60;
        int minutes         = (totalSeconds / 60) % 60;
        int hours           = totalSeconds / 3600;

        // Clears the builder so the returned string holds only this call's output.
        formatBuilder.setLength(0);

        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    protected void initializeViews(View v) {

        handler         = new Handler();
        playButton      = v.findViewById(R.id.exo_play);
        pauseButton     = v.findViewById(R.id.exo_pause);
        currentTimeView = v.findViewById(R.id.tv_player_current_time);
        loadingProgressBar  = v.findViewById(R.id.loading_exoplayer);
        endTimeView         = v.findViewById(R.id.tv_player_end_time);
        fullScreenButton    = v.findViewById(R.id.img_full_screen_enter_exit);
        fullScreenButton.setOnClickListener(this);
        playerView          = v.findViewById(R.id.player_view);
        playerView.setControllerHideOnTouch(false);
        playerView.requestFocus();
        // A timeout of 0 keeps the playback controls on screen instead of hiding them after a
        // delay.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerHideOnTouch(false);
        mainFrameLayout     = v.findViewById(R.id.frame_layout_main);
        // Starts a tick chain before any player exists; it does nothing until a player is set, and
        // onStart or onResume begins a new chain after building the player.
        startUpdatingProgress();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons call the current player directly, so they are only valid while a
                // player exists between initializePlayer and releasePlayer.
                player.setPlayWhenReady(true);
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setPlayWhenReady(false);
            }
        });

    }

    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    private void updateStartPosition() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            // The position is clamped to 0 or more so the next seek never gets a negative value.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }


    private void readRendererTypes() {

        if (player == null) {
            return;
        }

        // The mapped track info stays null until tracks have been selected, which is usually not
        // yet the case right after prepare.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Only renderers that have at least one track group are queried.
            if (mappedTrackInfo.getTrackGroups(i).length != 0) player.getRendererType(i);
        }
    }

    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The spinner is shown while buffering and hidden once ready; IDLE and ENDED leave it
            // as it was.
            if (playbackState == Player.STATE_BUFFERING) {
                loadingProgressBar.setVisibility(View.VISIBLE);
            }
            else if (playbackState == Player.STATE_READY) {
                loadingProgressBar.setVisibility(View.GONE);
            }

            // This runs after every state change, so the renderer types are read again once tracks
            // are known.
            readRendererTypes();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // Each override here that calls the interface default keeps the library's default
            // handling; only the state change, error and position discontinuity callbacks do work
            // of their own.
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // For this error the failed player is released, the saved position is discarded and a
            // new player starts from the default position with autoplay on. Any other error keeps
            // the last known position.
            if (VideoPlayerFragment.isBehindLiveWindow(e)) {
                releasePlayer();
                clearStartPosition();
                initializePlayer();
            } else {

                updateStartPosition();
                readRendererTypes();
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        @Deprecated
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // The position is stored only when the discontinuity comes with a playback error, so
            // that a retry through preparePlayback resumes from it.
            if (player.getPlaybackError() != null) {
                updateStartPosition();
            }

        }


    }

    // Shared cookie manager that only accepts cookies from the original server.

    protected static final CookieManager cookieManager = new CookieManager();

    /**
     * Runs once when the class loads, before any fragment installs the manager as the default
     * cookie handler.
     */
    static
    {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
}
