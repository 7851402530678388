/*
 * Expandable list adapter for AnatomyListFragment. Groups are titles, and each group's children
 * are looked up in the map by title. Each child row shows a heart drawn from the bookmark flag on
 * AnatomyContent at the same position: group 0 reads diagnoses and any other group reads tests, so
 * the child lists must follow content order. A heart tap is passed to favouriteListener. After a
 * toggle, notifyDataSetChanged makes getChildView bind the icons again from the updated flags.
 */
package com.pelbelia.home.anatomy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelia.R;
import com.pelbelia.home.tumors.DiagnosisItem;
import com.pelbelia.home.tumors.TestItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PageContentAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    private HashMap<String, List<String>> children;
    ExpandableListView listView;
    /**
     * Source of the bookmark flags, indexed by the same child positions as the name lists.
     */
    AnatomyContent content;

    /**
     * Must be set before any heart is tapped; the click handler calls it without a check.
     */
    private OnFavouriteClickListener favouriteListener;
    public interface OnFavouriteClickListener {
        void onFavouriteClick(int groupPosition, int childPosition);
    }

    public PageContentAdapter(Context context, List<String> groups, HashMap<String, List<String>> children, ExpandableListView listView, AnatomyContent content){
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.listView = listView;
        this.content = content;
    }

    public void setFavouriteListener(OnFavouriteClickListener listener) {
        this.favouriteListener = listener;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Finds the group's title by position, then its child list by that title.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        String childItemName = (String) getChild(groupPosition,childPosition);
        // Inflates only when there is no recycled row to reuse.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.pagecontentlistitem,null);
        }
        TextView childItemTv = view.findViewById(R.id.textViewContent);
        ImageView favIcon = view.findViewById(R.id.favIcon);
        childItemTv.setText(childItemName);

        View tape = view.findViewById(R.id.tape);
        List<String> tapeColors = new ArrayList<>();
        tapeColors.add("#80FFDB");
        tapeColors.add("#64DFDF");
        tapeColors.add("#48BFE3");
        tapeColors.add("#5390D9");
        tapeColors.add("#5E60CE");
        tapeColors.add("#6930C3");

        // Six strip colours are used in turn: child 7 gives 7 % 6 = 1, the second colour.
        switch (childPosition % tapeColors.size()) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                tape.setBackgroundColor(Color.parseColor(tapeColors.get(childPosition % tapeColors.size())));
                break;
        }

        // Group 0 reads the diagnosis flag and other groups read the test flag. Each flag must be
        // non-null, because equals is called on it.
        if(groupPosition == 0) {
            DiagnosisItem diagnosisItem = content.getDiagnoses().get(childPosition);
            Boolean bookmarked = diagnosisItem.getBookmarked();
            // The empty heart is the default and is swapped for the filled one only when the flag
            // is true.
            Drawable fillDrawable = this.context.getDrawable(R.drawable.heartempty);
            if(bookmarked.equals(true)) {
                fillDrawable = this.context.getDrawable(R.drawable.heartfilled);
            }
            favIcon.setBackground(fillDrawable);
        } else {
            TestItem testItem = content.getTests().get(childPosition);
            Boolean bookmarked = testItem.getBookmarked();
            Drawable fillDrawable = this.context.getDrawable(R.drawable.heartempty);
            if(bookmarked.equals(true)) {
                fillDrawable = this.context.getDrawable(R.drawable.heartfilled);
            }
            favIcon.setBackground(fillDrawable);
        }

        // A new listener is set on every bind, so a recycled row reports the positions it was last
        // bound to.
        favIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                favouriteListener.onFavouriteClick(groupPosition, childPosition);
            }
        });

        // The divider height is set on the list each time a child is bound.
        this.listView.setDividerHeight(50);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the name list, which must be the same length as the matching
        // content list.
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        String groupName = (String) getGroup(groupPosition);

        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.groupitem,null);
        }

        TextView headingView = view.findViewById(R.id.tv_Heading);
        ImageView indicatorView = view.findViewById(R.id.iv_indicator);
        TextView itemCount = view.findViewById(R.id.itemsTv);
        // A group with 4 children shows "(4items)". requireNonNull throws if the title has no
        // entry in the map.
        itemCount.setText("("+Objects.requireNonNull(children.get(groups.get(groupPosition))).size()+"items)");
        headingView.setTypeface(null, Typeface.BOLD);
        headingView.setText(groupName);
        // The indicator is marked selected while the group is expanded.
        indicatorView.setSelected(isExpanded);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they can change when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the fragment's OnChildClickListener.
        return true;
    }
}
