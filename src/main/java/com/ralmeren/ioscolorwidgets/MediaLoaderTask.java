/*
 * Loads images from the device media store on a background thread and fills a picker screen's grid
 * afterwards. Type 0 groups image files into folders by parent directory for the folder screen;
 * type 1 lists every image as a photo for the image screen. doInBackground runs the query, and
 * onPostExecute passes the list to deliverResult. deliverResult hides the progress bar, toggles
 * the not-found layout and installs a MediaGridAdapter with a grid layout manager. Both types hold
 * the context weakly; the type-1 target is also held weakly, while the type-0 holder is held
 * directly.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralmeren.ioscolorwidgets.All_Activity.All_img_getActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.AllfolderGetActivity;
import com.ralmeren.ioscolorwidgets.modelclass.MediaFolder;
import com.ralmeren.ioscolorwidgets.modelclass.MediaItem;
import com.ralmeren.ioscolorwidgets.modelclass.PhotoModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class MediaLoaderTask extends AsyncTask {
    /**
     * Set by the constructor overload used: 0 for an ActivityHolder, 1 for an ImageGetterHolder.
     * Every method switches on it, with default handling type 1.
     */
    public final int taskType;

    /**
     * Held weakly so the task does not by itself keep the context alive; a cleared reference makes
     * the query return null.
     */
    public final WeakReference contextRef;
    /**
     * Holds either the ActivityHolder itself or a WeakReference to an ImageGetterHolder, so the
     * casts in deliverResult depend on taskType matching the constructor used.
     */
    public final Object targetRef;

    public MediaLoaderTask(Context context, ActivityHolder activityRef) {
        this.taskType = 0;
        this.contextRef = new WeakReference(context);
        this.targetRef = activityRef;
    }

    public MediaLoaderTask(Context context, ImageGetterHolder fragmentRef) {
        this.taskType = 1;
        this.contextRef = new WeakReference(context);
        this.targetRef = new WeakReference(fragmentRef);
    }

    // returns null when the context is no longer available
    public final ArrayList queryMediaFolders() {
        switch (this.taskType) {
            case 0: {
                ArrayList folders = null;
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    folders = new ArrayList();
                    // Maps each parent directory to its folder so every directory gets one
                    // MediaFolder. Because rows arrive newest first, folders stay in first-seen
                    // order, and the folder holding the newest image comes first.
                    HashMap map = new HashMap();
                    String[] projection = {"_data", "mime_type"};
                    // Rows come newest first by date_added.
                    Cursor cursorQuery = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "media_type = ?", new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)}, "date_added DESC");
                    // A null cursor skips the loop and returns the empty list.
                    if (cursorQuery != null) {
                        int pathColumn = cursorQuery.getColumnIndex("_data");
                        int mimeTypeColumn = cursorQuery.getColumnIndex("mime_type");
                        while (cursorQuery.moveToNext()) {
                            String path = cursorQuery.getString(pathColumn);
                            // The mime type is checked again, and only rows starting with "image"
                            // are kept.
                            if (cursorQuery.getString(mimeTypeColumn).startsWith("image")) {
                                String parent = new File(path).getParent();
                                if (!map.containsKey(parent)) {
                                    // For example, /sdcard/DCIM/Camera/a.jpg and
                                    // /sdcard/DCIM/Camera/b.jpg share the parent
                                    // /sdcard/DCIM/Camera, so one folder named Camera receives
                                    // both items.
                                    MediaFolder mediaFolder = new MediaFolder(parent, new File(parent).getName());
                                    folders.add(mediaFolder);
                                    map.put(parent, mediaFolder);
                                }
                                ((MediaFolder) map.get(parent)).addMediaItem(new MediaItem(path, "image"));
                            }
                        }
                        cursorQuery.close();
                    }
                }
                return folders;
            }
            default: {
                ArrayList photos = null;
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    photos = new ArrayList();
                    String[] projection = {"_data", "_display_name"};
                    // This branch reads the Images table with no selection, taking every image,
                    // newest first.
                    Cursor cursorQuery = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
                    if (cursorQuery != null) {
                        // getColumnIndexOrThrow throws if a column is missing, whereas the folder
                        // branch's getColumnIndex returns -1 instead.
                        int pathColumn = cursorQuery.getColumnIndexOrThrow("_data");
                        int nameColumn = cursorQuery.getColumnIndexOrThrow("_display_name");
                        while (cursorQuery.moveToNext()) {
                            photos.add(new PhotoModel(cursorQuery.getString(pathColumn), cursorQuery.getString(nameColumn)));
                        }
                        cursorQuery.close();
                    }
                }
                return photos;
            }
        }
    }

    public final void deliverResult(ArrayList arrayList) {
        switch (this.taskType) {
            case 0: {
                super.onPostExecute(arrayList);
                // The type-0 holder is held directly, so only a null holder skips the update.
                ActivityHolder holder = (ActivityHolder) this.targetRef;
                if (holder != null) {
                    AllfolderGetActivity activity = (AllfolderGetActivity) holder.owner;

                    activity.progressBar.setVisibility(View.GONE);
                    // An empty result shows the not-found layout, but an adapter over the empty
                    // list is still installed.
                    if (arrayList.size() == 0) {
                        activity.notFoundLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.notFoundLayout.setVisibility(View.GONE);
                    }

                    // Folders use adapter mode 0 in a one-column grid.
                    activity.adapter = new MediaGridAdapter(arrayList, activity, 0);
                    activity.layoutManager = new GridLayoutManager(activity, 1);
                    activity.albumRecyclerView.setAdapter(activity.adapter);
                    activity.albumRecyclerView.setLayoutManager(activity.layoutManager);
                }
                break;
            }
            default: {
                // Nothing is shown if the screen, which keeps its holders, was collected before the query finished.
                PickerTarget target = (PickerTarget) ((WeakReference) this.targetRef).get();
                if (target != null) {
                    ImageGetterHolder holder = (ImageGetterHolder) target;
                    All_img_getActivity activity = holder.activity;

                    switch (holder.mode) {
                        case 0: {
                            activity.progressBar.setVisibility(View.GONE);
                            if (arrayList.size() == 0) {
                                activity.notFoundLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.notFoundLayout.setVisibility(View.GONE);
                            }

                            // Photos use adapter mode 1 in a four-column grid.
                            activity.adapter = new MediaGridAdapter(arrayList, activity, 1);
                            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                            activity.recyclerView.setLayoutManager(layoutManager);
                            activity.recyclerView.setAdapter(activity.adapter);
                            break;
                        }
                        default: {
                            activity.progressBar.setVisibility(View.GONE);
                            if (arrayList.size() == 0) {
                                activity.notFoundLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.notFoundLayout.setVisibility(View.GONE);
                            }

                            activity.adapter = new MediaGridAdapter(arrayList, activity, 1);
                            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
                            activity.recyclerView.setLayoutManager(layoutManager);
                            activity.recyclerView.setAdapter(activity.adapter);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The params are ignored; queryMediaFolders picks the query by taskType, and its list is
        // passed to onPostExecute.
        switch (this.taskType) {
            case 0:
                return queryMediaFolders();
            default:
                return queryMediaFolders();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // AsyncTask calls this on the main thread, so deliverResult may touch views.
        switch (this.taskType) {
            case 0:
                deliverResult((ArrayList) result);
                break;
            default:
                deliverResult((ArrayList) result);
                break;
        }
    }
}
