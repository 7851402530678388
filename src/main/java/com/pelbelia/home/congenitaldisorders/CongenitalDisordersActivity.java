/*
 * Builds the congenital disorders screen. It inflates the layout, puts a new
 * CongenitalDisordersFragment in the container and wires the back image to finish the activity.
 */
package com.pelbelia.home.congenitaldisorders;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelia.R;

/**
 * Hosts CongenitalDisordersFragment in R.id.container, with a back button that closes this screen.
 */
public class CongenitalDisordersActivity extends AppCompatActivity {

    /**
     * Replaces whatever is in R.id.container without adding to the back stack, so the system back
     * key leaves the activity instead of returning to an earlier fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        // commit() schedules the transaction on the main thread rather than running it at once, so
        // the fragment is not yet attached when onCreate continues.
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congential_disorders);
        // Runs on every onCreate, including after recreation, so any restored fragment in the
        // container is swapped for a fresh one.
        replaceFragment(new CongenitalDisordersFragment());

        // findViewById returns null if the layout lacks R.id.backbtn, and the next line would then
        // throw.
        ImageView backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity, which returns to whatever screen started it.
                finish();
            }
        });
    }
}
