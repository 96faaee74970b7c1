/*
 * ArrayAdapter started with a null list that binds text1 in the given layout; it reports each
 * position as its own stable id.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class StableArrayAdapter extends ArrayAdapter {
    public StableArrayAdapter(Context context, int i) {
        super(context, i, android.R.id.text1, (List) null);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
