/*
 * A single View.OnClickListener whose action is picked by the type code fixed at construction.
 * data and data1 carry the objects that action needs; their runtime types depend on type and are
 * cast inside onClick. The PopupHolder constructor fixes type 1 and prebuilds a home
 * ActionMenuItem. The other actions run an ActionRunner, start AllRequest, report an adapter
 * position to a Click_item, open Crop_Activity for a media item, apply a size label, or store a
 * temperature unit and rebuild the weather pager.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.All_Activity.Crop_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.FolderGetImgActivity;
import com.ralmeren.ioscolorwidgets.modelclass.AllRequest;
import com.ralmeren.ioscolorwidgets.modelclass.Click_item;
import com.ralmeren.ioscolorwidgets.modelclass.MediaItem;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object data;
    public final Object data1;

    public ClickDispatcher(PopupHolder popupHolder) {
        this.type = 1;
        this.data = popupHolder;
        // The menu item is created once from the holder's context and title, then reused for every
        // click.
        this.data1 = new ActionMenuItem(popupHolder.view.getContext(), 0, android.R.id.home, 0, 0, popupHolder.title);
    }


    // type selects which action this listener performs
    @Override
    public final void onClick(View view) {
        switch (this.type) {

            case 0: ((ActionRunner) data1).run();
                return;
            case 1:
                PopupHolder input = (PopupHolder) data;
                Window.Callback callback = input.callback;
                // Nothing happens unless the holder has a callback and is enabled.
                if (callback != null && input.enabled) {
                    callback.onMenuItemSelected(0, (ActionMenuItem) data1);
                }
                return;
            // Reached by any type outside 0 to 5. It expects data1 to be a BaseActivity3 and
            // dismisses the shared PermissionDialog.dialog.
            default:
                new AllRequest((BaseActivity3) data1).start();
                PermissionDialog.dialog.dismiss();
                return;

            case 3:
                Click_item clickItem = ((ClickStateHolder) data).clickItem;
                BaseViewHolder viewHolder = (BaseViewHolder) this.data1;
                RecyclerView recyclerView = viewHolder.ownerRecyclerView;
                // -1 when the holder is not attached to a RecyclerView
                clickItem.addposionof(recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(viewHolder.itemView));
                return;

            case 2:
                // The adapter's fragmentManager field is cast to FolderGetImgActivity and used as
                // the Intent context, so that field must hold the activity.
                Intent intent = new Intent((FolderGetImgActivity) ((MediaGridAdapter) data).fragmentManager, Crop_Activity.class);
                intent.putExtra("outputPath", ((MediaItem) data1).getPath());
                intent.putExtra("123", "123");
                ((FolderGetImgActivity) ((MediaGridAdapter) data).fragmentManager).startActivity(intent);
                return;
            case 4:
                ((SizeChangeListener) data1).onSizeSelected(DialogRegistry.sizeLabel);
                DialogRegistry.sizeDialog.dismiss();
                return;
            case 5:
                DispatchHolder callbackHolder = (DispatchHolder) data1;
                ((WeatherClickListener) callbackHolder.delegate).activity.tempView.setText(DialogRegistry.defaultSizeLabel);

                // Only the exact labels °C and °F change the stored unit. °C stores 0 and °F
                // stores 1, both under SML_3 and in PrefeManger.rvInt, and the pager is rebuilt
                // afterwards. Any other label only updates the text view. apply saves
                // asynchronously.
                if (DialogRegistry.defaultSizeLabel.equals("\u00b0C")) {
                    PrefeManger.rvSp.getInt("SML_3", 0);
                    PrefeManger.rvInt = 0;
                    PrefeManger.rvspEditor.putInt("SML_3", 0);
                    PrefeManger.rvspEditor.apply();
                    ((WeatherClickListener) callbackHolder.delegate).activity.setupWeatherPager();
                } else if (DialogRegistry.defaultSizeLabel.equals("\u00b0F")) {
                    PrefeManger.rvSp.getInt("SML_3", 0);
                    PrefeManger.rvInt = 1;
                    PrefeManger.rvspEditor.putInt("SML_3", 1);
                    PrefeManger.rvspEditor.apply();
                    ((WeatherClickListener) callbackHolder.delegate).activity.setupWeatherPager();
                }

                // The preview dialog is dismissed whichever label was chosen.
                DialogRegistry.previewDialog.dismiss();
                return;


        }
    }
    public ClickDispatcher(int type, Object obj, Object obj2) {
        this.type = type;
        this.data = obj;
        this.data1 = obj2;
    }
}
