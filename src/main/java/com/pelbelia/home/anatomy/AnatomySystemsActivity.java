/*
 * Hosts AnatomySystemsFragment in the container view and closes itself when the back image is
 * tapped.
 */
package com.pelbelia.home.anatomy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelia.R;

public class AnatomySystemsActivity extends AppCompatActivity {

    /**
     * replace removes any fragment already in R.id.container, and commit applies the change
     * asynchronously.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set first, because both the container and the back button come from
        // it.
        setContentView(R.layout.activity_anatomy_systems);

        this.loadFragment(new AnatomySystemsFragment());

        ImageView backbtn = findViewById(R.id.backbtn);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

    }
}
