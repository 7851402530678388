/*
 * Shows a title above a single video. onCreate reads the "url" and "title" extras and sets the
 * title text. On first creation only, it adds a VideoPlayerFragment, passing the URL under the
 * "video_url" argument key that ExoFullPlayer also uses.
 */
package com.pelbelia.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelia.R;

public class VideoPlayerActivity extends AppCompatActivity {

    String url;
    String title;

    private void showVideoFragment(Fragment fragment, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", url);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and that null would reach the
        // fragment's arguments unchanged.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        TextView titleText = findViewById(R.id.title);
        titleText.setText(title);
        // A recreated activity keeps the restored fragment, which resumes at its saved position.
        if (savedInstanceState == null) {
            showVideoFragment(new VideoPlayerFragment(), url);
        }
    }
}
