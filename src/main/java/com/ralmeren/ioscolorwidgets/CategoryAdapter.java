/*
 * Turns a flat list of Items into two kinds of rows: an Item with a nonzero title becomes a header
 * row, and any other becomes a preview row. Header rows show the title string. Preview rows show
 * the drawable and pass their adapter position to the Click_item when tapped. The listener gets
 * only that position, so it must know the list's order to tell which preview was tapped.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.modelclass.Click_item;

import java.util.List;

/** The catalogue grid of CategoryHolder: section headers and widget previews; a preview tap goes to the Click_item. */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One grid row: a header (title string id) or a preview (drawable id). */
    public static final class Item {
        /**
         * A string resource id, or 0 for a preview row; a nonzero value here is what makes the row
         * a header.
         */
        public final int title;
        public final int preview;

        public Item(int title, int preview) {
            this.title = title;
            this.preview = preview;
        }
    }

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.header_title);
        }
    }

    public static final class PreviewHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;

        public PreviewHolder(View view, final Click_item listener) {
            super(view);
            preview = view.findViewById(R.id.preview);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects where the row sits now, not
                    // where it was when the holder was created.
                    listener.addposionof(getBindingAdapterPosition());
                }
            });
        }
    }

    public final List<Item> items;
    public final Click_item listener;

    public CategoryAdapter(List<Item> items, Click_item listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Only the title decides; an Item with a nonzero title is a header whatever its preview field
     * holds.
     */
    public boolean isHeader(int position) {
        return items.get(position).title != 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is 0 for headers and 1 for previews; onCreateViewHolder picks the layout
        // by the same numbers.
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.item_category_header, parent, false));
        }
        return new PreviewHolder(inflater.inflate(R.layout.item_category_preview, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        // The branch goes by holder class, which matches the item because holders are created from
        // getItemViewType.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).title.setText(item.title);
        } else {
            ((PreviewHolder) holder).preview.setImageResource(item.preview);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
