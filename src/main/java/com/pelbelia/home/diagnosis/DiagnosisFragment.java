/*
 * Shows a list of names from the server as an expandable, letter-indexed list and opens an article
 * for the entry the user taps. onCreateView inflates the binding and calls fetchContent. Its
 * RxJava observer hands each PageContent response to populateList on the main thread. populateList
 * turns the response's lettered lists into parallel per-group lists and maps keyed by display
 * title, gives them to FavouritesExpandableAdapter, and installs group and child click listeners.
 * Those listeners start ArticleActivity with an integer id, or offer OfflineActivity when no
 * network is available. onClick reads the shared groupTitles field to scroll to the first title
 * that begins with the tapped letter, then recolours the letter bar.
 */
package com.pelbelia.home.diagnosis;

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
import app.binding.FragmentDiagnosysBinding;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.home.model.PageContent;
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
 * A Fragment that is also the click listener for the 26 letter views, so every letter tap arrives
 * in onClick and is told apart by view id. Its fields hold the group data of the latest response.
 * populateList rewrites them on every response, while onClick only reads them.
 */
public class DiagnosisFragment extends Fragment implements View.OnClickListener {
    /**
     * The inflated root from the binding. It is the same view passed to fetchContent as root, and
     * populateList looks up the expandable list inside it.
     */
    View rootView;
    /**
     * The adapter built by the latest populateList call. Each response creates a new instance and
     * sets it on listView, replacing the one before.
     */
    FavouritesExpandableAdapter adapter;
    /**
     * One entry per group, in group order: the item's bookmark value for plain groups and false
     * for labelled groups. It is created once with the fragment, and populateList clears it and
     * appends to it.
     */
    List<Boolean> groupFavourites = new ArrayList<>();
    /**
     * Display names of the groups in group order. Index i here is the same group as index i in
     * groupIds, groupHasTerms and groupFavourites. It stays empty until the first response has
     * been populated.
     */
    List<String> groupTitles = new ArrayList<>();
    /**
     * The ExpandableListView that populateList finds in root. It stays null until the first
     * response is populated. onClick dereferences it only inside its search loops, and those loops
     * run no iterations while groupTitles is empty, so letter taps before that never touch it.
     */
    ExpandableListView listView;
    /**
     * Receives the lettered lists of the latest response through its setters, after populateList
     * has run for that response. Until the first response it is the empty PageContent created with
     * the fragment.
     */
    PageContent pageContent = new PageContent();
    /**
     * Maps each header display name to its child display names, in the same order as the child ids
     * in childIds. It is recreated on every populateList call.
     */
    HashMap<String, List<String>> childMap;
    /**
     * The data binding for the fragment_diagnosys layout, assigned in onCreateView. fetchContent,
     * populateList, bindClickListeners and onClick all reach views through it, so none of them may
     * run before onCreateView has assigned it.
     */
    FragmentDiagnosysBinding binding;
    String csrfHeader = "";
    /**
     * The subscription handed to onSubscribe for the list request. onDestroyView disposes it,
     * which stops a response that arrives later from reaching onNext and touching views of a
     * destroyed layout.
     */
    Disposable listRequest;

    /**
     * Requests the list at path and, when a response arrives, builds the grouped list inside root.
     * binding must already be inflated, because the progress bar is shown before the request is
     * sent.
     */
    private void fetchContent(final View root, String path) {

        // Shown here and hidden at the end of populateList, or in onError when the request fails.
        binding.progressBar.setVisibility(View.VISIBLE);

        // The value stored under the preference key base64key goes to the request as its first
        // argument, ahead of the content type and the path.
        String authToken = PreferenceHelper.getString(getContext(), "base64key");

        // subscribeOn(Schedulers.io()) runs the network call on an IO thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the main
        // thread. Main-thread delivery is required because both callbacks change views, and
        // Android only allows that from the UI thread.
        ApiClient.getInstance().getApiService().getDiagnosisList(authToken, "application/json", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PageContent>() {

                    // In RxJava 2, onSubscribe runs during the subscribe call itself, before the
                    // request is sent. listRequest is therefore already set by the time
                    // fetchContent returns to onCreateView.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        listRequest = disposable;
                    }

                    // Handles a response by building the list first and copying the lists into
                    // pageContent only afterwards. If populateList throws, for example on an empty
                    // name, the copy below is skipped. @TargetApi only tells lint which API level
                    // this method assumes and changes nothing at run time.
                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onNext(PageContent response) {
                        // Logs the whole response through its toString under the tag menulist,
                        // once per response.
                        Log.d("menulist", "pagecontentList" + response);
                        // Rebuilds every group structure, replaces the adapter and hides the
                        // progress bar. This has to run on the main thread, which the observeOn
                        // above guarantees.
                        populateList(root, response);

                        // Each setter in this block receives the list with the same letter from
                        // the response, so afterwards pageContent holds the lists of the most
                        // recent response. The setters cover the letters A to W except J and Q.
                        pageContent.setListA(response.getListA());
                        pageContent.setListB(response.getListB());
                        pageContent.setListC(response.getListC());
                        pageContent.setListD(response.getListD());
                        pageContent.setListE(response.getListE());
                        pageContent.setListF(response.getListF());
                        pageContent.setListG(response.getListG());
                        pageContent.setListH(response.getListH());
                        pageContent.setListI(response.getListI());
                        pageContent.setListK(response.getListK());
                        pageContent.setListL(response.getListL());
                        pageContent.setListM(response.getListM());
                        pageContent.setListN(response.getListN());
                        pageContent.setListO(response.getListO());
                        pageContent.setListP(response.getListP());
                        pageContent.setListR(response.getListR());
                        pageContent.setListS(response.getListS());
                        pageContent.setListT(response.getListT());
                        pageContent.setListU(response.getListU());
                        pageContent.setListV(response.getListV());
                        pageContent.setListW(response.getListW());
                    }

                    // Any failure of the request arrives here on the main thread. The progress bar
                    // shown in fetchContent is hidden and a short toast appears. The list keeps
                    // whatever it showed before, so after a failed request the adapter from an
                    // earlier response, if there was one, stays in place.
                    @Override
                    public void onError(Throwable e) {
                        // printStackTrace writes to standard error, which Android routes to
                        // logcat.
                        e.printStackTrace();
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
                    }

                    // Nothing is done when the stream ends. Whenever onNext has run, populateList
                    // has already hidden the progress bar.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds every structure the adapter needs from one response and attaches the adapter and
     * click listeners. Each group adds exactly one entry, in the same step, to groupTitles, groupIds,
     * groupHasTerms and groupFavourites. That keeps a group position valid as an index into all
     * four. Any new loop must append to all four together, or later groups will open the wrong
     * article.
     */
    private void populateList(View root, PageContent response) {
        // groupTitles gets a new list object, while groupFavourites below is cleared in place. An
        // adapter built by an earlier call therefore keeps its old title list but sees the shared
        // groupFavourites emptied and refilled, because it was given that same object.
        groupTitles = new ArrayList<>();
        // childMap is rebuilt from scratch for this response. It is filled only after every list
        // loop has run, in the loop over groupTitles near the end.
        childMap = new HashMap<>();
        // Cleared rather than replaced, so the list object handed to each adapter stays the same
        // from one response to the next.
        groupFavourites.clear();
        // childIds maps a header display name to its child ids. childNames maps a header
        // display name to its child display names. childIdsByName maps the item's raw name to its
        // child ids. Only childIds and childNames are read again below.
        HashMap<String, List<String>> childIds, childNames, childIdsByName;
        // Maps a header display name to the bookmark values of its children, index for index with
        // childNames.
        HashMap<String, List<Boolean>> childFavourites;
        // All four maps start empty on every call and are local. childIds and childFavourites also
        // go to the adapter and the child click handler, and the child click listener captures
        // childIds.
        childIds = new HashMap<>();
        childNames = new HashMap<>();
        childFavourites = new HashMap<>();
        childIdsByName = new HashMap<>();

        // Local to this call. The group click listener and GroupFavouriteClickHandler both keep
        // this list, so each response's listeners resolve ids from that response.
        ArrayList<String> groupIds = new ArrayList<>();
        ArrayList<Boolean> groupHasTerms;
        // Set to true only for groups built from a labelled item of listD, listF or listS, because
        // only those three loops read terms.
        groupHasTerms = new ArrayList<>();

        // Each listA item becomes one plain group with no children, starting at position 0 in
        // every parallel list. For example, 3 listA items fill positions 0, 1 and 2 of
        // groupTitles, groupIds, groupHasTerms and groupFavourites.
        for (int i = 0; i < response.getListA().size(); i++) {
            // The item's name must be non-null, because toLowerCase is called on it directly.
            String lowerName = response.getListA().get(i).getName().toLowerCase();
            // substring(0, 1) needs a name of at least one character. An empty name throws
            // StringIndexOutOfBoundsException and ends the whole build, so no adapter is set for
            // that response.
            String firstLetter = lowerName.substring(0, 1);
            // For a one-character name this is the empty string, so a name of x becomes X.
            String remainingLetters = lowerName.substring(1, lowerName.length());
            // Sentence casing: ANEMIA lowercases to anemia and becomes Anemia. The result is the
            // displayed text, the key into every header-keyed map, and, through its first
            // character, what onClick compares with the tapped letter.
            String header = firstLetter.toUpperCase() + remainingLetters;
            // Appending the title first fixes this group's position p, equal to groupTitles.size()
            // - 1, for every parallel append that follows in this iteration.
            groupTitles.add(header);
            // The map keys are the display names. Two items whose names differ only in case share
            // a key, so the later item's entries replace the earlier one's. Both still appear in
            // groupTitles.
            childNames.put(header, new ArrayList<>());
            // An empty flag list for this plain group, matching the empty child-name list above
            // index for index.
            childFavourites.put(header, new ArrayList<>());
            // childIdsByName is keyed by the raw, uncased name rather than the title, so its keys
            // are separate from those of the header-keyed maps. For a plain group the value is an
            // empty list.
            childIdsByName.put(response.getListA().get(i).getName(), new ArrayList<>());
            // For a plain group, the item's own bookmark value is stored at this group's position.
            groupFavourites.add(response.getListA().get(i).getBookmark());
            // redirectTo is used when it is non-null, and the item's own id otherwise. For an item
            // with id 15 and redirectTo 42 the group's id is 42. With redirectTo null it is 15.
            String id = response.getListA().get(i).getRedirectTo() == null ? response.getListA().get(i).getId() : response.getListA().get(i).getRedirectTo();
            // Appended in the same iteration as the title, so groupIds.get(p) is always the id of
            // the title at position p.
            groupIds.add(id);
            // An empty child-id list for this plain group. The child click listener indexes it
            // only when a child of this group is tapped.
            childIds.put(header, new ArrayList<>());
            // false means this group has no children. Its child lists in childNames and
            // childIds are empty, so only the group row can be tapped.
            groupHasTerms.add(false);
        }

        // listB items follow listA's groups as plain groups. With 3 listA items and 2 listB items,
        // listB fills positions 3 and 4 of each parallel list.
        for (int i = 0; i < response.getListB().size(); i++) {
            String lowerName = response.getListB().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListB().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListB().get(i).getBookmark());
            String id = response.getListB().get(i).getRedirectTo() == null ? response.getListB().get(i).getId() : response.getListB().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // listC items are added as plain groups after listB's, with the same steps as listA.
        // Titles are appended in list order, so the list shows groups in the order of these loops,
        // and a letter tap finds the earliest matching title in that order.
        for (int i = 0; i < response.getListC().size(); i++) {
            String lowerName = response.getListC().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListC().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListC().get(i).getBookmark());
            String id = response.getListC().get(i).getRedirectTo() == null ? response.getListC().get(i).getId() : response.getListC().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // listD is the first list whose items can carry children. Each item becomes exactly one
        // group either way. A null label gives a plain group built from the item's name. A
        // non-null label gives a labelled group whose children are the item's terms.
        for (int i = 0; i < response.getListD().size(); i++) {
            // A null label selects the plain form, which has the same steps as the listA loop.
            // Only the label decides the branch, so the terms of an unlabelled item are never
            // read.
            if (response.getListD().get(i).getLabel() == null) {
                String lowerName = response.getListD().get(i).getName().toLowerCase();
                String firstLetter = lowerName.substring(0, 1);
                String remainingLetters = lowerName.substring(1, lowerName.length());
                String header = firstLetter.toUpperCase() + remainingLetters;
                groupTitles.add(header);
                childNames.put(header, new ArrayList<>());
                childFavourites.put(header, new ArrayList<>());
                childIdsByName.put(response.getListD().get(i).getName(), new ArrayList<>());
                // The bookmark stored for a plain listD group is the item's own value, the same as
                // in the unlabelled loops.
                groupFavourites.add(response.getListD().get(i).getBookmark());
                String id = response.getListD().get(i).getRedirectTo() == null ? response.getListD().get(i).getId() : response.getListD().get(i).getRedirectTo();
                groupIds.add(id);
                childIds.put(header, new ArrayList<>());
                groupHasTerms.add(false);
            } else {
                // The label needs at least one character, for the same substring reason as names.
                String lowerName = response.getListD().get(i).getLabel().toLowerCase();
                String firstLetter = lowerName.substring(0, 1);
                String remainingLetters = lowerName.substring(1, lowerName.length());
                String header = firstLetter.toUpperCase() + remainingLetters;
                groupTitles.add(header);

                // Three lists filled index for index from the terms: names, bookmark flags and
                // ids. Child position c means the same term in all three.
                List<String> termsName = new ArrayList<>();
                List<Boolean> termsFlag = new ArrayList<>();
                List<String> termsId = new ArrayList<>();

                // getTerms() must be non-null for a labelled item, because size() is called on it.
                // With no terms, the group gets empty child lists but is still marked as having
                // terms below.
                for (int j = 0; j < response.getListD().get(i).getTerms().size(); j++) {
                    // Child names get the same sentence casing as group titles and need at least one
                    // character.
                    String lowerChildName = response.getListD().get(i).getTerms().get(j).getName().toLowerCase();
                    String firstChildLetter = lowerChildName.substring(0, 1);
                    String remainingChildLetters = lowerChildName.substring(1, lowerChildName.length());
                    String termName = firstChildLetter.toUpperCase() + remainingChildLetters;

                    // Names go into termsName in term order, so child position j shows the name of
                    // term j.
                    termsName.add(termName);
                    // Each term keeps its own bookmark value per child. The adapter and
                    // ChildFavouriteClickHandler read these flags through childFavourites.
                    termsFlag.add(response.getListD().get(i).getTerms().get(j).getBookmark());
                    // Child ids come straight from getId, with no redirectTo fallback. A term
                    // whose id is 7 sends 7 when its child row is tapped.
                    termsId.add(response.getListD().get(i).getTerms().get(j).getId());
                }

                // These three puts use the label's display text as the key, the same key stored in
                // groupTitles. childIdsByName is the exception and uses the item's raw name.
                childFavourites.put(header, termsFlag);
                // Stored under the raw name. A later item with the same raw name replaces this
                // entry, even when it comes from a different list.
                childIdsByName.put(response.getListD().get(i).getName(), termsId);
                childNames.put(header, termsName);

                // A labelled group's own bookmark value is not stored. Its entry is always false,
                // while its children keep their bookmark values in termsFlag.
                groupFavourites.add(false);
                // The group id still comes from this item, with redirectTo preferred, while the
                // children use each term's getId with no redirect.
                String id = response.getListD().get(i).getRedirectTo() == null ? response.getListD().get(i).getId() : response.getListD().get(i).getRedirectTo();
                groupIds.add(id);
                // The same termsId list object is stored here and in childIdsByName, so a change made
                // through one map shows in the other. The child click listener and
                // ChildFavouriteClickHandler read children through this map.
                childIds.put(header, termsId);
                // true marks a group whose children come from terms, as opposed to the false
                // stored for plain groups.
                groupHasTerms.add(true);
            }
        }

        // Plain groups only. This loop reads no label or terms from listE items, so every item
        // becomes a childless group named after its name.
        for (int i = 0; i < response.getListE().size(); i++) {
            String lowerName = response.getListE().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListE().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListE().get(i).getBookmark());
            String id = response.getListE().get(i).getRedirectTo() == null ? response.getListE().get(i).getId() : response.getListE().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Same two-branch build as listD. An item with a null label becomes a plain group from its
        // name, and any other item becomes a labelled group with its terms as children.
        for (int i = 0; i < response.getListF().size(); i++) {
            if (response.getListF().get(i).getLabel() == null) {
                String lowerName = response.getListF().get(i).getName().toLowerCase();
                String firstLetter = lowerName.substring(0, 1);
                String remainingLetters = lowerName.substring(1, lowerName.length());
                String header = firstLetter.toUpperCase() + remainingLetters;
                groupTitles.add(header);
                childNames.put(header, new ArrayList<>());
                childFavourites.put(header, new ArrayList<>());
                childIdsByName.put(response.getListF().get(i).getName(), new ArrayList<>());
                groupFavourites.add(response.getListF().get(i).getBookmark());
                String id = response.getListF().get(i).getRedirectTo() == null ? response.getListF().get(i).getId() : response.getListF().get(i).getRedirectTo();
                groupIds.add(id);
                childIds.put(header, new ArrayList<>());
                groupHasTerms.add(false);
            } else {
                String lowerName = response.getListF().get(i).getLabel().toLowerCase();
                String firstLetter = lowerName.substring(0, 1);
                String remainingLetters = lowerName.substring(1, lowerName.length());
                String header = firstLetter.toUpperCase() + remainingLetters;
                groupTitles.add(header);

                List<String> termsName = new ArrayList<>();
                List<Boolean> termsFlag = new ArrayList<>();
                List<String> termsId = new ArrayList<>();

                // Each term adds one child at position j, cased like a title. For terms with ids 7
                // and 9, child 0 opens 7 and child 1 opens 9.
                for (int j = 0; j < response.getListF().get(i).getTerms().size(); j++) {
                    String lowerChildName = response.getListF().get(i).getTerms().get(j).getName().toLowerCase();
                    String firstChildLetter = lowerChildName.substring(0, 1);
                    String remainingChildLetters = lowerChildName.substring(1, lowerChildName.length());
                    String termName = firstChildLetter.toUpperCase() + remainingChildLetters;

                    termsName.add(termName);
                    termsFlag.add(response.getListF().get(i).getTerms().get(j).getBookmark());
                    termsId.add(response.getListF().get(i).getTerms().get(j).getId());
                }

                // Keyed by the label's display text except for childIdsByName, which uses the item's
                // raw name.
                childFavourites.put(header, termsFlag);
                childIdsByName.put(response.getListF().get(i).getName(), termsId);
                childNames.put(header, termsName);

                groupFavourites.add(false);
                String id = response.getListF().get(i).getRedirectTo() == null ? response.getListF().get(i).getId() : response.getListF().get(i).getRedirectTo();
                groupIds.add(id);
                // childIds gets the same termsId list object that childIdsByName received, so both
                // maps refer to one list for this item.
                childIds.put(header, termsId);
                groupHasTerms.add(true);
            }
        }

        // Plain groups from listG. Each item adds one entry to each parallel list, plus empty
        // lists under its title in childNames, childFavourites and childIds.
        for (int i = 0; i < response.getListG().size(); i++) {
            String lowerName = response.getListG().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListG().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListG().get(i).getBookmark());
            String id = response.getListG().get(i).getRedirectTo() == null ? response.getListG().get(i).getId() : response.getListG().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listH. Every loop works out the title from the name on its own, and
        // none checks for titles already seen, so two items with the same cased name give two rows
        // with the same title.
        for (int i = 0; i < response.getListH().size(); i++) {
            String lowerName = response.getListH().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListH().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListH().get(i).getBookmark());
            String id = response.getListH().get(i).getRedirectTo() == null ? response.getListH().get(i).getId() : response.getListH().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listI. Positions carry on from the running size of groupTitles. After
        // 40 earlier groups, for example, the first listI item lands at position 40.
        for (int i = 0; i < response.getListI().size(); i++) {
            String lowerName = response.getListI().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListI().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListI().get(i).getBookmark());
            String id = response.getListI().get(i).getRedirectTo() == null ? response.getListI().get(i).getId() : response.getListI().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listK, right after listI's. Titles that start with J, if any, come
        // from whichever lists hold items whose names or labels start with j.
        for (int i = 0; i < response.getListK().size(); i++) {
            String lowerName = response.getListK().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListK().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListK().get(i).getBookmark());
            String id = response.getListK().get(i).getRedirectTo() == null ? response.getListK().get(i).getId() : response.getListK().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listL. getListL() is called again for every field read, and the loop
        // bound getListL().size() is checked again on each pass.
        for (int i = 0; i < response.getListL().size(); i++) {
            String lowerName = response.getListL().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListL().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListL().get(i).getBookmark());
            String id = response.getListL().get(i).getRedirectTo() == null ? response.getListL().get(i).getId() : response.getListL().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listM. Only each item's name, bookmark, redirectTo and id are read
        // here.
        for (int i = 0; i < response.getListM().size(); i++) {
            String lowerName = response.getListM().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListM().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListM().get(i).getBookmark());
            String id = response.getListM().get(i).getRedirectTo() == null ? response.getListM().get(i).getId() : response.getListM().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listN. The redirectTo rule is the same in every loop, so the list a
        // group came from does not change which id its tap sends.
        for (int i = 0; i < response.getListN().size(); i++) {
            String lowerName = response.getListN().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListN().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListN().get(i).getBookmark());
            String id = response.getListN().get(i).getRedirectTo() == null ? response.getListN().get(i).getId() : response.getListN().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listO, appended after listN's with the same steps, one group per item.
        for (int i = 0; i < response.getListO().size(); i++) {
            String lowerName = response.getListO().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListO().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListO().get(i).getBookmark());
            String id = response.getListO().get(i).getRedirectTo() == null ? response.getListO().get(i).getId() : response.getListO().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listP. If listP is empty, the loop body never runs and the next list's
        // groups continue from the same position.
        for (int i = 0; i < response.getListP().size(); i++) {
            String lowerName = response.getListP().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListP().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListP().get(i).getBookmark());
            String id = response.getListP().get(i).getRedirectTo() == null ? response.getListP().get(i).getId() : response.getListP().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listR. This loop comes directly after listP's, so R groups sit right
        // after P groups in the list.
        for (int i = 0; i < response.getListR().size(); i++) {
            String lowerName = response.getListR().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListR().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListR().get(i).getBookmark());
            String id = response.getListR().get(i).getRedirectTo() == null ? response.getListR().get(i).getId() : response.getListR().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // The last two-branch loop. listS items may be plain or labelled, like those of listD and
        // listF.
        for (int i = 0; i < response.getListS().size(); i++) {
            if (response.getListS().get(i).getLabel() == null) {
                String lowerName = response.getListS().get(i).getName().toLowerCase();
                String firstLetter = lowerName.substring(0, 1);
                String remainingLetters = lowerName.substring(1, lowerName.length());
                String header = firstLetter.toUpperCase() + remainingLetters;
                groupTitles.add(header);
                childNames.put(header, new ArrayList<>());
                childFavourites.put(header, new ArrayList<>());
                childIdsByName.put(response.getListS().get(i).getName(), new ArrayList<>());
                groupFavourites.add(response.getListS().get(i).getBookmark());
                // The childIds put comes before the id here rather than after it. Each call
                // touches a different collection, so the result is the same as in the other loops.
                childIds.put(header, new ArrayList<>());
                String id = response.getListS().get(i).getRedirectTo() == null ? response.getListS().get(i).getId() : response.getListS().get(i).getRedirectTo();
                groupIds.add(id);
                groupHasTerms.add(false);
            } else {
                String lowerName = response.getListS().get(i).getLabel().toLowerCase();
                String firstLetter = lowerName.substring(0, 1);
                String remainingLetters = lowerName.substring(1, lowerName.length());
                String header = firstLetter.toUpperCase() + remainingLetters;
                groupTitles.add(header);

                List<String> termsName = new ArrayList<>();
                List<Boolean> termsFlag = new ArrayList<>();
                List<String> termsId = new ArrayList<>();

                // Builds the children of a labelled listS group: one cased name, one flag and one
                // id per term, in the order of the terms.
                for (int j = 0; j < response.getListS().get(i).getTerms().size(); j++) {
                    String lowerChildName = response.getListS().get(i).getTerms().get(j).getName().toLowerCase();
                    String firstChildLetter = lowerChildName.substring(0, 1);
                    String remainingChildLetters = lowerChildName.substring(1, lowerChildName.length());
                    String termName = firstChildLetter.toUpperCase() + remainingChildLetters;

                    termsName.add(termName);
                    termsFlag.add(response.getListS().get(i).getTerms().get(j).getBookmark());
                    termsId.add(response.getListS().get(i).getTerms().get(j).getId());
                }

                // childFavourites and childNames use the label's display text as the key. childIdsByName
                // uses the raw name.
                childFavourites.put(header, termsFlag);
                childIdsByName.put(response.getListS().get(i).getName(), termsId);
                childNames.put(header, termsName);

                // false regardless of the item's bookmark, as for every labelled group.
                groupFavourites.add(false);
                childIds.put(header, termsId);

                String id = response.getListS().get(i).getRedirectTo() == null ? response.getListS().get(i).getId() : response.getListS().get(i).getRedirectTo();
                groupIds.add(id);
                groupHasTerms.add(true);
            }
        }

        // Plain groups from listT, placed after all of listS's plain and labelled groups.
        for (int i = 0; i < response.getListT().size(); i++) {
            String lowerName = response.getListT().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListT().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListT().get(i).getBookmark());
            String id = response.getListT().get(i).getRedirectTo() == null ? response.getListT().get(i).getId() : response.getListT().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listU. As for every plain group, their childMap entries are empty
        // lists and groupHasTerms is false.
        for (int i = 0; i < response.getListU().size(); i++) {
            String lowerName = response.getListU().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListU().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListU().get(i).getBookmark());
            String id = response.getListU().get(i).getRedirectTo() == null ? response.getListU().get(i).getId() : response.getListU().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listV. Sizes add up across the loops: the final size of groupTitles is
        // one per plain item plus one per labelled item across all lists, and countText shows that
        // number.
        for (int i = 0; i < response.getListV().size(); i++) {
            String lowerName = response.getListV().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListV().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListV().get(i).getBookmark());
            String id = response.getListV().get(i).getRedirectTo() == null ? response.getListV().get(i).getId() : response.getListV().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listW, with the same steps as listA's loop.
        for (int i = 0; i < response.getListW().size(); i++) {
            String lowerName = response.getListW().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListW().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListW().get(i).getBookmark());
            String id = response.getListW().get(i).getRedirectTo() == null ? response.getListW().get(i).getId() : response.getListW().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Plain groups from listX, the last list read. Its groups take the final positions before
        // childMap is built.
        for (int i = 0; i < response.getListX().size(); i++) {
            String lowerName = response.getListX().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0, 1);
            String remainingLetters = lowerName.substring(1, lowerName.length());
            String header = firstLetter.toUpperCase() + remainingLetters;
            groupTitles.add(header);
            childNames.put(header, new ArrayList<>());
            childFavourites.put(header, new ArrayList<>());
            childIdsByName.put(response.getListX().get(i).getName(), new ArrayList<>());
            groupFavourites.add(response.getListX().get(i).getBookmark());
            String id = response.getListX().get(i).getRedirectTo() == null ? response.getListX().get(i).getId() : response.getListX().get(i).getRedirectTo();
            groupIds.add(id);
            childIds.put(header, new ArrayList<>());
            groupHasTerms.add(false);
        }

        // Builds childMap in header order from childNames. A header has children here only if its
        // loop put a non-empty list under its display name.
        for (int i = 0; i < groupTitles.size(); i++) {
            // A title shared by two groups is put twice with the same value, so childMap ends with
            // one entry per distinct title. Every title has an entry in childNames, because each
            // loop put one under its title.
            childMap.put(groupTitles.get(i), childNames.get(groupTitles.get(i)));
        }

        // These three debug logs write every group id, the child-name map and the child-id map to
        // logcat on each response.
        Log.d("list id header hasmap", "listId" + groupIds);
        Log.d("list id header hasmap", "lsitDatachild" + childMap);
        Log.d("list id header hashmap", "Header Name with Child Ids" + childIds);

        // Counts groups, not children. With 100 plain groups and 2 labelled groups of 5 terms
        // each, the text reads Displaying 102 items.
        binding.countText.setText("Displaying " + groupTitles.size() + " items");

        // Looked up inside the root handed to fetchContent, which is the view inflated in
        // onCreateView.
        listView = root.findViewById(R.id.lvExp);
        // The adapter receives the response object, not the fragment's pageContent copy. It also
        // receives the groupFavourites field itself, which persists across calls.
        adapter = new FavouritesExpandableAdapter(getActivity(), groupTitles, childMap, listView, response, groupFavourites, childIds, childFavourites, groupHasTerms);

        // The progress bar shown in fetchContent is hidden here, once every structure exists and
        // before the adapter is attached.
        binding.progressBar.setVisibility(View.GONE);
        // Replaces any adapter from an earlier response, so the list shows only the groups built
        // in this call.
        listView.setAdapter(adapter);
        // Expands the first group right after the adapter is attached. This shifts flat positions:
        // when group 0 has 4 children, onClick's scroll target for group 3 is flat row 3 + 4 = 7.
        listView.expandGroup(0);

        // The group handler gets the same groupIds used by the group click below, so both resolve a
        // group position to the same article id.
        adapter.setGroupListener(new GroupFavouriteClickHandler(this, groupIds));
        // The child handler gets the maps keyed by header display text. Keys must match the
        // strings in groupTitles for its lookups to find anything.
        adapter.setChildListener(new ChildFavouriteClickHandler(this, childIds, childFavourites));

        // A group tap opens the group's article when a network is available, and asks about
        // switching to saved pages when not. The groupIds list captured here is the local one from
        // this call.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {

                // requireNonNull throws NullPointerException at this point if the value is null,
                // instead of handing null to isNetworkAvailable.
                if (NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
                    // Targets ArticleActivity. The id travels in the extra loadsPosition, which
                    // the child listener also uses.
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    // A null id starts nothing, and the listener still returns false below.
                    // groupIds holds null only when the item's redirectTo and getId were both
                    // null.
                    if (!(groupIds.get(groupPosition) == null)) {
                        // The id string must hold a decimal integer. 42 becomes Integer 42, while
                        // a non-numeric id throws NumberFormatException inside the click handler.
                        intent.putExtra("loadsPosition", Integer.valueOf(groupIds.get(groupPosition).toString()));
                        startActivity(intent);
                    }
                } else {
                    // Offline path: a cancelable dialog in MyDialogTheme that offers saved pages
                    // or cancel.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builder.setMessage("No Internet Connection! Do you want to switch to Saved Pages ?");
                    builder.setCancelable(true);
                    // The positive button starts OfflineActivity. An AlertDialog button press
                    // dismisses the dialog by itself.
                    builder.setPositiveButton(
                            "Saved Pages",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(getContext(), OfflineActivity.class);
                                    startActivity(intent);
                                }
                            });
                    // The negative button cancels the dialog. setCancelable(true) also lets back
                    // or an outside tap close it.
                    builder.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                // Returning false leaves the tap unconsumed, so ExpandableListView still expands
                // or collapses the group. A labelled group therefore toggles its children and,
                // when online, also opens the group's own article.
                return false;
            }
        });

        // Registered with an empty body, so expanding a group runs no extra code here.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        // Empty like the expand listener, so collapsing a group runs no extra code in this
        // fragment.
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // A child tap looks up the child's id from the group's title and the child's position. For
        // example, group 5 titled Cough with term ids 7 and 9: tapping child 1 sends 9 as
        // loadsPosition.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                // Same network check as the group listener, with getContext() required to be
                // non-null.
                if (NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    // Checks only that the map has any keys. Every group puts one, so once there
                    // is at least one group the lookup below runs on each child tap.
                    if (!(childIds.isEmpty())) {
                        // The key is the display title at groupPosition. If a later group with the
                        // same title replaced the entry, the ids found are that later group's. The
                        // id must parse as a decimal integer, or Integer.valueOf throws.
                        intent.putExtra("loadsPosition", Integer.valueOf(childIds.get(groupTitles.get(groupPosition)).get(childPosition)));
                        startActivity(intent);

                    }
                } else {

                    // Offline dialog for child taps. It offers the same choices as the group
                    // dialog, with different button text.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builder.setMessage("No Internet Connection! Do you want to switch to saved pages ?");
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            "Go to Saved Page",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(getContext(), OfflineActivity.class);
                                    startActivity(intent);
                                }
                            });
                    builder.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                // Returning false reports the child click as not handled.
                return false;
            }
        });
    }

    /**
     * Registers this fragment as the click listener of the 26 views letterA through letterZ, so
     * every letter tap reaches onClick.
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

    /**
     * Creates the view, starts the list request and wires up the letter bar. The request is sent
     * on each call, so a recreated view fetches the list again.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diagnosys, container, false);
        // rootView is passed to fetchContent, so populateList later finds the list inside this
        // same layout.
        rootView = binding.getRoot();

        // binding must be assigned before this call, because fetchContent shows the progress bar
        // at once. The response arrives later, so letter taps made before it find no group titles.
        fetchContent(rootView, "/diagnosis-list");

        // Listeners are attached right away, before any data exists. Until populateList has run,
        // onClick only highlights the letter.
        bindClickListeners();

        // A starts highlighted yellow before any data arrives. The other letters keep the
        // background set in the layout until a tap repaints them.
        binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderyellow));

        return rootView;
    }

    /**
     * Handles taps on the letter bar. Each case scrolls to the first group whose title starts with
     * that uppercase letter, if one exists, then repaints the bar so only the tapped letter is
     * yellow and the other 25 are black. A view id that matches no case changes nothing.
     */
    @Override
    public void onClick(View view) {

        // Dispatches on view id alone. The 26 cases, R.id.a to R.id.z, are written out one by one
        // and differ only in the letter compared and in which binding view turns yellow.
        switch (view.getId()) {

            // Letter A. The loop is a linear scan from position 0 that is ended by pushing i past
            // the end once the first match is found.
            case R.id.a:

                // groupTitles is empty until the first response has been populated, so this loop
                // finds nothing before populateList has run.
                for (int i = 0; i < groupTitles.size(); i++) {
                    // Compares the title's first character exactly with uppercase A. Titles get
                    // toUpperCase on their first letter, so a name like asthma matches, while a
                    // title starting with a digit matches no letter.
                    if (groupTitles.get(i).charAt(0) == 'A') {
                        // Group i's flat list position, which counts the child rows of expanded
                        // groups above it. The Runnable captures this effectively final local.
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Scrolls so the group row ends at the top with a 0 px offset,
                                // animated over 1000 ms.
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        // Setting i to the size makes the loop condition fail after the increment,
                        // so only the first matching title is scrolled to.
                        i = groupTitles.size();
                    }
                }
                // The repainting runs whether or not a title matched. borderyellow marks the
                // tapped letter, and borderblack resets the other 25.
                binding.letterA.setBackground(getResources().getDrawable(R.drawable.borderyellow));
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

                // Without this break, execution would fall through into case C, scan for C and
                // leave C yellow instead.
                break;
            // Same as case A, for group titles starting with 'B'. Only B ends up yellow.
            case R.id.b:

                // Finds the first title that begins with B. Before the first response groupTitles
                // is empty and this loop does nothing, but the highlight still moves to B.
                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'B') {
                        // The position is read now, at tap time, and the posted Runnable uses that
                        // value when it runs.
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread when the posted message is handled, with
                                // the position worked out at tap time.
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
                // B is painted yellow first and then every other letter, A included, is reset, so
                // an earlier highlight on any letter is cleared.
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

                // Ends case B so that execution does not fall into case C.
                break;
            // Letter C, with the same scan as A. Worked example: groups 0 to 2 start with A or B,
            // group 3 starts with C, and only group 0 is expanded, with 2 children, so the flat
            // position is 3 + 2 = 5.
            case R.id.c:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'C') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Same scroll call as the other letters: target row at the top,
                                // offset 0, over 1000 ms.
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter D. When several titles start with D, only the earliest in groupTitles order
            // is used. That order follows the sequence of response lists in populateList, not
            // alphabetical order across lists.
            case R.id.d:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'D') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter E. The scroll is posted to the list view's message queue rather than run
            // inline, so it starts after this click handler returns and after the background
            // changes below.
            case R.id.e:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'E') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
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

                break;
            // Letter F. getPackedPositionForGroup packs the group index into the long form
            // ExpandableListView uses, and getFlatListPosition turns it into a row index that
            // counts the visible children of expanded groups above.
            case R.id.f:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'F') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter G. If no title starts with G, the list stays where it is and the yellow
            // highlight still moves to G.
            case R.id.g:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'G') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter H. charAt(0) needs a non-empty title, which populateList ensures, since an
            // empty name throws there before any title is stored.
            case R.id.h:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'H') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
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
            // Letter I. Labelled groups are matched by the first letter of their label, not their
            // name, because the label text is what groupTitles holds for them.
            case R.id.i:
                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'I') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter J. The scan reads titles from every response list, so J matches whenever any
            // item's name or label starts with j.
            case R.id.j:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'J') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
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
            // Letter K. Worked example: with only group 0 expanded and holding 3 children, a first
            // K title at group 20 scrolls to flat row 23.
            case R.id.k:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'K') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter L. The Runnable captures flatPosition and reads the field listView when it
            // runs, which is the list view set by the most recent populateList.
            case R.id.l:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'L') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter M. Each case makes 26 getDrawable calls on the resources, one per letter, so
            // the whole highlight state is set again on every tap.
            case R.id.m:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'M') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter N. The search runs over groupTitles as it stands at tap time. After a new
            // response, populateList has replaced that list and later taps search the new one.
            case R.id.n:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'N') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter O. A title starting with lowercase o cannot occur, because the first
            // character of every title goes through toUpperCase.
            case R.id.o:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'O') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter P. The matched row is moved to the top edge with offset 0 over 1000 ms, the
            // same duration as every other letter.
            case R.id.p:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'P') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter Q. The match is on the single char Q, so a title such as Quinsy matches,
            // while one beginning with a digit or symbol matches no letter case.
            case R.id.q:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'Q') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter R. Scanning stops at the first hit, so a tap costs at most one pass over
            // groupTitles and one flat-position lookup.
            case R.id.r:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'R') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter S. Labelled listS groups are found by the first letter of their label text,
            // which can differ from the first letter of the item's name.
            case R.id.s:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'S') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter T. Worked example: if the titles at positions 50 and 80 both start with T,
            // the scroll goes to group 50 and position 80 is never examined.
            case R.id.t:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'T') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter U. The flat position counts the children of every expanded group above the
            // match, so expanding groups by hand before the tap moves the target row further down.
            case R.id.u:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'U') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter V. As in every case, the highlight change below runs even before any data
            // exists, since it only touches binding views.
            case R.id.v:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'V') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter W. The switch has no default branch, so only these 26 ids lead to scrolling
            // or repainting.
            case R.id.w:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'W') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter X. Groups from listX sit at the end of groupTitles, so a title starting with
            // X that comes from an earlier list is found before them.
            case R.id.x:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'X') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter Y. A title starting with Y, if any, may come from any list, since
            // populateList ties no list to this letter.
            case R.id.y:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'Y') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
            // Letter Z, the last case. Its loop and repainting mirror case A, with letterZ painted
            // yellow and letterY reset along with the others.
            case R.id.z:

                for (int i = 0; i < groupTitles.size(); i++) {
                    if (groupTitles.get(i).charAt(0) == 'Z') {
                        int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                        //smoothly scroll to the first header starting with this letter
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPositionFromTop(flatPosition, 0, 1000);
                            }
                        });
                        i = groupTitles.size();
                    }
                }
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
        }
    }

    /**
     * Only forwards to the superclass. The list is not fetched again on resume, only when
     * onCreateView sends the request.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops delivery of a pending response, so populateList never runs against a
        // view that no longer exists. listRequest is assigned during subscribe in fetchContent,
        // which onCreateView calls each time it creates the view.
        listRequest.dispose();
    }
}
