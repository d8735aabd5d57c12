/*
 * Closes a dialog when run, but only if the fragment still has an activity that is not finishing
 * and the dialog is still showing; otherwise the call does nothing.
 */
package app.listeners.dialogs;

import android.app.Dialog;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;

public final class DismissDialogRunnable implements Runnable {
    public final MainProgressFragment fragment;
    public final Dialog dialog;

    public DismissDialogRunnable(MainProgressFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
