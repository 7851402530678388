/*
 * This activity plays a list of YouTube videos full screen. onCreate reads the urls string list
 * from the launching intent, then starts initializing the player view with the key from ApiKeys.
 * Playback of the list begins only in the success callback, and nothing happens on failure.
 */
package com.pelbelia.article.article;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import app.config.ApiKeys;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.pelbelia.R;

import java.util.ArrayList;

public class YoutubeFullScreenPlayer extends YouTubeBaseActivity {
    YouTubePlayerView playerView;
    Boolean largeText = false;
    YouTubePlayer.OnInitializedListener playerListener;
    ArrayList<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_full_screen_player);
        Intent intent = getIntent();
        // The extra is null when the intent carries no urls list, and the success callback checks
        // for that.
        urls = intent.getStringArrayListExtra("urls");
        playerView = findViewById(R.id.YoutubView);
        TextView titleView = findViewById(R.id.titleContent);
        if (largeText) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        playerListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // A new copy of the list is handed to the player, so later changes to urls do not
                // reach it.
                if (urls != null)
                    player.loadVideos(new ArrayList<>(urls));
            }
        };
        // Initialization finishes asynchronously and reports through playerListener, which must be
        // set before this call.
        playerView.initialize(ApiKeys.getApiKey(), playerListener);
    }
}
