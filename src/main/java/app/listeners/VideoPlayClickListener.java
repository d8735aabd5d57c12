/*
 * Menu item on the video bottom sheet that closes the sheet and plays the video at the stored
 * position. It starts the player for a result with request code 5911 and the same extras as a
 * direct tap on the row.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;
import com.jaltazo.videomaster.videocreator.selnetro.VidPlayerActivity;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final SlideshowVideoes activity;
    public final BottomSheetDialog dialog;
    public final int position;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, VidPlayerActivity.class);
        // The position is read at click time, so it must still be a valid index into mediaFiles.
        intent.putExtra("filePath", activity.mediaFiles.get(position).getPath());
        intent.putExtra("type_", "download");
        intent.putExtra("fileName", "");
        activity.startActivityForResult(intent, 5911);
    }

    public VideoPlayClickListener(SlideshowVideoes activity, BottomSheetDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }
}
