package com.pelbelia.home.profile;

import android.os.Bundle;

import androidx.appcompat.app.c_2;

import com.pelbelia.R;

/**
 * Shows the profile layout and nothing else; it has no state or listeners of its own.
 */
public class ProfileActivity extends c_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

    }
}
