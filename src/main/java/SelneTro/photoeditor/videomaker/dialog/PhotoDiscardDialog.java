/*
 * Builds its content in the constructor. The Discard and Cancel listeners each receive the dialog
 * itself, whose public activity field holds the screen it was opened from.
 */
package SelneTro.photoeditor.videomaker.dialog;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.listeners.DiscardAdClickListener;
import app.dialog.listeners.DismissClickListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * Asks before leaving the slideshow screens: Discard leaves (after an ad), Cancel stays.
 */
public class PhotoDiscardDialog extends Dialog {
    public final AppCompatActivity activity;

    public PhotoDiscardDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.dialog_photo_discard);
        findViewById(R.id.btn_discard).setOnClickListener(new DiscardAdClickListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(this));
    }
}
