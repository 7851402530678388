/*
 * Loads the tumors data from the API and shows it as a two-group expandable list, with diagnoses
 * first and exams and tests second. onCreateView starts the request through loadTumors. When data
 * arrives on the main thread, populateLists builds display names and matching id lists, creates
 * the TumorsListAdapter and hooks up the bookmark, expand and child-click listeners. When the
 * device is online, a child tap opens ArticleActivity with the item's numeric id; when it is
 * offline, the tap offers the saved pages instead. The request's Disposable is kept so
 * onDestroyView can cancel it.
 */
package com.pelbelia.home.tumors;

import android.annotation.TargetApi;
import android.os.Build;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.core.network.ApiClient;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;
import com.pelbelia.offline.OfflineActivity;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TumorsFragment extends Fragment {

    View rootView;
    TumorsListAdapter adapter;
    List<String> groupTitles;
    HashMap<String,List<String>> childItems;
    ExpandableListView expandableList;
    ProgressBarCircularIndeterminate progressBar;
    /**
     * After a response it holds the same list objects as that response, because the setters store
     * references, so bookmark changes made on the items show in both.
     */
    TumorsResponse tumorsData = new TumorsResponse();
    /**
     * Position of the last expanded group; -1 means none has been expanded yet. Collapsing a group
     * does not reset it.
     */
    private int expandedGroup = -1;
    /**
     * Empty until the first heart tap. BookmarkRequestCallback overwrites it before each bookmark
     * request.
     */
    String csrfHeader = "";
    /**
     * Assigned in onSubscribe, which RxJava calls during subscribe() itself, so it is set before
     * the view can be destroyed.
     */
    private Disposable tumorsRequest;

    // Inflates the fragment layout and starts loading the tumors list.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_anatomy_systems,container,false);
        progressBar = rootView.findViewById(R.id.progressBar);
        loadTumors(rootView, "/tumors");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops any later onNext or onError call, so a late response cannot touch the
        // progress bar or list of a destroyed view.
        tumorsRequest.dispose();
    }

    /**
     * Shows the spinner, then fetches the given path with the stored "base64key" preference;
     * populateLists hides the spinner once data arrives, and a failed request hides it too.
     */
    private void loadTumors(View rootView, String path) {
        progressBar.setVisibility(View.VISIBLE);
        String base64Key =PreferenceHelper.getString(getContext(),"base64key");
        // The call runs on the io scheduler and results arrive on the main thread, which
        // populateLists needs because it changes views.
        ApiClient.getInstance().getApiService().getTumors(base64Key,"application/json",path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new Observer<TumorsResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                tumorsRequest = disposable;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onNext(TumorsResponse apiResponse) {
                Log.d("menulist", "pagecontentList" + apiResponse);
                // apiResponse itself, not tumorsData, goes to the adapter and the bookmark
                // listener, so bookmark changes must be written to it.
                populateLists(rootView, apiResponse);
                tumorsData.setDiagnoses(apiResponse.getDiagnoses());
                tumorsData.setTests(apiResponse.getTests());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Keeps each name list and its id list in the same order, so index i in both refers to the
     * same item, then binds the adapter and listeners to the list view.
     */
    private void populateLists(View rootView,TumorsResponse apiResponse) {
        groupTitles = new ArrayList<>();
        childItems = new HashMap<>();


        // These titles double as keys into childItems. Their order fixes group 0 as diagnoses and
        // group 1 as tests, which both the adapter and the child-click handler depend on.
        groupTitles.add("Diagnoses List");
        groupTitles.add("Exams, Tests & Signs");

        List<String> diagnosisChildren = new ArrayList<>();
        List<String> testChildren = new ArrayList<>();
        final List<String> diagnosisIds = new ArrayList<>();
        final List<String> testIds = new ArrayList<>();

        for (int i = 0; i< apiResponse.getDiagnoses().size();i++){
            // Lower-cases the name and then upper-cases its first character, so "BREAST CANCER"
            // becomes "Breast cancer". The name must be non-null and at least one character long
            // for substring(0, 1).
            String name = apiResponse.getDiagnoses().get(i).getItemName().toLowerCase();
            String firstLetter=name.substring(0, 1);
            String remainingLetters=name.substring(1, name.length());
            String firstLetterCap=firstLetter.toUpperCase();
            name=firstLetterCap+remainingLetters;

            diagnosisChildren.add(name);
            diagnosisIds.add(apiResponse.getDiagnoses().get(i).getItemId());
        }

        for (int i = 0; i< apiResponse.getTests().size();i++){
            // Same capitalisation as above, applied to test names, with the test ids collected in
            // the same order.
            String name = apiResponse.getTests().get(i).getTestName().toLowerCase();
            String firstLetter=name.substring(0, 1);
            String remainingLetters=name.substring(1, name.length());
            String firstLetterCap=firstLetter.toUpperCase();
            name=firstLetterCap+remainingLetters;

            testChildren.add(name);
            testIds.add(apiResponse.getTests().get(i).getTestId());
        }

        childItems.put(groupTitles.get(0),diagnosisChildren);
        childItems.put(groupTitles.get(1),testChildren);

        progressBar.setVisibility(View.GONE);

        expandableList = rootView.findViewById(R.id.lvExp);
        adapter = new TumorsListAdapter(getActivity(), groupTitles, childItems,expandableList,apiResponse);
        expandableList.setAdapter(adapter);

        // The adapter's heart tap calls this listener directly, so it must be registered before
        // the list can be tapped.
        adapter.setOnBookmarkClickListener(new BookmarkClickListener(this, apiResponse));

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the tap unhandled, so ExpandableListView still expands or
                // collapses the group itself.
                return false;
            }
        });

        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open. If group 0 is open and group 1 expands, group 0
                // collapses and 1 is recorded; re-expanding the recorded group collapses nothing.
                if (expandedGroup != -1 && groupPosition != expandedGroup) {
                    expandableList.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
            }
        });
        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener(){
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {

                // requireNonNull throws if the fragment has no context, for example after it has
                // been detached.
                Boolean isOnline = NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getContext()));
                int articleId;
                if(isOnline){
                    if(groupPosition==0){
                        // childPosition indexes the id list that was built in the same order as
                        // the names. The id string must parse as an int, or parseInt throws
                        // NumberFormatException.
                        articleId = Integer.parseInt(diagnosisIds.get(childPosition));
                        Intent articlePage = new Intent(getActivity(), ArticleActivity.class);
                        articlePage.putExtra("loadsPosition",articleId);
                        startActivity(articlePage); }
                    else if(groupPosition==1){
                        articleId = Integer.parseInt(testIds.get(childPosition));
                        Intent articlePage = new Intent(getActivity(), ArticleActivity.class);
                        articlePage.putExtra("loadsPosition",articleId);
                        startActivity(articlePage); }
                    else {
                        return false; } }

                else{
                    // Offline: a cancelable dialog offers to open OfflineActivity or to cancel.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builder.setMessage("No Internet Connection! Do you want to switch to saved page ?");
                    builder.setCancelable(true);
                    builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent savedPages = new Intent(getContext(), OfflineActivity.class);
                            startActivity(savedPages); } });

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }); builder.create().show();

                }
                // Every branch returns false, so the click is never reported as consumed.
                return false;
            }
        });

    }
}
