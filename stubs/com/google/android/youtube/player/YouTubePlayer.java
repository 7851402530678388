package com.google.android.youtube.player;

import java.util.List;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer, with the members the app calls.
 */
public interface YouTubePlayer {

    /** Loads the given video ids as a playlist, starting with the first. */
    void loadVideos(List<String> videoIds);

    /** A view that can be initialized to give a player. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told whether initializing a Provider gave a player. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
