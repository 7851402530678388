/*
 * Shows a list of records fetched from "/test-list" under one expandable group, with a bar of 26
 * letter buttons that scroll that list. onCreateView inflates the layout, starts loadPages and
 * binds the letters. loadPages subscribes with RxJava and delivers on the main thread; onNext
 * passes each response to populateList, which rebuilds the titles, child map, id list, adapter and
 * listeners, and onNext then copies the response into pages. onClick scans pages for the first raw
 * name starting with the tapped capital letter, posts a scroll to the matching flat row and moves
 * the yellow border to that letter. Row taps open ArticleActivity with the record's id when a
 * network is available, and otherwise offer OfflineActivity in a dialog; onDestroyView disposes
 * the subscription held in pagesRequest.
 */
package com.pelbelia.home.examstests;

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

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.home.model.BookmarkRecord;
import com.pelbelia.offline.OfflineActivity;

import app.core.network.ApiClient;
import app.binding.FragmentExamstestssignsBinding;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The fragment is its own View.OnClickListener, so one onClick serves all 26 letter views
 * registered in bindClickListeners, and the tapped view's id picks the switch case.
 */
public class ExamsTestsSignsFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before anything else runs. loadPages, populateList and onClick all
     * reach their views through it, so none of them may run before the layout has been inflated.
     */
    FragmentExamstestssignsBinding binding;
    /**
     * Found in populateList through the root view rather than through binding, and reassigned on
     * every delivery. It stays null until the first successful delivery reaches populateList.
     */
    ExpandableListView listView;
    /**
     * The inflated binding root. onCreateView returns it and also passes it to loadPages, which
     * forwards it to populateList for the lvExp lookup.
     */
    View rootView;
    /**
     * The records of the latest delivery, in delivery order. The letter bar reads it. It is
     * cleared in populateList and refilled after it.
     */
    List<BookmarkRecord> pages = new ArrayList<>();
    /**
     * A new PageListAdapter replaces this on every populateList call, so the favourite-click
     * listener has to be attached to each new instance after it is built.
     */
    PageListAdapter adapter;
    /**
     * After populateList it holds exactly one title. That title is also the childMap key, and its
     * group is the only one expanded.
     */
    List<String> groupTitles;
    /**
     * Maps the single group title to the formatted row texts, in response order. Each populateList
     * call creates a new map, so that method does not write to the map given to an earlier
     * adapter.
     */
    HashMap<String, List<String>> childMap;
    /**
     * Ids of the records of the latest populateList call, in list order.
     */
    List<String> pageIds = new ArrayList<>();
    String csrfHeader = "";
    /**
     * Set in onSubscribe and disposed in onDestroyView. Each loadPages call overwrites it, so it
     * refers to the subscription of the latest request.
     */
    private Disposable pagesRequest;

    /**
     * Builds the view and starts the only request this fragment makes. binding must be assigned
     * before loadPages, because loadPages shows the progress bar through it. The response arrives
     * through a message posted to the main thread, which is still running this method, so
     * bindClickListeners and the initial A highlight finish before populateList can run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false keeps the inflater from attaching the view to container; the fragment
        // manager attaches the returned root itself, and container only supplies layout
        // parameters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_examstestssigns, container, false);
        rootView = binding.getRoot();
        // rootView is passed so that populateList later searches this same view hierarchy for
        // lvExp. "/test-list" is the only slug this fragment loads.
        loadPages(rootView, "/test-list");
        // From here on, letter taps reach onClick. Until a delivery fills pages, a tap only moves
        // the highlight.
        bindClickListeners();
        // Only A is given the yellow border here. The other 25 letters keep the layout's
        // background until the first tap, after which every onClick case sets all 26 explicitly.
        binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderyellow));
        // The returned root is the same view handed to loadPages, so the list that populateList
        // fills sits inside the view the fragment manager displays.
        return rootView;
    }

    /**
     * Disposing the subscription stops a pending response from reaching onNext or onError, both of
     * which touch binding views and the fragment's context.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // pagesRequest holds the Disposable handed to onSubscribe in loadPages. Disposing a
        // request that has already finished has no further effect.
        pagesRequest.dispose();
    }


    /**
     * The fragment manager re-creates this fragment through this no-argument constructor when it
     * restores state, so the fragment's data is rebuilt in onCreateView rather than passed in
     * here.
     */
    public ExamsTestsSignsFragment() {
        // Required empty public constructor
    }

    /**
     * Starts the request for slug and renders the response through populateList. These
     * callbacks never retry: onError hides the progress bar and shows a short error toast.
     */
    private void loadPages(View root, String slug) {
        // The value read under "base64key" is passed unchanged as the first argument of
        // getBookmarkRecords, together with the JSON content type and the path.
        String base64Key = PreferenceHelper.getString(getContext(), "base64key");
        // Shown before the request and hidden in populateList, or in onError if the request fails.
        binding.progressBar.setVisibility(View.VISIBLE);
        // subscribeOn moves the network call onto the io pool, and observeOn brings every callback
        // back to the main thread. Both steps are needed: onNext and onError change views and show
        // a toast, which must happen on the main thread.
        ApiClient.getInstance().getApiService().getBookmarkRecords(base64Key, "application/json", slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BookmarkRecord>>() {
                    // Completion needs no work, because the rendering has already been done inside
                    // onNext by populateList.
                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is kept so that onDestroyView can cancel this request. A
                    // later loadPages call would replace it.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        pagesRequest = disposable;
                    }

                    @Override
                    public void onError(Throwable error) {
                        // pages stays empty, so letter taps just move the highlight.
                        error.printStackTrace();
                        // This mirrors the hide in populateList. On the failure path nothing else
                        // hides the bar, so without this call the spinner would remain.
                        binding.progressBar.setVisibility(View.GONE);
                        // getContext() is read when the error is delivered. The toast text is
                        // fixed; the error details only go to the stack trace printed above.
                        Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
                    }

                    // @TargetApi only tells lint to check this method's body against the KITKAT
                    // API level; it does not stop the method from running on older devices.
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onNext(List<BookmarkRecord> response) {
                        // Concatenation calls the list's toString, which in turn uses each
                        // record's own toString. The output goes to the "menulist" log tag.
                        Log.d("menulist", "pagecontentList" + response);

                        // root is the view captured by this loadPages call, so populateList finds
                        // lvExp inside the hierarchy that started the request.
                        populateList(root, response);
                        // This runs after populateList. If populateList throws, for example on an
                        // empty name, pages stays empty and the letter bar finds nothing. pages is
                        // cleared in populateList, so it holds only this delivery and letter
                        // indices match the list rows on screen.
                        pages.addAll(response);
                    }
                });
    }

    /**
     * Rebuilds every list structure from one delivery. It resets the shared lists, turns each
     * record name into row text, builds a one-group adapter and installs the group and child
     * listeners. The same items instance goes to the adapter, the favourite listener and the
     * child-click handler, so all three read one list; pages is filled from the response only
     * after this method returns. Nothing here sorts, so row order, pageIds order and letter-search
     * order all follow the response order.
     */
    private void populateList(View root, List<BookmarkRecord> items) {
        // A new title list is built on each call instead of clearing the old one, so the previous
        // adapter's group data is left as it was.
        groupTitles = new ArrayList<>();
        // A new map is built on each call; its single entry is put in after the name loop.
        childMap = new HashMap<>();
        // pageIds and pages are cleared in place rather than replaced. pageIds is the same
        // instance that is handed to each new PageListAdapter further down.
        pageIds.clear();
        // Emptying pages here means that if the name loop throws, the letter bar holds no entries
        // from an earlier delivery. onNext refills pages only after a normal return.
        pages.clear();

        // This is the only group. Its title is the text of the header row at flat position 0,
        // which is why onClick adds 1 to every match index.
        groupTitles.add("Exams, Tests & Signs");
        // Row texts in response order, one per record, so when the loop completes its size equals
        // items.size().
        List<String> childItems = new ArrayList<>();
        // Each pass formats the name before adding to either list, so an exception on record i
        // leaves childItems and pageIds with exactly i entries each, still aligned.
        for (int i = 0; i < items.size(); i++) {
            // toLowerCase() with no argument uses the device's default locale. A null name throws
            // NullPointerException here, before either list grows.
            String name = items.get(i).getName().toLowerCase();
            // Upper-cases the first character and keeps the rest in lower case; for example "BONE
            // SCAN" becomes "bone scan" and then "Bone scan". substring(0, 1) throws
            // StringIndexOutOfBoundsException on an empty name. Only the row text changes: pages
            // keeps the raw names, and onClick matches against those.
            name = name.substring(0, 1).toUpperCase() + name.substring(1, name.length());
            childItems.add(name);
            // pageIds is cleared at the start of each call and filled here in the same order as
            // childItems, so id i belongs to child i.
            pageIds.add(items.get(i).getId());
        }

        // childMap is keyed by group name, so the title added to groupTitles and this key must
        // remain the same string.
        childMap.put(groupTitles.get(0), childItems);


        // The progress bar is hidden only here, after the name loop. If the loop throws, or
        // populateList is never reached, the view stays visible.
        binding.progressBar.setVisibility(View.GONE);
        // The lookup goes through the root passed in. findViewById returns null when lvExp is
        // absent, and listView.setAdapter further down would then throw.
        listView = root.findViewById(R.id.lvExp);
        // The adapter receives items and pageIds side by side. pageIds holds exactly the ids of
        // items.
        adapter = new PageListAdapter(getActivity(), groupTitles, childMap, listView, items, pageIds);
        // items.size() equals the number of child rows, since the loop adds one row per record;
        // for example, 3 records give "Displaying 3 items".
        binding.countText.setText("Displaying " + items.size() + " items");
        // Attaching the adapter shows the single group header. Its children appear only once the
        // group is expanded.
        listView.setAdapter(adapter);
        // Expanding group 0 places child i at flat position i + 1, which is the mapping onClick's
        // scroll depends on.
        listView.expandGroup(0);
        // false keeps the content anchored at the top, so a short list starts right under the
        // header instead of filling up from the bottom edge.
        listView.setStackFromBottom(false);

        // The listener receives the same items instance the rows were built from, not the
        // pages list.
        adapter.setFavouriteClickListener(new BookmarkClickListener(this, items));

        // Installed anew on each populateList call, replacing the listener from the previous
        // delivery; the same applies to the expand, collapse and child listeners below.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Returning false marks the click as unhandled, so ExpandableListView applies its
                // default behaviour and opens or closes the group when the header is tapped.
                return false;
            }
        });

        // An expand caused by a header tap runs this empty body and changes nothing in the
        // fragment's state.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        // Collapsing runs an empty body too. pages and pageIds keep their contents, so nothing is
        // recomputed for the shorter collapsed list.
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Opens the tapped record. The list has a single group, so childPosition indexes items
        // directly and groupPosition is not read.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // Objects.requireNonNull throws NullPointerException if getContext() yields null, so in
                // that case neither the online branch nor the dialog is reached.
                if (NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getContext())))//internet is present
                {
                    // The record's id string is parsed as a decimal int: an id of "42" gives 42,
                    // while a non-numeric id throws NumberFormatException and no activity starts.
                    // The id comes from items, the same list the row at this position was built
                    // from.
                    int loadsPosition = Integer.parseInt(items.get(childPosition).getId());
                    // getActivity() supplies the context for the explicit Intent that targets
                    // ArticleActivity.
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    // "loadsPosition" is the only extra passed, stored as an int; whatever reads
                    // it has to use this exact key and type.
                    intent.putExtra("loadsPosition", loadsPosition);
                    // Uses the fragment's own startActivity, which needs the fragment to be
                    // attached to an activity when the tap happens.
                    startActivity(intent);
                } else {
                    // Internet Connection is not present
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    // Shown only when isNetworkAvailable reports no connection, and offers the
                    // saved pages as the alternative.
                    builder.setMessage("No Internet Connection! Do you want to switch to saved pages ?");
                    // Cancelable, so the back key also dismisses the dialog, with the same outcome
                    // as pressing Cancel.
                    builder.setCancelable(true);
                    // Opens OfflineActivity with no extras. The AlertDialog dismisses itself after
                    // a button click, so no dismiss call is needed.
                    builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // getContext() is read when the button is pressed, not when the dialog
                            // was built.
                            startActivity(new Intent(getContext(), OfflineActivity.class));
                        }
                    });
                    // Cancel goes through the dialog's cancel path, like a back press, and changes
                    // no fragment state.
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    // A new dialog is created and shown on every offline tap. This runs on the
                    // main thread, where child clicks are delivered.
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                // Returning false reports the child click as not consumed; both branches have
                // already done their work at this point.
                return false;
            }
        });
    }

    /**
     * Points all 26 letter views at this fragment's onClick; a letter left out here would never
     * reach its switch case. It reads binding, so it has to run after the inflate in onCreateView.
     */
    private void bindClickListeners() {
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

    // Scrolls to the first page starting with the tapped letter and highlights only that letter
    @Override
    public void onClick(View view) {
        // Each case follows the same three steps for its letter: a linear scan of pages for the
        // first raw name whose first char equals that capital letter, a posted scroll to that row,
        // then a background reset of all 26 letters with only the tapped one in yellow. The
        // comparison is case-sensitive and runs against the raw response names, not the
        // capitalized row text.
        switch (view.getId()) {
            case R.id.a:
                // pages is filled only after a delivery reaches onNext, so a tap before then scans an
                // empty list. It schedules no scroll and only changes the highlight.
                for (int i = 0; i < pages.size(); i++) {
                    // charAt(0) cannot fail here: pages only receives a response after
                    // populateList has taken substring(0, 1) of every name in it, which throws on
                    // an empty name. A raw lower-case "abduction test" does not equal 'A'.
                    if (pages.get(i).getName().charAt(0) == 'A') {
                        // A copy of i for the Runnable. An anonymous class may only capture
                        // effectively final locals, and i changes on every pass and again when the
                        // loop is ended.
                        int matchIndex = i;
                        // The scroll is queued on the view instead of run inline, so it happens
                        // after onClick returns. listView cannot be null here: pages only
                        // becomes non-empty after populateList has assigned it.
                        listView.post(new Runnable() {
                            // run() executes once on the main thread, after the current click
                            // handling has returned.
                            @Override
                            public void run() {
                                // matchIndex + 1 is a flat list position. The single group header
                                // sits at flat position 0 while group 0 is expanded, so child i of
                                // the group is row i + 1. For example, with pages "Abduction
                                // test", "Bone scan", "Compression test", tapping C finds index 2
                                // and scrolls to row 3. The offset 0 puts that row at the top
                                // edge, and 1000 is the scroll duration in milliseconds. If the
                                // group has been collapsed, the list holds only the header row and
                                // this number points past its end.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Setting i to pages.size() makes the next loop check fail, so only the
                        // first match is used, as a break would; later A names are never chosen.
                        i = pages.size();
                    }
                }
                // The highlight changes whether or not a match was found, so a letter with no
                // records still becomes the yellow one.
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderyellow));
                // The other 25 letters are reset to the black border one by one; after this block
                // exactly one letter shows borderyellow.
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
                // break ends this case. Without it, control would fall into case b and repeat the
                // work for B, leaving B highlighted instead of A.
                break;
            // The case label, the char compared in the scan and the view turned yellow must all
            // name the same letter; nothing else ties them together.
            case R.id.b:
                for (int i = 0; i < pages.size(); i++) {
                    // Worked example: for pages "Abduction test", "Blood culture", "Bone scan",
                    // 'B' matches index 1 and the loop then ends, so "Bone scan" at index 2 is
                    // never considered.
                    if (pages.get(i).getName().charAt(0) == 'B') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // With matchIndex 1 from that example, the target is flat row 2,
                                // the "Blood culture" row just under the header.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // Only letterB turns yellow; the resets that follow cover A and C through Z and
                // leave B out.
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
            case R.id.c:
                // When no raw name starts with 'C', the scan checks every index without a match,
                // posts nothing, and the list stays where it is; only the highlight changes.
                for (int i = 0; i < pages.size(); i++) {
                    // A raw "compression test" in lower case does not match here even though its
                    // row reads "Compression test", because the comparison uses pages, not the row
                    // text.
                    if (pages.get(i).getName().charAt(0) == 'C') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // The yellow border moves to C even when nothing matched, so the highlighted
                // letter shows the last tap rather than a section that was found.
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
                // The cases share no code, so a change to the scan, the scroll or the reset list
                // has to be made in all 26 cases.
                break;
            case R.id.d:
                // The scan is linear in the list length: if the first D name sits at index 40, the
                // loop makes 41 comparisons before it stops.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getName().charAt(0) == 'D') {
                        // For the index 40 example the Runnable keeps 40 and scrolls to flat row
                        // 41, however the loop variable changes afterwards.
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterD becomes the single yellow letter; C just before it is reset like every
                // other letter.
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
            case R.id.e:
                for (int i = 0; i < pages.size(); i++) {
                    // Raw names in capitals such as "ECG" match here: populateList shows that row
                    // as "Ecg", but pages keeps "ECG", whose first char is 'E'.
                    if (pages.get(i).getName().charAt(0) == 'E') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // For pages "Blood culture", "ECG", the match is index 1 and the
                                // scroll goes to flat row 2.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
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
                // break keeps control from running case f next, which would scroll to an F name
                // and leave F highlighted.
                break;
            case R.id.f:
                // A name starting with a space, digit or punctuation mark equals no letter, so
                // such a record can only be reached by scrolling by hand.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getName().charAt(0) == 'F') {
                        int matchIndex = i;
                        // post queues the Runnable on listView's message queue; it runs after
                        // onClick returns, in the order it was posted.
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // F's own reset is missing from the black list below, which keeps the yellow just
                // set from being overwritten.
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
            case R.id.g:
                // Two quick taps, say G and then H, post two Runnables. They run in posting order,
                // so the H scroll call is issued last.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getName().charAt(0) == 'G') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // listView is read when run() executes, through the enclosing
                                // fragment's field, not copied when the Runnable is built.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // The highlight here is applied at once, while the scroll waits for the posted
                // Runnable.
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
            case R.id.h:
                // Only the first char is compared, so "Hb electrophoresis" and "Hearing test" both
                // count as H names; whichever comes first in response order wins.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getName().charAt(0) == 'H') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Assigning pages.size() leaves the loop check as the only exit; with 12
                        // pages the next check evaluates 12 < 12 and stops.
                        i = pages.size();
                    }
                }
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
            case R.id.i:
                for (int i = 0; i < pages.size(); i++) {
                    // 'I' is compared with the raw name, so the default-locale lower-casing in
                    // populateList has no effect on whether a record is found here.
                    if (pages.get(i).getName().charAt(0) == 'I') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // For "Iron studies" at index 0, the target is row 1, the first
                                // child, directly below the header at row 0.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterI turns yellow even if the scroll above found nothing to move to.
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
            case R.id.j:
                for (int i = 0; i < pages.size(); i++) {
                    // If the only J name is the last of 5 pages, index 4 matches and the target is
                    // row 5, the last of 6 flat rows: the header at 0 and children at 1 to 5.
                    if (pages.get(i).getName().charAt(0) == 'J') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The list cannot scroll past its last row, so a target near the
                                // end may stop below the top edge once the list reaches its
                                // bottom.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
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
            case R.id.k:
                // pages is read at tap time, so after a later delivery the scan sees that
                // delivery's records, and its indices follow the rebuilt rows.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getName().charAt(0) == 'K') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The +1 assumes one header row before the children. A layout with
                                // a group ahead of this one would shift every row, and all 26
                                // cases use this same offset.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterK gets the yellow border, and the lines below clear it from every other
                // letter.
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
            case R.id.l:
                // A tap while no new response has arrived scans the current pages, whose indices
                // still match the rows on screen because populateList has not replaced them yet.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getName().charAt(0) == 'L') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The target row depends only on the index found for L; the scroll
                                // call is the same in every case.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // The border swap here follows the same order as in every case: the tapped letter
                // first, then the others alphabetically.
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
            case R.id.m:
                for (int i = 0; i < pages.size(); i++) {
                    // Matching is exact on one char: 'M' does not equal 'm' or an accented M, so
                    // records starting with those are not reached from this button.
                    if (pages.get(i).getName().charAt(0) == 'M') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // Each setBackground call asks Resources for the drawable again, so a single tap
                // performs 26 such lookups.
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
            case R.id.n:
                for (int i = 0; i < pages.size(); i++) {
                    // For an N tap the scan works as for every letter, from index 0 upward, and
                    // cannot resume from a previous tap's match.
                    if (pages.get(i).getName().charAt(0) == 'N') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each tap posts a fresh Runnable; a scroll from an earlier tap is
                                // not cancelled here.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterN becomes yellow and the 25 lines after it reset the rest.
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
            case R.id.o:
                for (int i = 0; i < pages.size(); i++) {
                    // With pages "Oral glucose tolerance" and "Otoscopy" at indices 3 and 4, 'O'
                    // stops at index 3, and row 4 becomes the scroll target.
                    if (pages.get(i).getName().charAt(0) == 'O') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // Only O's own reset is left out of the black list in this case.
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
            case R.id.p:
                for (int i = 0; i < pages.size(); i++) {
                    // Each record's first char equals at most one letter, so every record is the
                    // scroll target of at most one button.
                    if (pages.get(i).getName().charAt(0) == 'P') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The P match index becomes a flat row by the same +1 as in all
                                // the other cases.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // After this tap only letterP shows the yellow border.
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
            case R.id.q:
                for (int i = 0; i < pages.size(); i++) {
                    // A letter with few or no records, such as Q, still runs a full scan over
                    // pages before reaching the highlight.
                    if (pages.get(i).getName().charAt(0) == 'Q') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // A "Q fever serology" record at index 6 would be scrolled to row
                                // 7.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterQ is highlighted whether or not any record starts with Q.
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
            case R.id.r:
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).getName().charAt(0) == 'R') {
                        // matchIndex is fixed when the tap is handled. If pages changes before
                        // run() executes, the scroll still uses the index found at tap time.
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // For an R match at index 20, the posted call scrolls to flat row
                                // 21.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // The R case resets A to Q and S to Z to black.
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
            case R.id.s:
                for (int i = 0; i < pages.size(); i++) {
                    // For "Sed rate", "Skin biopsy", "Stool test" at indices 7, 8 and 9, 'S'
                    // matches index 7 and scrolls to row 8, with rows 9 and 10 below it.
                    if (pages.get(i).getName().charAt(0) == 'S') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        // Ending the loop here means the S names at indices 8 and 9 in that
                        // example are never compared.
                        i = pages.size();
                    }
                }
                // letterS turns yellow, and the other 25 letters follow with the black border.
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
            case R.id.t:
                for (int i = 0; i < pages.size(); i++) {
                    // Given "Thyroid panel" before "TSH" in the response, 'T' picks "Thyroid
                    // panel"; only response order decides, not alphabetical order within T.
                    if (pages.get(i).getName().charAt(0) == 'T') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The chosen T row plus 1 is the flat position passed to the
                                // scroll.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // Only the tapped T is yellow once this block has run.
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
            case R.id.u:
                for (int i = 0; i < pages.size(); i++) {
                    // charAt(0) reads one UTF-16 unit, so a name starting with a supplementary
                    // character matches no letter, U included.
                    if (pages.get(i).getName().charAt(0) == 'U') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // A U match at index 2 scrolls to row 3, counting the header as
                                // row 0.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterU gets the yellow border; every other letter is set to black below.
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
            case R.id.v:
                for (int i = 0; i < pages.size(); i++) {
                    // A tap on V with V names at indices 30 and 31 scrolls to row 31 and ignores
                    // the second name.
                    if (pages.get(i).getName().charAt(0) == 'V') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The posted call targets the first V row only; the same rule
                                // applies to every letter.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // V's reset line is the one omitted from the list below.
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
            case R.id.w:
                for (int i = 0; i < pages.size(); i++) {
                    // 'W' is compared with the raw first char, so a "WBC count" record matches
                    // even though its row text reads "Wbc count".
                    if (pages.get(i).getName().charAt(0) == 'W') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // With "WBC count" at index 9, the target is row 10.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterW becomes the single yellow letter.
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
            case R.id.x:
                for (int i = 0; i < pages.size(); i++) {
                    // 'X' is compared with the raw name too: an "X-ray chest" record matches and
                    // its row shows "X-ray chest".
                    if (pages.get(i).getName().charAt(0) == 'X') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // An X match at index 0 scrolls to row 1, just under the header.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // The X case resets A to W, Y and Z.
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
            case R.id.y:
                for (int i = 0; i < pages.size(); i++) {
                    // A Y match at index 11 gives row 12 as the scroll target.
                    if (pages.get(i).getName().charAt(0) == 'Y') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The scroll runs only if the scan found a Y name; otherwise
                                // nothing was posted.
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterY turns yellow; letterZ is the last one reset below.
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
            // The last case. A view id equal to none of the 26 labels leaves the switch without
            // scrolling or changing any border.
            case R.id.z:
                for (int i = 0; i < pages.size(); i++) {
                    // A Z name at the end of the response, say index 49 of 50 pages, takes 50
                    // comparisons to find and targets row 50.
                    if (pages.get(i).getName().charAt(0) == 'Z') {
                        int matchIndex = i;
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(matchIndex + 1, 0, 1000);
                            }
                        });
                        i = pages.size();
                    }
                }
                // letterZ turns yellow, and A to Y are reset below.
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
                // There is no case after this one for control to fall into; the break keeps this
                // case shaped like the 25 above it.
                break;
        }
    }
}
