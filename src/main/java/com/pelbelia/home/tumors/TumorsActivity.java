/*
 * Host screen for the tumors list. On creation it inflates its layout, puts a new TumorsFragment
 * into the container view and makes the back image close the activity.
 */
package com.pelbelia.home.tumors;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelia.R;

public class TumorsActivity extends AppCompatActivity {

    /**
     * Replaces whatever fragment sits in R.id.container with the given one; commit() schedules the
     * transaction rather than running it at once.
     */
    private void loadFragment(Fragment fragment)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tumors);

        loadFragment(new TumorsFragment());

        ImageView backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity returns to the screen beneath it.
                finish();
            }
        });
    }
}
