package com.ralmeren.ioscolorwidgets;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore for runs under Robolectric (which has none): the images put here, as
 * rows of content://media (_data, _display_name, mime_type, media_type 1, date_added), newest
 * first when the query asks for "date_added DESC".
 */
public class TestMediaStore extends ContentProvider {
    static final List<Object[]> rows = new ArrayList<>();

    /** Registers an empty store as the "media" provider of this run. */
    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Puts an image file (already written) into the store, newer than those before it. */
    public static void add(File file) {
        rows.add(new Object[]{file.getAbsolutePath(), file.getName(), "image/png", 1, System.currentTimeMillis() / 1000 + rows.size()});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] all = {"_data", "_display_name", "mime_type", "media_type", "date_added"};
        String[] cols = projection == null ? all : projection;
        MatrixCursor cursor = new MatrixCursor(cols);
        List<Object[]> found = new ArrayList<>(rows);
        if (selection != null && selection.startsWith("media_type")) {
            found.removeIf(r -> !String.valueOf(r[3]).equals(selectionArgs[0]));
        }
        if (sortOrder != null && sortOrder.startsWith("date_added")) {
            found.sort((a, b) -> Long.compare((long) a[4], (long) b[4]) * (sortOrder.endsWith("DESC") ? -1 : 1));
        }
        for (Object[] r : found) {
            Object[] out = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                for (int j = 0; j < all.length; j++) if (all[j].equals(cols[i])) out[i] = r[j];
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
