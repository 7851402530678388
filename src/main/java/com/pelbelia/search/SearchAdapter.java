/*
 * Shows one row per title. Each row has the title, the matching result's description rendered from
 * HTML, and a colored strip picked by position. onCreateViewHolder inflates a row, and its holder
 * registers itself as the row's click handler, forwarding the adapter position to the listener
 * given through setOnItemClickListener. The constructor keeps the caller's lists as given, so
 * later changes by the caller show up only once the RecyclerView is notified.
 */
package com.pelbelia.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.R;
import com.pelbelia.search.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds two parallel lists. Index i of titles gives the title, and index i of results gives the
 * description.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> {


    private List<String> titles;
    List<SearchResult> results;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnItemClickListener is called; clicks before then are ignored.
     */
    private OnItemClickListener listener;


    /**
     * Both lists must keep the same order, and results must be at least as long as titles, because
     * the count comes from titles alone.
     */
    SearchAdapter(Context context, List<String> titles, List<SearchResult> results) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        String title = titles.get(position);
        holder.titleText.setText(title);
        // fromHtml turns the description's markup into styled text, so tags are rendered instead
        // of shown literally.
        Spanned itemDescription = Html.fromHtml(results.get(position).getDescription());

        holder.descriptionText.setText(itemDescription);


        List<String> colors = new ArrayList<>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");

        // The index is the position modulo six, so it falls in 0..5 and every row gets a color;
        // for example, position 8 gives 2, which is "#48BFE3". Setting it on every bind also
        // recolors recycled holders.
        int colorIndex = position % colors.size();
        switch (colorIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(colorIndex)));
                break;
            default:
                break;


        }


    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.searchitem, parent, false);
        return new ItemViewHolder(view);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {


        TextView titleText;
        TextView descriptionText;
        View tapeView;

        ItemViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.textViewContent);
            itemView.setOnClickListener(this);
            tapeView = itemView.findViewById(R.id.tape);
            descriptionText = itemView.findViewById(R.id.descriptions);


        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while an update is pending, and
            // that value is passed to the listener as is.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());

        }
    }

    void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
