/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its child
 * strings. Group positions index the list, and child positions index the list stored under that
 * group's title. Row views are inflated only when no recycled view is given, and they are filled
 * on every call. A tap on a child's favourite icon passes its group and child positions to the
 * FavouriteClickListener given through setFavouriteListener, which must be set before any icon is
 * tapped.
 */
package com.pelbelia.home.bookmarks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BookmarkExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Held so that child binding can set the divider height of the whole list.
     */
    ExpandableListView listView;
    /**
     * Null until setFavouriteListener runs, so a favourite tap before that throws
     * NullPointerException.
     */
    private FavouriteClickListener favouriteListener;
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Turns the group position into a title first, then indexes that title's list. A title
        // with no map entry makes this throw NullPointerException.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null map counts as no children, but a title missing from a non-null map still throws.
        if (children == null)
            return 0;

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

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childText = (String) getChild(groupPosition, childPosition);
        // Reuses a recycled row when one is given and inflates the child layout only when none is.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.bookmarkchilditem, null);
        }
        TextView textView = convertView.findViewById(R.id.textViewContent);
        ImageView favIcon = convertView.findViewById(R.id.favIcon);
        // Set again on every bind, because a recycled row would otherwise keep a listener that
        // holds another row's positions.
        favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouriteListener.onFavouriteClick(groupPosition, childPosition);
            }
        });
        textView.setText(childText);
        View tape = convertView.findViewById(R.id.tape);
        List<String> colors = new ArrayList<>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");
        int numColors = colors.size();

        // The tape colour cycles through the six strings by child position. Child 7 gives 7 % 6 =
        // 1, so it gets the second colour, the same as child 1.
        switch (childPosition % numColors) {
            case 0:
                tape.setBackgroundColor(Color.parseColor(colors.get(0)));
                break;
            case 1:
                tape.setBackgroundColor(Color.parseColor(colors.get(1)));
                break;
            case 2:
                tape.setBackgroundColor(Color.parseColor(colors.get(2)));
                break;
            case 3:
                tape.setBackgroundColor(Color.parseColor(colors.get(3)));
                break;
            case 4:
                tape.setBackgroundColor(Color.parseColor(colors.get(4)));
                break;
            case 5:
                tape.setBackgroundColor(Color.parseColor(colors.get(5)));
                break;
            case 6:
                tape.setBackgroundColor(Color.parseColor(colors.get(6)));
                break;
        }
        // Runs on every child bind and applies a 30-pixel divider to the whole list, not just this
        // row.
        listView.setDividerHeight(30);

        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.groupitem, null);
        }

        TextView headingView = convertView.findViewById(R.id.tv_Heading);
        ImageView indicatorView = convertView.findViewById(R.id.iv_indicator);
        TextView itemsTv = convertView.findViewById(R.id.itemsTv);
        headingView.setTypeface(null, Typeface.BOLD);
        headingView.setText(groupTitle);

        // Only the first three groups get a count, such as "(4 items)" for a four-entry list. For
        // any later group, a recycled row keeps its previous text.
        if (groupPosition == 0) {
            // requireNonNull turns a missing map entry into a NullPointerException at this point.
            itemsTv.setText("(" + Objects.requireNonNull(children.get(groups.get(groupPosition))).size() + " items)");
        } else if (groupPosition == 1) {
            itemsTv.setText("(" + Objects.requireNonNull(children.get(groups.get(groupPosition))).size() + " items)");
        } else if (groupPosition == 2) {
            itemsTv.setText("(" + Objects.requireNonNull(children.get(groups.get(groupPosition))).size() + " items)");
        }
        // The selected state follows expansion, so the indicator's selector can switch images.
        indicatorView.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's OnChildClickListener.
        return true;
    }

    private Context context;
    /**
     * The order here sets the group positions. Titles also act as keys into children, so two equal
     * titles would share one list.
     */
    private List<String> groups;
    private HashMap<String, List<String>> children;

    /**
     * Keeps the caller's list and map themselves rather than copies, so changes made to them
     * appear after notifyDataSetChanged.
     */
    public BookmarkExpandableAdapter(Context context, List<String> groups, HashMap<String, List<String>> children, ExpandableListView listView, Activity activity) {

        this.context = context;
        this.groups = groups;
        this.children = children;
        this.listView = listView;

    }


    /**
     * Replaces any earlier listener. Icon listeners read this field at tap time, so rows already
     * on screen use the new one.
     */
    public void setFavouriteListener(FavouriteClickListener listener) {
        this.favouriteListener = listener;
    }

    /**
     * Receives only positions; the implementer maps them back to its own data.
     */
    public  interface FavouriteClickListener {
        void onFavouriteClick(int groupPosition, int childPosition);
    }
}
