/*
 * Closes a dialog and opens the chosen file in the way the fragment offers for its kind: an image
 * viewer, a storage permission check before playback for video, or a chooser for anything else.
 */
package app.listeners.dialogs;

import android.app.Dialog;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.util.Objects;

public final class OpenFileClickListener implements View.OnClickListener {
    public final MainProgressFragment fragment;
    public final Dialog dialog;
    public final String filePath;

    public OpenFileClickListener(MainProgressFragment fragment, Dialog dialog, String filePath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        // Images are tested before videos, so a path passing both checks opens in the viewer; the
        // video branch does not pass filePath on.
        if (Utils.isImageFile(filePath)) {
            fragment.openImageViewer(filePath);
        } else if (Utils.isVideoFile(filePath)) {
            fragment.checkStoragePermissionAndPlay();
        } else {
            fragment.openFileChooser(filePath);
        }
    }
}
