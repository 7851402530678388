/*
 * Shows the entry name from the launching intent as the title and hosts AnatomyListFragment,
 * passing the same "ids" and "name" extras on as fragment arguments. The back image finishes the
 * activity.
 */
package com.pelbelia.home.anatomy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelia.R;

import java.util.Objects;

public class AnatomySystemsSecondActivity extends AppCompatActivity {

    /**
     * Arguments must be attached before the commit, because AnatomyListFragment reads "ids" and
     * "name" in onCreateView.
     */
    private void loadFragment(Fragment fragment, String ids,String name) {
        Bundle args = new Bundle();
        args.putString("ids",ids);
        args.putString("name",name);

        fragment.setArguments(args);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_anatomy_systems_second);

        // requireNonNull fails fast when the activity is started without extras; the next line
        // relies on that check.
        String ids = Objects.requireNonNull(getIntent().getExtras()).getString("ids");
        String name = getIntent().getExtras().getString("name");

        TextView title = findViewById(R.id.title);
        title.setText(name);

        // The title and the fragment's group headings both come from the same name.
        this.loadFragment(new AnatomyListFragment(),ids,name);

        ImageView backbtn = findViewById(R.id.backbtn);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

    }
}
