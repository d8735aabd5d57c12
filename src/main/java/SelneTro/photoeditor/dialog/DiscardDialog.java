/*
 * Builds the leave-editor dialog from R.layout.dialog_discard and gives its two buttons listeners
 * that hold this dialog, which in turn exposes the activity it was created for.
 */
package SelneTro.photoeditor.dialog;

import android.app.Activity;
import android.app.Dialog;

import app.discard.dialog.DiscardCancelListener;
import app.discard.dialog.DiscardExitListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * Asks before leaving the photo editor: Exit drops the edits, Cancel stays.
 */
public class DiscardDialog extends Dialog {
    public final Activity activity;

    public DiscardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_discard);
        findViewById(R.id.btn_discard).setOnClickListener(new DiscardExitListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new DiscardCancelListener(this));
    }
}
