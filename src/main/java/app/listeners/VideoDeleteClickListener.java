/*
 * Confirm-button handler that deletes the video file at a stored position from disk, then removes
 * it from the slideshow list and refreshes the adapter. When the list becomes empty, the error
 * layout is shown.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

public final class VideoDeleteClickListener implements android.content.DialogInterface.OnClickListener {
    public final SlideshowVideoes activity;
    public final int position;

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        try {
            java.io.File file = new java.io.File(activity.mediaFiles.get(position).getPath());
            // A file that no longer exists stays in the list, and nothing is shown to the user.
            if (file.exists()) {
                if (file.delete()) {
                    // The list entry is removed only after the file delete succeeds, so the list
                    // and the disk stay in step; a failed delete shows a toast instead.
                    activity.mediaFiles.remove(position);
                    activity.videoAdapter.notifyItemRangeChanged(position, activity.mediaFiles.size());
                    activity.videoAdapter.notifyDataSetChanged();
                    if (activity.mediaFiles.size() <= 0) {
                        activity.errorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(activity, "Can't Deleted this video !!!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoDeleteClickListener(SlideshowVideoes activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
