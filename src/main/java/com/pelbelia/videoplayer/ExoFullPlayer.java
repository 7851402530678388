/*
 * Plays one video full screen in landscape. onCreate registers a call-state listener, hides the
 * system bars and runs setupPlayer, which locks the orientation, keeps the screen on and reads
 * "video_url" from the intent extras. If the container is empty, setupPlayer adds a
 * VideoPlayerFragment carrying that URL. Back presses go to that fragment first when it implements
 * BackHandler. The call listener only shows a toast when the phone rings and is unregistered in
 * onDestroy.
 */
package com.pelbelia.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.util.Util;
import com.pelbelia.R;

public class ExoFullPlayer extends AppCompatActivity implements View.OnClickListener {

    TelephonyManager telephonyManager;
    /**
     * Static, so it is shared by every instance, overwritten by each setupPlayer call, and keeps
     * its last value after this activity is gone.
     */
    static String videoUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ExoFullPlayer", ExoFullPlayer.class.getSimpleName());
        callStateListener = new CallStateListener(getApplicationContext());
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        hideSystemUi();
        setupPlayer();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flags are re-applied on every resume.
        hideSystemUi();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops call-state callbacks; without this, the telephony service keeps calling a listener
        // that refers to a destroyed activity.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
    }

    CallStateListener callStateListener;

    public class CallStateListener extends PhoneStateListener {

        private Context context;

        CallStateListener(Context context) {
            Log.i("CallRecorder", "PhoneListener constructor");
            this.context = context;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only ringing is handled; idle and off-hook states do nothing, and playback is not
            // paused here.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                Log.d("CallRecorder", "CALL_STATE_RINGING");
                Toast.makeText(context, "Ringing", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setupPlayer() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.exo_full_view);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getExtras() returns null when the intent has no extras, which makes this line throw, so
        // the caller must pass extras; a missing "video_url" key gives null.
        videoUrl = getIntent().getExtras().getString("video_url");
        Util.getUserAgent(this, "PelbeLiaExoplayer");
        // A recreated activity keeps the restored fragment, which resumes at its saved position.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            showVideoFragment(new VideoPlayerFragment(), videoUrl);
        }


    }


    /**
     * replace drops any fragment already in the container, and commit runs later, so the fragment
     * is attached after this method returns.
     */
    private void showVideoFragment(Fragment fragment, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", url);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }

    public void hideSystemUi() {
        final View decorView = getWindow().getDecorView();
        // IMMERSIVE without STICKY lets a swipe bring the bars back and clears these flags, so the
        // bars stay visible until hideSystemUi runs again.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                        | View.SYSTEM_UI_FLAG_IMMERSIVE

                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The activity's default back runs unless the fragment implements BackHandler and returns
        // true; a handler returning false lets the activity close as usual.
        if (!(fragment instanceof BackHandler
                && ((BackHandler) fragment).handleBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
