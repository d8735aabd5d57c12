/*
 * Menu row handler that first dismisses the bottom sheet and then fires the download row's close
 * button with callOnClick. The row's own close handler therefore runs as if the user tapped it
 * directly.
 */
package app.listeners.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;

public final class CloseForwardListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;

    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        holder.closeButton.callOnClick();
    }

    public CloseForwardListener(MainProgressFragment.DownloadViewHolder holder, BottomSheetDialog dialog) {
        super();
        this.holder = holder;
        this.dialog = dialog;
    }
}
