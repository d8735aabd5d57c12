/*
 * Menu row handler that shows the download's file path in an alert. It closes the bottom sheet
 * first, and gives the alert an OK button and a Copy button, with colors applied on show.
 */
package app.listeners.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class PathInfoClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;

    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before the activity check, so it closes even when no alert
        // follows.
        dialog.dismiss();

        // An alert needs a live activity, so nothing is shown when the fragment is detached or its
        // activity is closing.
        if (holder.fragment.getActivity() == null
                || holder.fragment.getActivity().isFinishing()) {
            return;
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(holder.fragment.getActivity(), R.style.Alart_Dialog);

        builder.setTitle(holder.fragment.getResources().getString(R.string.download_path));
        // String concatenation turns a null path into the text "null" instead of failing.
        builder.setMessage("" + holder.download.getFilePath());

        // Both buttons receive the bottom sheet, not the alert. The alert closes itself after
        // either button's listener runs.
        builder.setPositiveButton(
                holder.fragment.getResources().getString(R.string.ok),
                new DismissDialogListener(dialog));

        builder.setNegativeButton(
                holder.fragment.getResources().getString(R.string.copy),
                new CopyPathClickListener(holder, dialog));

        AlertDialog alertDialog = builder.create();

        // Set before show so the color callback runs once the buttons exist.
        alertDialog.setOnShowListener(new ButtonColorListener(alertDialog));
        alertDialog.show();
    }


    public PathInfoClickListener(MainProgressFragment.DownloadViewHolder holder, BottomSheetDialog dialog) {
        super();
        this.holder = holder;
        this.dialog = dialog;
    }
}
