/*
 * Feeds an ExpandableListView whose groups are the strings in groupTitles and whose children are
 * the strings childMap holds under each title. getGroupView draws a bold title, a child count and
 * an indicator that follows the expanded state. getChildView draws one label, a colour strip
 * picked by child position and a heart icon whose state comes from items. Heart taps go to a
 * FavouriteClickListener. items is indexed by child position alone, whatever the group, so it has
 * to line up with the children of every group shown.
 */
package com.pelbelia.home.congenitaldisorders;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import com.pelbelia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CongenitalDisordersAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groupTitles;
    private HashMap<String, List<String>> childMap;
    /**
     * Kept only so getChildView can set the list's divider height.
     */
    ExpandableListView listView;
    /**
     * One PageItem per child row, indexed by child position; its bookmark flag picks the heart
     * drawable.
     */
    List<PageItem> items;

    private FavouriteClickListener favouriteClickListener;

    /**
     * Each click handler reads this field when tapped, so a replacement listener also applies to
     * rows already drawn.
     */
    public void setFavouriteClickListener(FavouriteClickListener favouriteClickListener) {
        this.favouriteClickListener = favouriteClickListener;
    }

    public CongenitalDisordersAdapter(Context context, List<String> groupTitles, HashMap<String, List<String>> childMap, ExpandableListView listView, List<PageItem> items) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childMap = childMap;
        this.listView = listView;
        this.items = items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if groupPosition is outside groupTitles, and throws NullPointerException if childMap
        // has no entry for that title.
        return childMap.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are bare positions, not tied to row content, which is why hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The cast holds because childMap stores only Strings.
        final String childText = (String) getChild(groupPosition, childPosition);
        // A recycled row is reused when the list passes one. Only a null convertView inflates a
        // new row, and inflating with a null parent drops the layout root's own layout parameters.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.pagecontentlistitem, null);
        }
        TextView textView = convertView.findViewById(R.id.textViewContent);
        ImageView favIcon = convertView.findViewById(R.id.favIcon);

        favIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                favIcon.setBackground(context.getDrawable(R.drawable.heartfilled));
                Toast.makeText(context, "fav icon clicked", Toast.LENGTH_SHORT).show();
            }
        });

        textView.setText(childText);
        View tape = convertView.findViewById(R.id.tape);

        //Colour assignment by child position
        List<String> colors = new ArrayList<>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");

        // The six colours cycle by position: child 7 gives 7 % 6 = 1, so it takes the second
        // entry.
        int colorIndex = childPosition % colors.size();
        switch (colorIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                tape.setBackgroundColor(Color.parseColor(colors.get(colorIndex)));

        }


        // A null bookmark in the PageItem throws here. Both branches set a drawable because a
        // recycled row still shows the previous row's heart.
        if (items.get(childPosition).getBookmark().equals(true)) {
            favIcon.setBackground(context.getDrawable(R.drawable.heartfilled));
        } else {
            favIcon.setBackground(context.getDrawable(R.drawable.heartempty));

        }

        // The captured positions belong to this bind, and rebinding a recycled view sets a new
        // listener, so a tap reports the row the view currently shows.
        favIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                // setFavouriteClickListener has to be called before the first tap, because this
                // call has no null check.
                favouriteClickListener.onFavouriteClick(groupPosition, childPosition);
            }
        });


        // setDividerHeight takes pixels, so the gap's on-screen size depends on screen density.
        listView.setDividerHeight(30);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count must match the list getChild indexes, or the list asks for children outside
        // it.
        return this.childMap.get(groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.empty_groupexp, null);
        }
        TextView headingView = convertView.findViewById(R.id.tv_Heading);
        ImageView indicatorView = convertView.findViewById(R.id.iv_indicator);
        TextView itemsTv = convertView.findViewById(R.id.itemsTv);
        // For a group of 12 children this shows "(12items)". requireNonNull throws if the title
        // has no entry in childMap.
        itemsTv.setText("("+Objects.requireNonNull(childMap.get(groupTitles.get(groupPosition))).size()+"items)");
        headingView.setTypeface(null, Typeface.BOLD);
        headingView.setText(groupTitle);
        // The expanded state reaches the indicator only through its selected state, so the image
        // changes only if its drawable reacts to that state.
        indicatorView.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports false because the ids are bare positions, and those point at different rows once
        // the data is rebuilt.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Reports true so child taps reach the list's OnChildClickListener.
        return true;
    }

    /**
     * Gets both positions of a tapped heart; what a tap does depends entirely on the
     * implementation.
     */
    public interface FavouriteClickListener {
        void onFavouriteClick(int groupPosition, int childPosition);
    }
}
