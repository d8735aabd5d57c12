/*
 * Positive-button handler for the delete confirmation. It closes the alert, deletes the download
 * record by id through Pump, and then drops the row from the fragment's list.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Pump.deleteById(holder.download.getId());
        // The adapter position is read at click time, not when the dialog was built. If the row is
        // no longer bound, it can be -1 (RecyclerView.NO_POSITION).
        MainProgressFragment.removeDownloadAt(holder.fragment, holder.getAdapterPosition());
    }


    public ConfirmDeleteListener(MainProgressFragment.DownloadViewHolder holder) {
        super();
        this.holder = holder;
    }
}
