/*
 * Shows the images of one folder whose contents arrive entirely through the intent: a "folderName"
 * string for the title and a "mediaItems" parcelable list. The list is handed to a
 * MediaGridAdapter in mode 2 and laid out in a four-column grid, with no background loading. The
 * close button uses ActionClickListener with code 5, and a static activityInstance tracks the live
 * screen.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.ActionClickListener;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.MediaGridAdapter;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.ArrayList;

public class FolderGetImgActivity extends BaseActivity {
    public ImageView closeButton;
    public RecyclerView imagesRecyclerView;
    public TextView folderNameText;
    public static FolderGetImgActivity activityInstance;
    public MediaGridAdapter adapter;
    public GridLayoutManager layoutManager;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.mFirebaseAnalytics.logEvent("FolderGetImgActivity_onCreate", new Bundle());
        setContentView(R.layout.activity_folder_get_img);
        // A raw ArrayList, so the element type is not checked here and rests on what the sender
        // put in the extra.
        ArrayList mediaItems;
        activityInstance = this;
        closeButton = findViewById(R.id.imagclocse_in);
        folderNameText = findViewById(R.id.foldername);
        imagesRecyclerView = findViewById(R.id.rcv_album_in);

        closeButton.setOnClickListener(new ActionClickListener(this,5));

        String folderName = getIntent().getStringExtra("folderName");
        folderNameText.setText(folderName);
        // Null if the sender did not include the extra; the value is passed to the adapter as is.
        mediaItems = getIntent().getParcelableArrayListExtra("mediaItems");
        adapter = new MediaGridAdapter(mediaItems, this,2);
        // Four cells per row, so for example 10 items fill three rows, the last holding 2.
        layoutManager = new GridLayoutManager(this, 4);
        imagesRecyclerView.setAdapter(adapter);
        imagesRecyclerView.setLayoutManager(layoutManager);
    }
    public void onDestroy() {
        // The reference is cleared only if no newer instance has replaced it.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}
