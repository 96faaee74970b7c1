/*
 * Shows the language list from items, binding each row's flag, name and check icon from its
 * Language_model. A tap rewrites every model's check flag so that only the tapped one is set,
 * redraws all rows, and then calls the listener with the picked model. The listener's default
 * method stores that language's code as the app language.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.modelclass.Language_model;

import java.util.ArrayList;

/**
 * The language screen's list: flag, name and a check mark on the chosen row. A tap checks that row
 * only and hands the language to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final Context context;
    public final Activity activity;
    public final LanguageSelectListener listener;
    /**
     * Filled in by the caller; the adapter does not copy it, so any change needs a notify call
     * before it shows.
     */
    public ArrayList<Language_model> items = new ArrayList<>();

    public LanguageAdapter(Context context, Activity activity, LanguageSelectListener listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Language_model language = items.get(position);
        holder.flag.setImageResource(language.getFlag());
        holder.name.setText(language.getLanguagename());
        holder.check.setImageResource(language.islanguageCheck() ? R.drawable.ic_language_check : R.drawable.ic_language_uncheck_transparent);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not taken from binding, because rows
            // may have moved since. NO_POSITION means the row is leaving the list, so the tap is
            // ignored.
            int picked = holder.getAdapterPosition();
            if (picked == RecyclerView.NO_POSITION) return;
            for (int i = 0; i < items.size(); i++) items.get(i).setlanguageCheck(i == picked);
            // Every row is redrawn because the row that was checked before may be anywhere in the
            // list.
            notifyDataSetChanged();
            listener.onLanguageSelected(items.get(picked));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final ImageView check;

        Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.language_flag);
            name = view.findViewById(R.id.language_name);
            check = view.findViewById(R.id.language_check);
        }
    }
}
