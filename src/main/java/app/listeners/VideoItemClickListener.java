/*
 * Handles taps on rows of the slideshow video list: action 0 plays the video, and action 1 opens a
 * bottom-sheet menu to play, share, rename, delete or show info for that video. Every menu item's
 * listener gets the same activity, dialog and position, so each can dismiss the sheet and act on
 * the same list entry.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;
import com.jaltazo.videomaster.videocreator.selnetro.VidPlayerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoFilesAdapter;

public final class VideoItemClickListener implements VideoFilesAdapter.OnItemDataClickListener {
    public final SlideshowVideoes activity;

    @Override
    public final void onVideoItemAction(View view, int position, int action) {
        // A null view or NO_POSITION, as for a row being removed, ends the call; action values
        // other than 0 and 1 do nothing.
        if (view == null || position == RecyclerView.NO_POSITION) {
            return;
        }

        if (action == 0) {
            Intent intent = new Intent(activity, VidPlayerActivity.class);
            // The player starts for a result with request code 5911 and receives the file path,
            // the type "download" and an empty file name; VideoPlayClickListener sends the same
            // extras.
            intent.putExtra("filePath", activity.mediaFiles.get(position).getPath());
            intent.putExtra("type_", "download");
            intent.putExtra("fileName", "");
            activity.startActivityForResult(intent, 5911);
        } else if (action == 1) {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background and bottom gravity let the sheet layout's own
            // background show, anchored at the bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(R.layout.dialog_for_video_menu);
            dialog.setCanceledOnTouchOutside(true);

            LinearLayout playLayout = dialog.findViewById(R.id.linera1);
            LinearLayout shareLayout = dialog.findViewById(R.id.linera2);
            LinearLayout renameLayout = dialog.findViewById(R.id.linera3);
            LinearLayout deleteLayout = dialog.findViewById(R.id.linera4);
            LinearLayout infoLayout = dialog.findViewById(R.id.linera5);

            playLayout.setOnClickListener(new VideoPlayClickListener(activity, dialog, position));
            deleteLayout.setOnClickListener(new ConfirmDeleteListener(activity, position, dialog));
            renameLayout.setOnClickListener(new RenameDialogListener(activity, dialog, position));
            infoLayout.setOnClickListener(new FileInfoDialogListener(activity, dialog, position));
            shareLayout.setOnClickListener(new VideoShareClickListener(activity, dialog, position));

            dialog.show();
        }
    }

    public VideoItemClickListener(SlideshowVideoes activity) {
        this.activity = activity;
    }
}
