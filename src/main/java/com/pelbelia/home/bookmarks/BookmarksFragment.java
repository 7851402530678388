/*
 * Shows the user's bookmarks in an expandable list of three fixed groups and lets the user remove
 * items from it. onCreateView calls loadBookmarks, which fetches a BookmarksContent on an io
 * thread using the stored key and passes it to populateList on the main thread. populateList
 * builds the names, a new adapter and the list listeners. Tapping a child opens ArticleActivity
 * with the item's parsed id. Tapping a favourite icon goes through FavouriteDialogHandler, then a
 * confirmation dialog, a CSRF token request and a toggle request. On a status other than "1", the
 * item is removed from the same BookmarksContent and populateList runs again with that group
 * expanded.
 */
package com.pelbelia.home.bookmarks;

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
import com.pelbelia.home.model.EntityRequest;
import com.pelbelia.home.model.StatusResponse;

import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;
import io.reactivex.Observer;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BookmarksFragment extends Fragment {
    /**
     * Replaced by each populateList call. The removal callback calls notifyDataSetChanged on
     * whichever instance is current.
     */
    BookmarkExpandableAdapter adapter;

    /**
     * Rebuilt by populateList and handed to the adapter, which reads these same objects.
     */
    List<String> groups;
    HashMap<String, List<String>> children;
    ExpandableListView listView;
    /**
     * Each response delivered to onNext is appended here after the list has been built from it.
     */
    List<BookmarksContent> bookmarksContents = new ArrayList<>();
    /**
     * -1 means no group has been recorded yet. As a fragment field it keeps its value across
     * populateList rebuilds, and it is not reset when a group collapses.
     */
    private int expandedGroup = -1;
    ProgressBarCircularIndeterminate progressBar;
    View rootView;
    /**
     * Set in onSubscribe to the handle of the load request, so that onDestroyView can dispose it.
     */
    Disposable bookmarksRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_book_marks, container, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Loads from the "/bookmarks" path with every group collapsed.
        loadBookmarks(rootView, "/bookmarks", 0, true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a late response from reaching onNext after the view, the progress bar
        // and the list are gone.
        bookmarksRequest.dispose();
    }

    /**
     * position and collapseAll are not passed on: onNext always calls populateList with position 0
     * and collapseAll true.
     */
    private void loadBookmarks(final View root, String path, final int position, final Boolean collapseAll) {
        progressBar.setVisibility(View.VISIBLE);
        // The key is read from preferences under "base64key" and sent as the first argument to
        // getBookmarks.
        final String base64Key = PreferenceHelper.getString(getContext(), "base64key");
        // The request runs on an io thread, and its callbacks run on the main thread, which lets
        // them touch views.
        ApiClient.getInstance()
                .getApiService()
                .getBookmarks(base64Key, "application/json", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookmarksContent>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        bookmarksRequest = disposable;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides the spinner on failure; the list is left exactly as it was.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
                    }

                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onNext(BookmarksContent bookmarksContent) {
                        Log.d("menulist","pagecontentList"+ bookmarksContent);
                        // Builds the list from the response before the response is recorded in
                        // bookmarksContents.
                        populateList(root, bookmarksContent,0, true);
                        bookmarksContents.add(bookmarksContent);
                    }
                });
    }

    /**
     * Rebuilds groups, children and a new adapter on every call, which is how a removal refreshes
     * the view. If collapseAll is true, every group stays collapsed; if false, only position
     * is expanded. Each list must be non-null and every name non-empty, because substring(0, 1)
     * needs one character.
     */
    final void populateList(View root, BookmarksContent bookmarksContent, int position, Boolean collapseAll) {
        groups = new ArrayList<>();
        children = new HashMap<>();
        // Titles are added in a fixed order each call, which makes positions 0, 1 and 2 mean
        // diagnoses, tests and studies. The branches in onChildClick and in the removal callbacks
        // rely on that order.
        groups.add("Diagnoses");
        groups.add("Exams,Tests & Signs");
        groups.add("Dx Studies");
        List<String> diagnosisNames = new ArrayList<>();
        List<String> testNames = new ArrayList<>();
        List<String> studyNames = new ArrayList<>();
        for(int i = 0; i < bookmarksContent.getDiagnoses().size(); i++){
            String lowerName = bookmarksContent.getDiagnoses().get(i).getItemName().toLowerCase();
            // Lowercases the name, then capitalises its first letter. For example, "ACUTE Pain"
            // becomes "acute pain" and then "Acute pain".
            String firstLetter = lowerName.substring(0,1);
            String remainingLetters = lowerName.substring(1,lowerName.length());

            diagnosisNames.add(firstLetter.toUpperCase() + remainingLetters);
        }
        for(int i = 0; i < bookmarksContent.getTests().size(); i++){
            String lowerName = bookmarksContent.getTests().get(i).getTestName().toLowerCase();
            String firstLetter = lowerName.substring(0,1);
            String remainingLetters = lowerName.substring(1,lowerName.length());

            testNames.add(firstLetter.toUpperCase() + remainingLetters);
        }
        for(int i = 0; i < bookmarksContent.getStudies().size(); i++ ){
            String lowerName = bookmarksContent.getStudies().get(i).getName().toLowerCase();
            String firstLetter = lowerName.substring(0,1);
            String remainingLetters = lowerName.substring(1,lowerName.length());

            studyNames.add(firstLetter.toUpperCase() + remainingLetters);
        }

        // Each group title keys its list of names, which is the lookup that getChild and
        // getChildrenCount depend on.
        children.put(groups.get(0), diagnosisNames);
        children.put(groups.get(1), testNames);
        children.put(groups.get(2), studyNames);

        // The spinner is hidden here because this is where a successful load ends.
        progressBar.setVisibility(View.GONE);
        listView = root.findViewById(R.id.lvExp);
        // The activity serves as the context for inflating rows.
        adapter = new BookmarkExpandableAdapter(getActivity(), groups, children, listView, getActivity());
        listView.setAdapter(adapter);
        if (!collapseAll){
            // On a rebuild, expandGroup triggers the expand listener left on this list by the
            // earlier call, and that listener updates expandedGroup.
            listView.expandGroup(position);
        }

        // The handler captures this bookmarksContent, and favourite positions index into its lists.
        adapter.setFavouriteListener(new FavouriteDialogHandler(this, bookmarksContent, root));
        // Returning false leaves expanding and collapsing to the list's default handling.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return false;
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Keeps only one group expanded at a time
            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, with group 0 open, expanding group 2 collapses 0 and then records
                // 2. Expanding the recorded group again collapses nothing.
                if (expandedGroup != -1 && groupPosition != expandedGroup) {
                    listView.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
            }
        });

        // The collapse listener does nothing, so after a tap collapses a group, expandedGroup
        // still names it. The next expansion of another group then collapses it again, which has
        // no visible effect.
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Stays 0 for any group after the third.
                int itemId = 0;
                if (groupPosition == 0) {
                    // bookmarksContent, the response shown, is the same object the favourite handler removes from,
                    // so positions still line up after a removal. parseInt throws unless the id is
                    // numeric.
                    String idText = bookmarksContent.getDiagnoses().get(childPosition).getItemId();
                    itemId = Integer.parseInt(idText);
                } else if (groupPosition == 1) {
                    String idText = bookmarksContent.getTests().get(childPosition).getTestId();
                    itemId = Integer.parseInt(idText);
                } else
                if (groupPosition == 2) {
                    String idText = bookmarksContent.getStudies().get(childPosition).getId();
                    itemId =  Integer.parseInt(idText);
                }

                // ArticleActivity receives the parsed id under the "loadsPosition" key.
                Intent articleIntent = new Intent(getActivity(), ArticleActivity.class);
                articleIntent.putExtra("loadsPosition", itemId);
                startActivity(articleIntent);
                // Returning false reports the click as not handled.
                return false;
            }
        });
    }
    /**
     * Asks for confirmation before removing the tapped child. The group and child values are
     * positions in the captured bookmarksContent.
     */
    class FavouriteDialogHandler implements BookmarkExpandableAdapter.FavouriteClickListener {
        /**
         * Captured when populateList runs. bookmarksContent is the same object the list shows, so
         * removals made through this handler shrink the displayed lists.
         */
        private final BookmarksFragment fragment;
        private final BookmarksContent bookmarksContent;
        private final View root;

        public FavouriteDialogHandler(BookmarksFragment fragment, BookmarksContent bookmarksContent, View root) {
            this.fragment = fragment;
            this.bookmarksContent = bookmarksContent;
            this.root = root;
        }

        @Override
        public void onFavouriteClick(final int groupPosition, final int childPosition) {

            // Throws if getContext() returns null.
            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(fragment.getContext()), R.style.MyDialogTheme);

            builder.setMessage("Do you wish to remove this item from favourites");

            // Cancelable, so pressing back or tapping outside closes the dialog without sending
            // anything.
            builder.setCancelable(true);

            // Only the Yes button starts the network work, and the tapped positions are copied
            // into its listener.
            builder.setPositiveButton("Yes", new ConfirmRemoveListener(this, groupPosition, childPosition));

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // cancel only closes the dialog; no request is made.
                    dialog.cancel();
                }
            });

            builder.create().show();
        }

        /**
         * Holds the tapped positions and the handler, which gives the nested callbacks access to
         * the fragment, the content and the root view.
         */
        class ConfirmRemoveListener implements DialogInterface.OnClickListener {
            private final FavouriteDialogHandler handler;
            private final int groupPosition;
            private final int childPosition;

            ConfirmRemoveListener(FavouriteDialogHandler handler, int groupPosition, int childPosition) {
                this.handler = handler;
                this.groupPosition = groupPosition;
                this.childPosition = childPosition;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Requests a CSRF token first, because the toggle request below needs it together
                // with the stored key.
                ApiClient.getInstance().getApiService().getCsrfToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveFavouriteRequestCallback(this));

            }

            /**
             * Takes the token body, builds the entity request and sends the toggle request with
             * the token in its header.
             */
            class RemoveFavouriteRequestCallback implements Observer<ResponseBody> {
                private final ConfirmRemoveListener listener;

                public RemoveFavouriteRequestCallback(ConfirmRemoveListener confirmRemoveListener) {
                    this.listener = confirmRemoveListener;
                }

                @Override public void onComplete() {

                }

                @Override public void onSubscribe(Disposable d) {

                }

                /**
                 * If the token request fails, a toast is shown and nothing is removed.
                 */
                @Override public void onError(Throwable e) {
                    e.printStackTrace();
                    Toast.makeText(listener.handler.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
                }

                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override public void onNext(ResponseBody responseBody) {
                    // If reading the body throws, nothing is sent.
                    String csrfToken = null;
                    try {
                        csrfToken = responseBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(listener.handler.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The header value is "Basic " followed by the raw token text; for example,
                    // token abc gives "Basic abc".
                    String csrfHeader = "Basic " + csrfToken;
                    EntityRequest entityRequest = new EntityRequest();
                    // Chooses the id by group: the item id for diagnoses, the test id for tests
                    // and the plain id for studies. For any other group, no id is set.
                    if (listener.groupPosition == 0) {
                        String entityId = listener.handler.bookmarksContent.getDiagnoses().get(listener.childPosition).getItemId();
                        entityRequest.setEntityId(entityId);
                    } else
                    if (listener.groupPosition == 1) {
                        String entityId = listener.handler.bookmarksContent.getTests().get(listener.childPosition).getTestId();
                        entityRequest.setEntityId(entityId);

                    } else
                    if (listener.groupPosition == 2) {
                        String entityId = listener.handler.bookmarksContent.getStudies().get(listener.childPosition).getId();
                        entityRequest.setEntityId(entityId);
                    }

                    // Uses the same stored key as the bookmarks load.
                    String base64key = PreferenceHelper.getString(listener.handler.fragment.getContext(), "base64key");
                    ApiClient.getInstance()
                            .getApiService()
                            .toggleBookmark(base64key, csrfHeader, "application/json", entityRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RemoveFavouriteResultCallback(this));
                }

                /**
                 * Handles the toggle result. A removal updates the shared data and rebuilds the
                 * list; a "1" status only shows a toast.
                 */
                class RemoveFavouriteResultCallback implements Observer<StatusResponse> {
                    private final RemoveFavouriteRequestCallback callback;

                    public RemoveFavouriteResultCallback(RemoveFavouriteRequestCallback requestCallback) {
                        this.callback = requestCallback;
                    }

                    @Override public void onComplete() {

                    }

                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onError(Throwable e) {
                        Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());
                        e.printStackTrace();

                        // Only HTTP 400 and 403 get a toast showing the code; every other failure
                        // is only logged.
                        if (e instanceof HttpException) {
                            int responseCode = ((HttpException) e).code();

                            switch (responseCode) {
                                case 400:
                                    Toast.makeText(callback.listener.handler.fragment.getContext(), "400", Toast.LENGTH_SHORT).show();
                                    break;
                                case 403:
                                    Toast.makeText(callback.listener.handler.fragment.getContext(), "403", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override public void onNext(StatusResponse statusResponse) {
                        String status = statusResponse.getStatus();

                        // "1" is treated as added, so nothing is removed and the list is not
                        // rebuilt. Any other status counts as a removal.
                        if(status.equals("1")){
                            Toast.makeText(callback.listener.handler.fragment.getContext(), "Added to Favourites", Toast.LENGTH_SHORT).show();
                        } else{
                            if (callback.listener.groupPosition == 0) {
                                // The name for the toast is read before the remove call, because
                                // removing shifts every later item down by one.
                                Toast.makeText(callback.listener.handler.fragment.getContext(),  "Removed "+ callback.listener.handler.bookmarksContent.getDiagnoses().get(callback.listener.childPosition).getItemName() + " from favourites", Toast.LENGTH_SHORT).show();
                                // Removes by index from the shared content. For example, removing
                                // child 1 of three leaves the former child 2 at index 1.
                                callback.listener.handler.bookmarksContent.getDiagnoses().remove(callback.listener.childPosition);

                            } else
                            if (callback.listener.groupPosition == 1) {
                                Toast.makeText(callback.listener.handler.fragment.getContext(), "Removed "+  callback.listener.handler.bookmarksContent.getTests().get(callback.listener.childPosition).getTestName() + " from favourites", Toast.LENGTH_SHORT).show();

                                callback.listener.handler.bookmarksContent.getTests().remove(callback.listener.childPosition);
                            } else
                            if (callback.listener.groupPosition == 2) {
                                Toast.makeText(callback.listener.handler.fragment.getContext(), "Removed "+  callback.listener.handler.bookmarksContent.getStudies().get(callback.listener.childPosition).getName() + " from favourites", Toast.LENGTH_SHORT).show();

                                callback.listener.handler.bookmarksContent.getStudies().remove(callback.listener.childPosition);

                            }

                            // Rebuilds from the trimmed content with the same group expanded,
                            // since collapseAll is false, which creates a new adapter.
                            callback.listener.handler.fragment.populateList(callback.listener.handler.root, callback.listener.handler.bookmarksContent, callback.listener.groupPosition, false);
                            // Notifies the new adapter that populateList has just installed.
                            callback.listener.handler.fragment.adapter.notifyDataSetChanged();

                        }
                    }

                }
            }
        }
    }
}
