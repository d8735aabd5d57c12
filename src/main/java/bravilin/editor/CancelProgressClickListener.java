/*
 * Each tap builds a new confirmation dialog and wires its three buttons to listeners that receive
 * this object and that dialog. It then stores the dialog in the activity's activeDialog,
 * overwriting any earlier one, and shows it.
 */
package bravilin.editor;

import android.app.Dialog;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import app.listeners2.CancelEditListener;
import app.listeners2.DismissDialogClickListener;
import app.listeners2.DismissOnlyDialogListener;

/**
 * The progress dialog's Cancel: asks whether to stop creating the video.
 */
public final class CancelProgressClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public CancelProgressClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        dialog.setContentView(R.layout.dialog_cancel_edit);
        dialog.findViewById(R.id.txtYes).setOnClickListener(new CancelEditListener(this, dialog));
        dialog.findViewById(R.id.txtNo).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.findViewById(R.id.txtClose).setOnClickListener(new DismissOnlyDialogListener(this, dialog));
        // Stored before show, so the activity holds a reference to the dialog while it is on
        // screen.
        activity.activeDialog = dialog;
        dialog.show();
    }
}
