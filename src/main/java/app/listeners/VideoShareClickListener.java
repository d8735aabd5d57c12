/*
 * Menu item on the video bottom sheet that closes the sheet and shares the video at the stored
 * position through the system chooser. The file is exposed as a content URI from the app's
 * FileProvider authority, and any failure is only printed.
 */
package app.listeners;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

import java.io.File;

public final class VideoShareClickListener implements View.OnClickListener {
    public final SlideshowVideoes activity;
    public final BottomSheetDialog dialog;
    public final int position;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(activity, "com.jaltazo.videomaster.videocreator.selnetro.provider", new File(activity.mediaFiles.get(position).getPath()));

            String type = activity.mediaFiles.get(position).getPath().endsWith(".mp4") ? "video/mp4" : "*/*";
            sendIntent.setType(type);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.putExtra(Intent.EXTRA_TEXT, activity.mediaFiles.get(position).getDisplayName());
            // The read grant and the ClipData together let the chosen app open the content URI,
            // since the ClipData carries the grant to the receiver.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setClipData(ClipData.newUri(activity.getContentResolver(), "Video Download", uri));
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoShareClickListener(SlideshowVideoes activity, BottomSheetDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }
}
