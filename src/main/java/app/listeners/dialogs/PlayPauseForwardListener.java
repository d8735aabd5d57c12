/*
 * Menu row handler that dismisses the bottom sheet and then fires the download row's play/pause
 * button through callOnClick. The row's own start or pause logic therefore runs unchanged.
 */
package app.listeners.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;

public final class PlayPauseForwardListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;

    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        holder.playPauseButton.callOnClick();
    }


    public PlayPauseForwardListener(MainProgressFragment.DownloadViewHolder holder, BottomSheetDialog dialog) {
        super();
        this.holder = holder;
        this.dialog = dialog;
    }
}
