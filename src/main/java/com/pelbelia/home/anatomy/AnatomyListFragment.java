/*
 * Fetches the diagnoses and tests for one anatomy entry and shows them as a two-group expandable
 * list, where each child opens an article or, when offline, offers the saved pages screen.
 * onCreateView reads the "ids" and "name" arguments, shows the progress bar and calls
 * fetchContent. fetchContent runs the request on an IO thread and passes the result to showContent
 * on the main thread. showContent builds the group titles, the child names and parallel id lists,
 * then wires up the PageContentAdapter, a FavouriteClickListener and the list listeners. The
 * bookmark callbacks write csrfHeader and call adapter.notifyDataSetChanged, so showContent must
 * have run before any heart tap.
 */
package com.pelbelia.home.anatomy;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;
import com.pelbelia.offline.OfflineActivity;

import app.core.network.ApiClient;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Anatomy list page
 * Clicking on a li leads to article relating to that topic
 */

public class AnatomyListFragment extends Fragment {
    View rootView;
    PageContentAdapter adapter;
    ExpandableListView expandableList;
    /**
     * Group titles double as the keys of childItems; both titles get different suffixes, so they
     * stay distinct keys even if pageTitle is empty.
     */
    List<String> groupTitles;
    HashMap<String, List<String>> childItems;
    ProgressBarCircularIndeterminate progressBar;

    /**
     * Filled from the "name" argument and prefixed to both group headings.
     */
    String pageTitle = "";

    /**
     * Position of the group expanded last; -1 means none has been expanded yet.
     */
    private int expandedGroup = -1;

    /**
     * Written by BookmarkRequestCallback as "Basic " plus the fetched token, then sent with the
     * toggle request.
     */
    String csrfHeader = "";

    /**
     * Captured in onSubscribe so onDestroyView can cancel a response that is still pending.
     */
    private Disposable contentRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anatomy_systems_second, container, false);

        Bundle args = this.getArguments();
        // The "ids" and "name" keys match those that AnatomySystemsSecondActivity puts into the
        // arguments; getArguments must not return null here.
        String ids = args.getString("ids");
        pageTitle = args.getString("name");

        progressBar = rootView.findViewById(R.id.progressBar);

        // rootView is passed along so showContent can find the list once the response arrives.
        fetchContent(rootView, ids);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a late response from reaching showContent and touching views after they
        // are gone.
        contentRequest.dispose();
    }

    private void fetchContent(View view, String ids) {
        // The bar stays visible until showContent or the error path hides it.
        progressBar.setVisibility(View.VISIBLE);

        // The stored key is sent as the first argument of the content request.
        String base64Key = PreferenceHelper.getString(this.getContext(),"base64key");

        // The network call runs on an IO thread, and results are observed on the main thread,
        // because showContent changes views.
        ApiClient.getInstance().getApiService()
                .getAnatomyContent(base64Key,"application/json", ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnatomyContent>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        contentRequest = disposable;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onNext(AnatomyContent anatomyContent) {
                        Log.d("menulist","pagecontentList"+anatomyContent);
                        // Each emission rebuilds every list and creates a new adapter.
                        showContent(view,anatomyContent);
                    }
                });
    }

    /**
     * Fills two groups, diagnoses first and tests second. The group order is relied on by the
     * child click switch, PageContentAdapter and the bookmark callbacks, which all treat position
     * 0 as diagnoses.
     */
    private void showContent(View view, AnatomyContent anatomyContent) {
        groupTitles = new ArrayList<>();
        childItems = new HashMap<>();

        // Hardcoded group headings
        groupTitles.add(pageTitle+" - Diagnosis List");
        groupTitles.add(pageTitle+" - Tests, Exams or Signs");

        List<String> diagnosisChildren = new ArrayList<>();
        List<String> testChildren = new ArrayList<>();
        List<String> diagnosisIds = new ArrayList<>();
        List<String> testIds = new ArrayList<>();

        // Names are lower-cased and then get an upper-case first letter: "ACUTE PAIN" becomes
        // "acute pain" and then "Acute pain". Each name must have at least one character.
        for(int i = 0; i< anatomyContent.getDiagnoses().size(); i++) {
            String childName = anatomyContent.getDiagnoses().get(i).getItemName().toLowerCase();
            String first = childName.substring(0,1).toUpperCase();
            String sub = childName.substring(1,childName.length());
            String beautify = first+sub;
            diagnosisChildren.add(beautify);

            // diagnosisIds runs parallel to diagnosisChildren, so one child position indexes both.
            String id = anatomyContent.getDiagnoses().get(i).getItemId();
            diagnosisIds.add(id);
        }

        for(int i = 0; i<anatomyContent.getTests().size(); i++) {
            String childName = anatomyContent.getTests().get(i).getTestName().toLowerCase();
            String first = childName.substring(0,1).toUpperCase();
            String sub = childName.substring(1,childName.length());
            String beautify = first+sub;
            testChildren.add(beautify);

            // testIds runs parallel to testChildren in the same way.
            String id = anatomyContent.getTests().get(i).getTestId();
            testIds.add(id);
        }


        // Children are keyed by group title, which is how the adapter looks up each group's rows.
        childItems.put(groupTitles.get(0),diagnosisChildren);
        childItems.put(groupTitles.get(1),testChildren);

        progressBar.setVisibility(View.GONE);

        expandableList = view.findViewById(R.id.lvExp);
        // The adapter also receives anatomyContent so it can read each row's bookmark flag by the
        // same child position.
        adapter = new PageContentAdapter(this.getActivity(),groupTitles,childItems,expandableList, anatomyContent);
        expandableList.setAdapter(adapter);

        adapter.setFavouriteListener(new FavouriteClickListener(this, anatomyContent));

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the default expand and collapse behaviour in place.
                return false;
            }
        });

        // Group Expand Listener - last group that was expanded will be stored,
        // the previously expanded group is collapsed when another one is expanded
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // If group 0 is open and group 1 is expanded, group 0 collapses and 1 is stored.
                // Expanding the stored group again collapses nothing.
                if(expandedGroup!=-1 && groupPosition!=expandedGroup) {
                    expandableList.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
            }
        });

        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Child Click Listener - Last page that takes user to an article
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                int articleId;
                // requireNonNull throws if the fragment is no longer attached to a context.
                if(NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
                    Intent articlePage;

                    // The group picks which id list the child position indexes. Ids are parsed as
                    // ints, so a non-numeric id throws NumberFormatException.
                    switch (groupPosition) {
                        case 0:
                            articleId = Integer.parseInt(diagnosisIds.get(childPosition));
                            articlePage = new Intent(getActivity(),ArticleActivity.class);
                            break;
                        case 1:
                            articleId = Integer.parseInt(testIds.get(childPosition));
                            articlePage = new Intent(getActivity(),ArticleActivity.class);
                            break;
                        default:
                            return false;
                    }

                    // ArticleActivity receives the article id under the "loadsPosition" key.
                    articlePage.putExtra("loadsPosition",articleId);

                    startActivity(articlePage);
                } else {
                    // When offline, a dialog offers to open OfflineActivity instead of the
                    // article.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builder.setMessage("No Internet Connection! Do you want to switch to saved page ?");
                    builder.setCancelable(true);
                    builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                            Intent savedPages = new Intent(getContext(), OfflineActivity.class);
                            startActivity(savedPages);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.cancel();
                        }
                    });

                    builder.create().show();

                }

                // Both branches return false, so the click is not reported as handled.
                return false;
            }
        });
    }
}
