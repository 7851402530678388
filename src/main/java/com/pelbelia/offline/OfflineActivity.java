/*
 * Lists the articles saved in the local database and opens the tapped one in ArticleActivity.
 * onCreate binds the layout and starts LoadArticlesTask. That task queries the article DAO on a
 * background thread, then on the main thread builds the title list, installs a new OfflineAdapter
 * and copies the rows into the static articles list. onItemClick reads that same list by position,
 * so taps depend on a finished load. The back button asks whether to go home or exit when a
 * network is available, and otherwise only confirms exit.
 */
package com.pelbelia.offline;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.database.AppDatabase;
import com.pelbelia.home.HomeActivity;

import app.binding.ActivityOfflineBinding;
import app.content.ArticleContentResponse;
import app.core.util.NetworkUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OfflineActivity extends AppCompatActivity implements OfflineAdapter.OnItemClickListener {
    ActivityOfflineBinding binding;
    AppDatabase database;

    /**
     * Sets database before the task starts, because doInBackground reads it through the activity
     * on the worker thread.
     */
    private void loadArticles() {
        database = AppDatabase.getInstance(this);
        new LoadArticlesTask(this).execute();
    }


    private void initData() {
        loadArticles();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The id is the tapped row's first tid value, turned into a string and parsed as an int. A
        // non-numeric value throws NumberFormatException, and an empty tid list throws
        // IndexOutOfBoundsException. The position indexes the static articles list, which holds
        // the rows in the same order as the adapter's titles.
        int tid = Integer.parseInt(articles.get(position).getTids().get(0).getValue().toString());
        Log.d("loadsposid", "loadsposid" + tid);

        Intent intent = new Intent(this, ArticleActivity.class);
        intent.putExtra("loadsPosition", tid);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline);
        database = AppDatabase.getInstance(this);
        initData();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked at the moment of the tap, so the same button can show
                // either dialog during one visit.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OfflineActivity.this, R.style.MyDialogTheme);
                    builder.setMessage("Internet connection is available!  Do you want to switch to home screen ?");
                    builder.setCancelable(true);

                    builder.setPositiveButton("Go Home Screen", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Finishing after starting HomeActivity removes this screen from the
                            // back stack, so pressing back from home does not return here.
                            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                            finish();
                        }
                    });

                    builder.setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Only this activity finishes; any other activities in the task stay
                            // as they are.
                            finish();
                        }
                    });

                    builder.create().show();
                } else {


                    AlertDialog.Builder builder = new AlertDialog.Builder(OfflineActivity.this, R.style.MyDialogTheme);
                    builder.setMessage("Are you sure you want to exit ?");
                    builder.setCancelable(true);

                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                           // The "ok" button finishes the activity, while "Cancel" only closes the
                           // dialog and keeps the list on screen.
                           finish();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    builder.create().show();
                }

            }
        });
    }

    /**
     * Both fields are static, so they outlive the activity. Each load refills articles.
     */
    public static OfflineAdapter currentAdapter;
    public static List<ArticleContentResponse> articles = new ArrayList<>();

    /**
     * A static nested class holds no implicit reference to the activity. The WeakReference lets a
     * destroyed activity be collected while the query is still running.
     */
    private static class LoadArticlesTask extends AsyncTask<Void, Void, List<ArticleContentResponse>> {
        private WeakReference<OfflineActivity> activityRef;

        LoadArticlesTask(OfflineActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected List<ArticleContentResponse> doInBackground(Void... voids) {
            // This returns null when the activity has been collected before the query starts.
            // onPostExecute then does nothing, as it does whenever the activity is gone.
            if (activityRef.get() != null) {
                return activityRef.get().database.getArticleDao().getAll();
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<ArticleContentResponse> savedArticles) {
            if (activityRef.get() == null) {
                return;
            }

            // A null or empty result shows the no-data text and leaves the recycler and the static
            // articles list as they were.
            if (savedArticles != null && savedArticles.size() > 0) {
                List<String> titles = new ArrayList<>();

                for (int i = 0; i < savedArticles.size(); i++) {
                    // Each title is the entry's first name value, so titles and savedArticles share
                    // the same indices.
                    titles.add(savedArticles.get(i).getNames().get(0).getValue().toString());
                }

                activityRef.get().binding.noDataText.setVisibility(View.GONE);
                activityRef.get().binding.recycler.setLayoutManager(new LinearLayoutManager(activityRef.get()));
                // A fresh adapter is built on each load. It is given savedArticles but keeps only
                // the titles, so clicks map back through the static articles list instead.
                currentAdapter = new OfflineAdapter(activityRef.get(), titles, savedArticles);

                currentAdapter.setOnItemClickListener(activityRef.get());

                activityRef.get().binding.recycler.setAdapter(currentAdapter);
                currentAdapter.notifyDataSetChanged();
                // The static list is refilled right after the adapter is set. Both steps run on
                // the main thread, so no tap can be handled between them.
                articles.clear();
                articles.addAll(savedArticles);

            } else {
                activityRef.get().binding.noDataText.setVisibility(View.VISIBLE);
            }

        }
    }
}
