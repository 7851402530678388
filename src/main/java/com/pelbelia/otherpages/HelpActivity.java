/*
 * Inflates the help layout through data binding and wires its back button to end the activity.
 */
package com.pelbelia.otherpages;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelbelia.R;

import app.binding.ActivityHelpBinding;

/**
 * Help page: a title bar whose back button closes the screen.
 */
public class HelpActivity extends AppCompatActivity {
    ActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inflates activity_help, sets it as the content and returns the generated
        // binding, whose backButton field maps the view with that id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity without setting a result, returning to whatever screen
                // started it.
                finish();
            }
        });
    }
}
