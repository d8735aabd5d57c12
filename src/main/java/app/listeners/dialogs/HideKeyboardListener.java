/*
 * Close handler for the rename dialog. It asks Utils to hide the soft keyboard for the fragment's
 * activity, then dismisses the dialog.
 */
package app.listeners.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

public final class HideKeyboardListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The cast requires the activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException; a null activity passes the cast as null.
        Utils.hideKeyboard((AppCompatActivity) holder.fragment.getActivity());
        dialog.dismiss();
    }

    public HideKeyboardListener(MainProgressFragment.DownloadViewHolder holder, Dialog dialog) {
        super();
        this.holder = holder;
        this.dialog = dialog;
    }
}
