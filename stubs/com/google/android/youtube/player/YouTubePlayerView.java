package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain video area. initialize
 * hands a player to the listener at once; loading videos shows the id of the first loaded video and
 * names the loaded ids in the content description.
 * No video is fetched or decoded.
 */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private final List<String> loadedVideos = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored and wasRestored is always false. The library instead connects to
        // the YouTube service and may report a failure, such as an invalid key.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideos(List<String> videoIds) {
                loadedVideos.clear();
                loadedVideos.addAll(videoIds);
                setContentDescription("Loaded " + String.join(", ", videoIds));
                invalidate();
            }
        }, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loadedVideos.isEmpty()) {
            canvas.drawText("Video " + loadedVideos.get(0) + " (1/" + loadedVideos.size() + ")",
                    textPaint.getTextSize(), getHeight() / 2f, textPaint);
        }
    }
}
