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

/**
 * Two-level list. Groups are labels, and children maps each label to its display strings, so
 * labels must be distinct. The adapter holds no ids, so callers map positions back to their own
 * data.
 */
public class BookmarkExpandableAdapter extends BaseExpandableListAdapter {
    ExpandableListView listView;
    private FavouriteClickListener favouriteListener;
    @Override
    public Object getChild(int gPosition, int cPosition) {
        // Throws if children is null or the label has no entry. Only getChildrenCount tolerates a
        // null map.
        return children.get(groups.get(gPosition)).get(cPosition);
    }
    @Override
    public long getChildId(int gPosition, int cPosition) {
        // Ids are just positions, which matches hasStableIds() returning false.
        return cPosition;
    }
    @Override
    public int getChildrenCount(int gPosition) {
        if (children == null)
            return 0;

        return children.get(groups.get(gPosition)).size();
    }
    @Override
    public Object getGroup(int gPosition) {
        return groups.get(gPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int gPosition) {
        return gPosition;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getChildView(final int gPosition, final int cPosition, boolean isLastChild, View view, ViewGroup parent) {
        String text = (String) getChild(gPosition, cPosition);
        // Rows are recycled, so inflate only when no view is passed in. With a null parent, the
        // root's layout_* attributes are not applied.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.bookmarkchilditem, null);
        }
        TextView textView = view.findViewById(R.id.textViewContent);
        ImageView icon = view.findViewById(R.id.favIcon);
        // The listener is rebound on every bind so that a recycled row reports its current
        // positions. favouriteListener must be set before the first tap.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouriteListener.onFavouriteClick(gPosition, cPosition);
            }
        });
        textView.setText(text);
        View tapeView = view.findViewById(R.id.tape);
        List<String> colors = new ArrayList<>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");
        int numColors = colors.size();

        // Colours cycle every six children; for example, child 7 gives 7 % 6 = 1, which is
        // "#64DFDF".
        switch (cPosition % numColors) {
            case 0:
                tapeView.setBackgroundColor(Color.parseColor(colors.get(0)));
                break;
            case 1:
                tapeView.setBackgroundColor(Color.parseColor(colors.get(1)));
                break;
            case 2:
                tapeView.setBackgroundColor(Color.parseColor(colors.get(2)));
                break;
            case 3:
                tapeView.setBackgroundColor(Color.parseColor(colors.get(3)));
                break;
            case 4:
                tapeView.setBackgroundColor(Color.parseColor(colors.get(4)));
                break;
            case 5:
                tapeView.setBackgroundColor(Color.parseColor(colors.get(5)));
                break;
            case 6:
                tapeView.setBackgroundColor(Color.parseColor(colors.get(6)));
                break;
        }
        listView.setDividerHeight(30);

        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int gPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String group = (String) getGroup(gPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.groupitem, null);
        }

        TextView textView = convertView.findViewById(R.id.tv_Heading);
        ImageView imageView = convertView.findViewById(R.id.iv_indicator);
        TextView itemsCount = convertView.findViewById(R.id.itemsTv);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(group);

        // Only groups 0 to 2 show a count, such as "(3 items)". requireNonNull throws if the label
        // is missing from children.
        if (gPosition == 0) {
            itemsCount.setText("(" + String.valueOf(Objects.requireNonNull(children.get(groups.get(gPosition))).size()) + " items)");
        } else if (gPosition == 1) {
            itemsCount.setText("(" + String.valueOf(Objects.requireNonNull(children.get(groups.get(gPosition))).size()) + " items)");
        } else if (gPosition == 2) {
            itemsCount.setText("(" + String.valueOf(Objects.requireNonNull(children.get(groups.get(gPosition))).size()) + " items)");
        }
        // The selected state follows expansion so that the indicator view can reflect it.
        imageView.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public boolean isChildSelectable(int gPosition, int cPosition) {
        return true;
    }

    private Context context;
    private List<String> groups;
    private HashMap<String, List<String>> children;

    public BookmarkExpandableAdapter(Context context, List<String> groups, HashMap<String, List<String>> children, ExpandableListView listView, Activity activity) {

        this.context = context;
        this.groups = groups;
        this.children = children;
        this.listView = listView;

    }


    public void setFavouriteListener(FavouriteClickListener listener) {
        this.favouriteListener = listener;
    }

    public  interface FavouriteClickListener {
        void onFavouriteClick(int group, int child);
    }
}
