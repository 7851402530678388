/*
 * Acts as the entry screen, routing by two stored flags. Once the first run is marked complete,
 * onCreate sends logged-in users to the home screen, or to the offline screen when there is no
 * network, and everyone else to login and register, then finishes. On a first run it stays,
 * underlines the description text and waits for the start button. That button records the first
 * run as complete before opening login.
 */
package com.pelbelia.intro;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.ActivityIntroBinding;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.home.HomeActivity;
import com.pelbelia.loginandregister.LoginAndRegisterActivity;
import com.pelbelia.offline.OfflineActivity;

public class IntroActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityIntroBinding introBinding;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_Start) {
            // Setting the flag before leaving means later launches take the routing branch in
            // onCreate and skip this screen.
            PreferenceHelper.putBoolean(getApplicationContext(), "firstruncompleted", true);
            startActivity(new Intent(getApplicationContext(), LoginAndRegisterActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        introBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        boolean isFirstRunCompleted = PreferenceHelper.getBoolean(getApplicationContext(), "firstruncompleted");
        boolean isLoggedIn = PreferenceHelper.getBoolean(getApplicationContext(), "UserLoggedIn");
        if (isFirstRunCompleted) {
            if (isLoggedIn) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                } else {
                  startActivity(new Intent(getApplicationContext(), OfflineActivity.class));
                }
            } else {
                startActivity(new Intent(getApplicationContext(), LoginAndRegisterActivity.class));
            }
            // Finishing drops the intro from the back stack, so Back from the next screen does not
            // return here, though the lines below still run.
            finish();
        }
        introBinding.btnStart.setOnClickListener(this);

        SpannableString content = new SpannableString("Our primary resource is Hand Surgery Source 3.0 with 254 Diagnostics Chapters 160 Exam Section 25 Lab & Imaging Sections with supporting images and video references.");
        // The span runs from 0 to content.length(), so the whole sentence is underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        introBinding.textView.setText(content);
    }
}
