/*
 * Screen that only inflates the profile layout when created; it sets up no views, listeners or
 * data of its own.
 */
package com.pelbelia.home.profile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbelia.R;

public class ProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

    }
}
