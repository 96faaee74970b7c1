package com.ralmeren.ioscolorwidgets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.ralmeren.ioscolorwidgets.All_Activity.All_img_getActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.AllfolderGetActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Crop_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.FolderGetImgActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen buttons: 0 rotates left, 1 rotates right, 2 saves the cropped picture and returns to
 * the photo screen with it, 3 closes.
 */
public final class CropClickListener implements View.OnClickListener {
    public final Crop_Activity activity;
    public final int action;

    public CropClickListener(Crop_Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case 1:
                activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case 2:
                Bitmap cropped = activity.cropImageView.getCroppedBitmap();
                if (cropped == null) {
                    return;
                }
                File file = save(cropped);
                if (file == null) {
                    return;
                }
                Intent intent = new Intent(activity, Photo_Activity.class);
                intent.putExtra("123", "222");
                intent.putExtra("outputPath_1", file.getAbsolutePath());
                activity.startActivity(intent);
                // The picker screens and the photo screen that started them are closed: the new
                // photo screen takes their place (the folder screens only on the album path, "123").
                if (Photo_Activity.instance != null) Photo_Activity.instance.finish();
                if (All_img_getActivity.activityInstance != null) All_img_getActivity.activityInstance.finish();
                if ("123".equals(activity.fallbackPath)) {
                    if (AllfolderGetActivity.activityInstance != null) AllfolderGetActivity.activityInstance.finish();
                    if (FolderGetImgActivity.activityInstance != null) FolderGetImgActivity.activityInstance.finish();
                }
                activity.finish();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    /** Writes the picture as PNG under a new name (Glide caches by path), dropping older crops. */
    private File save(Bitmap bitmap) {
        File dir = new File(activity.getFilesDir(), "crops");
        File[] old = dir.listFiles();
        if (old != null) {
            for (File f : old) f.delete();
        }
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
