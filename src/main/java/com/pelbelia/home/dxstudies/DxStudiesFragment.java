/*
 * Shows a one-group expandable list of diagnostic study pages fetched from the network, with an
 * A–Z letter strip that scrolls the list and highlights the tapped letter. onCreateView inflates
 * the layout, starts the request through loadPages, highlights A and binds the 26 letter views to
 * onClick. When the response reaches the main thread, populateList rebuilds the labels, ids,
 * adapter and list listeners, and onNext then copies the same response into pages. onClick scans
 * pages for the first raw name that starts with the tapped letter and posts a scroll to that row.
 * Tapping a row opens the article by its numeric id if the network check passes, and otherwise
 * offers the saved pages; onDestroyView disposes the pending request.
 */
package com.pelbelia.home.dxstudies;

import android.annotation.SuppressLint;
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.core.network.ApiClient;
import app.binding.FragmentDxStudiesBinding;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.home.model.Bookmark;
import com.pelbelia.offline.OfflineActivity;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implementing View.OnClickListener lets one onClick switch serve all 26 letter views. The list
 * rows and the group header get their own anonymous listeners inside populateList instead.
 */
public class DxStudiesFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated binding, kept so loadPages can hand it on to populateList, which looks
     * up the expandable list inside it once the data arrives.
     */
    View rootView;
    /**
     * Assigned first in onCreateView, before loadPages, the initial highlight and
     * bindClickListeners read it. Every later use (progress bar, count text, the 26 letter views)
     * goes through this one binding.
     */
    FragmentDxStudiesBinding binding;
    /**
     * Replaced by a new adapter on every populateList call; after that call it is only used to
     * attach the heart click listener.
     */
    PageListAdapter adapter;
    /**
     * Null until the first response reaches populateList, which finds it in the root view. Code
     * that reads it before then throws NullPointerException, so anything that uses it must first
     * know a response has been shown.
     */
    ExpandableListView listView;
    /**
     * This holds exactly one title, added in populateList; group 0 is the only group.
     */
    List<String> groupTitles;
    /**
     * Child ids in list order, parallel to the children built in populateList.
     */
    List<String> pageIds = new ArrayList<>();
    /**
     * Maps the single group title to that group's display labels. populateList recreates it on
     * each call, so it never mixes labels from two responses.
     */
    HashMap<String, List<String>> childMap;
    /**
     * Copy of the latest response in server order. populateList empties it and onNext refills it
     * straight after, so its length equals the number of rows, and onClick scans it by raw name to
     * find where to scroll.
     */
    List<Bookmark> pages = new ArrayList<>();
    String csrfHeader = "";
    /**
     * Handle to the running fetch. The Observable contract calls onSubscribe before onNext or
     * onError, so it is set before any result can arrive, and onDestroyView uses it to stop
     * delivery.
     */
    private Disposable pagesRequest;

    /**
     * The progress bar is made visible here and hidden in populateList, or in the error callback if
     * the request fails.
     */
    private void loadPages(View root, String slug) {
        // Shown before the request is made. The only hides are in populateList on success and in
        // onError on failure, so if neither callback runs, the bar stays visible.
        binding.progressBar.setVisibility(View.VISIBLE);
        // The value saved under this preference key is read fresh on every load and sent as the
        // first argument of fetchPages, ahead of a JSON content type and the slug.
        String base64Key = PreferenceHelper.getString(getContext(), "base64key");
        // subscribeOn moves the network work to the io scheduler, and observeOn sends every
        // callback back to the main thread. That second step is required because onNext and
        // onError change views, which must happen on the main thread. It also means no callback
        // can run inside loadPages itself; each one is posted and runs after the current
        // main-thread work has finished.
        ApiClient.getInstance().getApiService().fetchPages(base64Key, "application/json", slug).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Bookmark>>() {
            // Nothing to do on completion, because populateList has already hidden the progress
            // bar when the data arrived.
            @Override
            public void onComplete() {

            }
            // Saving the disposable here is the only way this class gets hold of the subscription,
            // since subscribe with an Observer returns nothing.
            @Override
            public void onSubscribe(Disposable disposable) {
                pagesRequest = disposable;
            }
            @Override
            public void onError(Throwable error) {
                // The list, the count text and pages are left as they were.
                error.printStackTrace();
                // Hiding the bar here pairs with the show in loadPages, so a failed request does
                // not leave the spinner up over an empty list.
                binding.progressBar.setVisibility(View.GONE);
                // The toast text is fixed and does not include the cause; the cause only appears
                // in the stack trace printed just before.
                Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
            }
            // Receives the whole list as a single emission. Both the rows and pages are built from
            // this one list, which is what keeps row positions and pages indices in step.
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onNext(List<Bookmark> response) {
                // The log line concatenates the list, so it shows whatever each element's toString
                // produces.
                Log.d("menulist", "pagecontentList" + response);
                // The list is built from the response first. pages is filled afterwards, and
                // onClick depends on that order.
                populateList(root, response);
                // pages is appended only after populateList has assigned listView. So whenever
                // onClick finds entries in pages, listView is already set; onClick touches
                // listView only inside its loop over pages. pages keeps the response order, so
                // index i here is child i in the list.
                pages.addAll(response);
            }
        });
    }

    /**
     * Rebuilds everything shown from items: the labels, the parallel id list, the adapter, the
     * count text and every list listener. It runs on the main thread through the observeOn in
     * loadPages. Each name must be non-null and at least one character long. A null name throws
     * NullPointerException at toLowerCase, and an empty one makes substring(0, 1) throw
     * StringIndexOutOfBoundsException, in both cases before the progress bar is hidden. A second
     * call replaces all state left by the first, so reloads do not pile up.
     */
    @SuppressLint("SetTextI18n")
    private void populateList(View root, List<Bookmark> items) {
        // Both collections are recreated on every call, so the group and child labels always
        // reflect only the latest items.
        groupTitles = new ArrayList<>();
        // A fresh map on each call means the map passed to the new adapter never shares an
        // instance with the one passed on an earlier call.
        childMap = new HashMap<>();
        // pageIds is created once with the fragment and cleared here rather than recreated.
        // Emptying it first keeps ids from an earlier response from being followed by the new
        // ones.
        pageIds.clear();
        // pages is emptied here and refilled by onNext right after this method returns. If the
        // fragment's view is created again and a second response arrives, this clear stops the new
        // entries from being appended after the old ones. Without it, onClick would search stale
        // names and compute positions that no longer match the rows.
        pages.clear();
        // The one group title. It is also the key under which the labels are stored in childMap
        // below.
        groupTitles.add("Diagnostic Studies");
        // Display labels in response order, one per item, built fresh on each call.
        List<String> childItems = new ArrayList<>();
        // Each pass adds exactly one label and one id, so after the loop childItems, pageIds and
        // items all have the same length, for example 12 of each for a 12-entry response.
        for (int i = 0; i < items.size(); i++) {
            // Lowercasing the whole name first means only the first character ends up upper case.
            // For example, "bLOOD CULTURE" becomes "blood culture", then "B" plus "lood culture"
            // gives "Blood culture".
            String name = items.get(i).getName().toLowerCase();
            String firstLetter = name.substring(0, 1);
            // substring(1, length) is empty for a one-character name, so "x" becomes "X" with
            // nothing after it.
            String restLetters = name.substring(1, name.length());
            // Both case changes use the device's default locale, because the no-argument
            // toLowerCase and toUpperCase do. Only the label changes; the Bookmark's own name
            // stays as the server sent it.
            String label = firstLetter.toUpperCase() + restLetters;
            childItems.add(label);
            // pageIds is kept in the same order as childItems, so child i and pageIds entry
            // i describe the same Bookmark.
            pageIds.add(items.get(i).getId());
        }
        // With a single group, this one entry is all childMap ever holds, keyed by the same string
        // that was just added as the group title.
        childMap.put(groupTitles.get(0), childItems);
        // Hidden only once the labels are built. If the loop above throws on a bad name, this line
        // is never reached and the bar stays visible.
        binding.progressBar.setVisibility(View.GONE);
        // Looked up in the root that onCreateView built and loadPages passed along. Assigning the
        // field here is what lets the collapse listener and onClick use the list later.
        listView = root.findViewById(R.id.lvExp);
        // The adapter gets the same items, so adapter rows and items indices line up.
        adapter = new PageListAdapter(getActivity(), groupTitles, childMap, listView, items, pageIds);
        // For example, 12 entries show "Displaying 12 items". The count is items.size(), not
        // the size of pages.
        binding.countText.setText("Displaying " + items.size() + " items");
        // The adapter must be in place before expandGroup below, since expanding refers to a group
        // the adapter supplies.
        listView.setAdapter(adapter);
        // Expanding group 0 in code places child i at flat position i + 1 at once, and the letter
        // scrolls in onClick rely on that arithmetic. A user who taps the header collapses the
        // group again, and the children are then no longer at those positions.
        listView.expandGroup(0);
        // The heart click listener handed to the adapter is built from the same items as the
        // rows.
        adapter.setFavouriteClickListener(new BookmarkClickListener(this, items));
        // Returning false leaves header taps to the list's own handling, so tapping the header
        // toggles the group open or closed.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view,
                                        int groupPosition, long id) {
                return false;
            }
        });
        // No work on expand; the list's default expansion is the whole effect.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // With one group, groupPosition is always 0, which is also the header's flat
                // position. So after a collapse, the list glides the header to the top over 1000
                // ms.
                listView.smoothScrollToPositionFromTop(groupPosition, 0, 1000);
            }
        });
        // The listener captures this call's items, so each reload installs a listener that
        // resolves taps against the newest list, not an older one.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view,
                                        int groupPosition, final int childPosition, long id) {
                // requireNonNull throws NullPointerException if getContext() yields null, before any
                // network check runs.
                if (NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
                    // childPosition indexes items directly because there is only one group. The
                    // id must parse as an int, e.g. "42" gives 42. A non-numeric id throws
                    // NumberFormatException.
                    int loadsPosition = Integer.parseInt(items.get(childPosition).getId());
                    // The article screen is started from this fragment's activity, with the parsed
                    // id as its only extra.
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    // The id goes in as an int under the "loadsPosition" key. For a row whose id
                    // is "42", the extra holds 42.
                    intent.putExtra("loadsPosition", loadsPosition);
                    startActivity(intent);
                } else {
                    // Runs only when the network check above reports no connection. The dialog
                    // reads getContext() again, and the custom style sets its look.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builder.setMessage("No Internet Connection! Do you want to switch to saved pages ?");
                    // Cancelable means back or a tap outside closes the dialog with no action, the
                    // same outcome as Cancel.
                    builder.setCancelable(true);
                    // The positive button moves the user to the offline screen instead of the
                    // article they tapped.
                    builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the offline screen on top of the current activity; this
                            // fragment and its list stay as they are underneath.
                            startActivity(new Intent(getContext(), OfflineActivity.class));
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only dismisses. The tapped row is not remembered, so the user
                            // must tap it again once the connection is back.
                            dialog.cancel();
                        }
                    });
                    // The dialog is built and shown on each offline tap, so tapping several rows
                    // while offline opens several dialogs.
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                // Returning false reports the click as not consumed, whichever branch ran. The
                // article launch or the dialog has already happened by this point.
                return false;
            }
        });
    }

    /**
     * Order matters here: the binding is inflated first because loadPages, the initial highlight
     * and bindClickListeners all read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dx_studies, container, false);
        // The same root is both returned to the framework and passed to loadPages, so populateList
        // finds the list inside the view that is actually on screen.
        rootView = binding.getRoot();
        // The request is started before the click listeners are bound, and the list fills in
        // asynchronously. A tap before the response arrives finds pages empty, so no scroll is
        // posted and only the highlights change.
        loadPages(rootView, "/studies");
        // Marks A as selected on first display without scrolling. The other 25 letters keep the
        // backgrounds the layout gives them until a letter is tapped.
        binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderyellow));
        // Binding after loadPages is safe because observeOn always posts callbacks to the main
        // thread's queue, so no response can be handled before this method returns.
        bindClickListeners();
        return rootView;
    }

    /**
     * Tied to the view's lifetime rather than the fragment's, because the callbacks write into
     * this view's binding.
     */
    @Override
    public void onDestroyView() {
        // The superclass call comes first, and the disposal follows on the same main thread. Any
        // result already queued but not yet delivered is dropped once dispose runs.
        super.onDestroyView();
        // Disposing stops a late response from reaching populateList or onError after the views
        // are gone. A later onCreateView starts a fresh request and stores its new disposable in
        // this same field.
        pagesRequest.dispose();
    }

    /**
     * This fragment is the listener for all 26 fields, letterA through letterZ. Each one's id needs
     * a matching case in onClick; an id with no case falls to default and nothing happens.
     */
    private void bindClickListeners() {
        // All 26 letters share this fragment as their listener, so one onClick switch holds every
        // letter's behaviour.
        binding.letterA.setOnClickListener(this);
        binding.letterB.setOnClickListener(this);
        binding.letterC.setOnClickListener(this);
        binding.letterD.setOnClickListener(this);
        binding.letterE.setOnClickListener(this);
        binding.letterF.setOnClickListener(this);
        binding.letterG.setOnClickListener(this);
        binding.letterH.setOnClickListener(this);
        binding.letterI.setOnClickListener(this);
        binding.letterJ.setOnClickListener(this);
        binding.letterK.setOnClickListener(this);
        binding.letterL.setOnClickListener(this);
        binding.letterM.setOnClickListener(this);
        binding.letterN.setOnClickListener(this);
        binding.letterO.setOnClickListener(this);
        binding.letterP.setOnClickListener(this);
        binding.letterQ.setOnClickListener(this);
        binding.letterR.setOnClickListener(this);
        binding.letterS.setOnClickListener(this);
        binding.letterT.setOnClickListener(this);
        binding.letterU.setOnClickListener(this);
        binding.letterV.setOnClickListener(this);
        binding.letterW.setOnClickListener(this);
        binding.letterX.setOnClickListener(this);
        binding.letterY.setOnClickListener(this);
        binding.letterZ.setOnClickListener(this);
    }

    // Scrolls to the first entry starting with the tapped letter (offset by one for the group header)
    // and highlights that letter while resetting all others.
    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id against R.id.a through R.id.z. Every case has the
        // same three steps: find the first page whose raw name starts with that upper-case letter,
        // post a scroll to its row, then turn that case's letter view yellow and the other 25
        // black.
        switch (view.getId()) {
            case R.id.a:
                // The loop runs over pages, not items. It finds nothing until the first
                // response has been appended.
                for (int i = 0; i < pages.size(); i++) {
                    // The copy is needed because the Runnable can only capture an effectively
                    // final local, while i keeps changing and is overwritten just below.
                    final int matchIndex = i;
                    // The test uses the raw name from the response, not the capitalized label
                    // shown in the row, and it is case-sensitive: a name starting with "a" does
                    // not match 'A'. An empty name would throw StringIndexOutOfBoundsException
                    // here.
                    if (pages.get(i).getName().charAt(0) == 'A') {
                        // Posting defers the scroll to a later turn of the main thread's queue, so
                        // it runs after this handler and the background changes below have
                        // finished.
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The flat list position is matchIndex + 1 because position 0 is the
                                // group header. Child i sits at i + 1 only while group 0 is
                                // expanded, which populateList does. For example, a first 'A' name
                                // at index 0 scrolls to position 1. The offset of 0 puts the row
                                // at the top, and 1000 is the scroll duration in milliseconds.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Setting i to the size ends the loop after the first match, so only one
                        // scroll is posted. Without it, every later 'A' name would post its own
                        // scroll, and the last one would win, landing on the last 'A' entry
                        // instead of the first.
                        i = pages.size();
                    }
                }
                // The highlight changes whether or not a match was found. With no 'A' names, the
                // letter still turns yellow but the list stays where it was.
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                // Each of the other 25 letters is reset, so exactly one letter is yellow after the
                // tap, whichever one was selected before.
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Same search as the A case, for 'B'. For example, with pages named "Angiography",
            // "Biopsy", "Bone scan", the loop matches at index 1, posts a scroll to flat position
            // 2, sets i to 3 and stops, so "Bone scan" is never checked.
            case R.id.b:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'B') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Without this early exit, the "Bone scan" match in the example above
                        // would post a second scroll to position 3, and the list would end on that
                        // row instead of the first B row.
                        i = pages.size();
                    }
                }
                // letterB is painted only after the search. The 25 resets that follow cover A and
                // C through Z, so no letter view is written twice.
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'C'. If "Cardiac echo" is at index 0, the target is flat position 1,
            // the row just below the group header.
            case R.id.c:
                // When pages is still empty because no response has arrived, this loop body never
                // runs, so listView, which may still be null, is never read.
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'C') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterC turns yellow, and the reset list skips only letterC. Because each letter
                // view is set exactly once, the order of these lines does not matter.
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'D'. If pages holds 40 entries and the first 'D' name is at index 9,
            // the posted scroll targets flat position 10, and the loop ends with i set to 40.
            case R.id.d:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    // Only the first character is compared, so "D-dimer" matches just as "Doppler"
                    // does. Whatever follows the first letter plays no part.
                    if (pages.get(i).getName().charAt(0) == 'D') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // The selected letter is set first and the others after it, so after this case
                // letterD is the only yellow letter.
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'E'. The target position assumes group 0 is expanded. If the user has
            // collapsed it by tapping the header, flat position i + 1 no longer refers to child i.
            case R.id.e:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    // A lowercase first letter, as in "echocardiogram", fails this test even
                    // though its row label reads "Echocardiogram", because populateList
                    // capitalizes only the label.
                    if (pages.get(i).getName().charAt(0) == 'E') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterE becomes the only yellow letter, even when the search above found nothing
                // to scroll to.
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'F'. Pages are scanned in response order, so "first" means first in
            // server order. If the server list is not sorted, the match may not be the
            // alphabetically first 'F' name.
            case R.id.f:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'F') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Once a match is found, i jumps to the end, so later entries are never
                        // read in this tap.
                        i = pages.size();
                    }
                }
                // letterF is painted yellow right away, before the posted scroll starts, so the
                // highlight appears before the list begins to move.
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'G'. Tapping G again repeats the whole search from index 0 and posts a
            // scroll to the same target position.
            case R.id.g:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    // Each entry's name is fetched and checked in turn, so the cost grows with the
                    // number of entries before the first 'G' name.
                    if (pages.get(i).getName().charAt(0) == 'G') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // The reset lines cover A to F and H to Z, so after this case exactly one letter
                // shows the yellow border.
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'H'. The 1000 passed to the scroll is a duration in milliseconds, so
            // the list glides for about a second to the matching row.
            case R.id.h:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'H') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Leaving the loop here means a page list with three 'H' names still gets
                        // only one posted scroll.
                        i = pages.size();
                    }
                }
                // letterH turns yellow and all other letters turn black, whether or not a row
                // starting with 'H' was found.
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'I'. If no name starts with 'I', the loop runs to the end without
            // posting anything, and only the highlight below changes.
            case R.id.i:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    // The loop variable named i is a plain local counter and has nothing to do
                    // with the case label R.id.i.
                    if (pages.get(i).getName().charAt(0) == 'I') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterI is the only letter set to the yellow drawable in this case; the other 25
                // get the black one.
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'J'. Names are compared as stored, so a name with a leading space
            // before the J is not found under 'J', because its first character is the space.
            case R.id.j:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'J') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // The jump to pages.size() makes the next i < pages.size() check fail, so
                        // the loop ends after this first match.
                        i = pages.size();
                    }
                }
                // The highlight always follows the search, so the yellow border moves to J even
                // when no 'J' row exists.
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'K'. The index found here is into pages, which onNext filled from the
            // same response as the rows, so index 5 is the sixth row and the scroll targets flat
            // position 6.
            case R.id.k:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'K') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // A later 'K' name never replaces the first match, because the loop stops
                        // here.
                        i = pages.size();
                    }
                }
                // letterK turns yellow, and every letter that is not K is reset to black.
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'L'. The search keeps no memory of earlier taps, so repeated taps
            // always land on the first 'L' entry rather than stepping through the 'L' entries.
            case R.id.l:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'L') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Stopping at the first hit keeps the posted target fixed at the earliest
                        // 'L' row in server order.
                        i = pages.size();
                    }
                }
                // The reset lines run through all letters except L, so the previous selection,
                // wherever it was, goes back to black.
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'M'. Names whose first character is an accented or non-Latin letter
            // never equal 'M' or any other case's letter, so such entries can only be reached by
            // scrolling by hand.
            case R.id.m:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'M') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // The posted Runnable has already captured matchIndex, so changing i here
                        // does not change the target.
                        i = pages.size();
                    }
                }
                // letterM becomes the single yellow letter, and the strip no longer shows the
                // previous choice.
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'N'. With "Nerve conduction" at index 14 and "Nuclear scan" at 15, the
            // loop stops at 14 and the list scrolls to flat position 15.
            case R.id.n:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'N') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Leaving the loop at index 14 in that example means the entry at 15 is
                        // never compared.
                        i = pages.size();
                    }
                }
                // letterN is painted yellow, and the 25 lines after it paint every other letter
                // black.
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'O'. Names that begin with a digit, such as "24-hour urine test", match
            // no letter case and can only be reached by scrolling by hand.
            case R.id.o:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'O') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // The single early exit means one tap posts at most one scroll.
                        i = pages.size();
                    }
                }
                // letterO turns yellow straight away, while the scroll, if any, starts only on a
                // later turn of the main thread's queue.
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'P'. The Runnable reads listView when it runs, not when it is posted.
            // listView is reassigned only in populateList, so it is the same list unless a new
            // response is handled in between.
            case R.id.p:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'P') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Breaking out here keeps later 'P' entries from queueing extra scrolls
                        // behind this one.
                        i = pages.size();
                    }
                }
                // The selected letter gets the yellow border and all others the black one, so
                // exactly one letter is marked after this case.
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'Q'. When no name starts with 'Q', i reaches pages.size() through its
            // own increments, and the early-exit assignment below is never reached.
            case R.id.q:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'Q') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // This line runs only on a match; on a miss, the loop condition ends the
                        // loop instead.
                        i = pages.size();
                    }
                }
                // The strip marks Q even when nothing was found, so the highlight shows the last
                // tapped letter, not whether a row was found.
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'R'. The early exit works through the loop condition. With 30 pages and
            // a match at index 4, i is set to 30, the increment makes it 31, and 31 < 30 fails.
            case R.id.r:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    // As in the other cases, the compared character is the first one of the raw
                    // server name, not of the re-cased label.
                    if (pages.get(i).getName().charAt(0) == 'R') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterR turns yellow, and every other letter, including any still yellow from
                // before, turns black.
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'S'. The test is a single char equality, so it checks one UTF-16 unit:
            // only a plain Latin capital S in the first position matches.
            case R.id.s:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'S') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Once the first 'S' row is found, the loop ends, so the posted scroll
                        // targets that row and no other.
                        i = pages.size();
                    }
                }
                // The tapped letter's highlight is set before the resets, and each view is set
                // once, so the strip ends with S alone in yellow.
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'T'. Only row positions matter here; the ids in pageIds and the
            // Bookmark ids play no part in letter scrolling.
            case R.id.t:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'T') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Ending the loop here leaves i at pages.size() plus one after the
                        // increment, which fails the check at once.
                        i = pages.size();
                    }
                }
                // letterT is marked, and the remaining 25 letters are cleared to the black border.
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'U'. The offset of 0 places the matching row's top edge at the list's
            // top edge.
            case R.id.u:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'U') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // A single posted scroll per tap is kept by this assignment, even when
                        // many names start with 'U'.
                        i = pages.size();
                    }
                }
                // After this case the strip shows U as the selected letter, however many 'U' rows
                // there are.
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'V'. If the only 'V' entry is the last of 25 pages, at index 24, the
            // target is flat position 25, the final row of the expanded list.
            case R.id.v:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'V') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // In that example, i becomes 25 here, matching pages.size(), so the loop
                        // stops.
                        i = pages.size();
                    }
                }
                // letterV turns yellow, and the lines after it return every other letter to black.
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'W'. Because scrolls are posted, a quick tap on W and then X queues two
            // scrolls that run in tap order, so the list ends up heading to the X target when both
            // letters match.
            case R.id.w:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'W') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // The first 'W' match is the only one acted on; later matches are skipped
                        // by leaving the loop here.
                        i = pages.size();
                    }
                }
                // letterW is highlighted at once, even if the scroll from an earlier tap is still
                // running.
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'X'. When no 'X' name exists, the list keeps its position, yet the
            // previous letter is still reset, so the strip shows X as selected even though nothing
            // moved.
            case R.id.x:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'X') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // With at most one posted scroll per tap, a single tap cannot trigger
                        // competing scrolls.
                        i = pages.size();
                    }
                }
                // letterX turns yellow, and the resets below skip only letterX.
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'Y'. Names are not trimmed or normalized before this test; the labels
            // in populateList are only re-cased, so a label and its name can differ in whether
            // they start with 'Y'.
            case R.id.y:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'Y') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // The loop ends at the first 'Y' entry, so an entry further down is
                        // reached only by scrolling by hand.
                        i = pages.size();
                    }
                }
                // letterY becomes the single yellow letter, whether or not a scroll was posted.
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Searches for 'Z'. As the last letter, its reset list runs from letterA through
            // letterY, with no letter after it.
            case R.id.z:
                for (int i = 0; i < pages.size(); i++) {
                    final int matchIndex = i;
                    if (pages.get(i).getName().charAt(0) == 'Z') {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // In this case the early exit matters most when several 'Z' entries sit
                        // near the end; without it, the list would land on the last of them.
                        i = pages.size();
                    }
                }
                // letterZ turns yellow, and A through Y all return to black.
                binding.letterZ.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterB.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterC.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterD.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterE.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterF.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterG.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterH.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterI.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterJ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterK.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterL.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterM.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterN.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterO.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterP.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterQ.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterR.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterS.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterT.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterU.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterV.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterW.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterX.setBackground(getResources().getDrawable(R.drawable.borderblack));
                binding.letterY.setBackground(getResources().getDrawable(R.drawable.borderblack));
                break;
            // Reached by any view id outside R.id.a to R.id.z. Nothing happens: no scroll is
            // posted and the highlights stay as they were.
            default:
                break;
        }
    }
}
