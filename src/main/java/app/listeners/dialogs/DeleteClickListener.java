/*
 * Click handler for a download row's delete action that asks for confirmation in an alert. Yes
 * goes to ConfirmDeleteListener, which removes the record and the row. No goes to the shared
 * CancelClickListener, which only closes the alert. Button colors are applied on show through
 * ButtonColorListener2.
 */
package app.listeners.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class DeleteClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;


    @Override
    public final void onClick(View view) {
        // An alert needs a live activity window, so nothing is built when the fragment is detached
        // or its activity is closing.
        if (holder.fragment.getActivity() == null
                || holder.fragment.getActivity().isFinishing()) {
            return;
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(holder.fragment.getActivity(), R.style.Alart_Dialog);

        builder.setTitle(holder.fragment.getResources().getString(R.string.delete_video_file));
        builder.setMessage(holder.fragment.getResources().getString(R.string.no_downloaded_video_msg));

        builder.setPositiveButton(
                holder.fragment.getResources().getString(R.string.Yes),
                new ConfirmDeleteListener(holder));

        builder.setNegativeButton(
                holder.fragment.getResources().getString(R.string.No),
                CancelClickListener.INSTANCE);

        AlertDialog dialog = builder.create();

        // Set before show so the color callback fires on the first display, when the buttons have
        // just been created.
        dialog.setOnShowListener(new ButtonColorListener2(dialog));
        dialog.show();
    }

    public DeleteClickListener(MainProgressFragment.DownloadViewHolder holder) {
        this.holder = holder;
    }
}
