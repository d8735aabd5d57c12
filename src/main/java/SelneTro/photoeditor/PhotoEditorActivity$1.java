package SelneTro.photoeditor;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OK in the add-text dialog: puts the typed text on the photo.
 */
public class PhotoEditorActivity$1 implements DialogInterface.OnClickListener {
    public final PhotoEditorActivity this$0;
    public final EditText input;

    public PhotoEditorActivity$1(PhotoEditorActivity activity, EditText input) {
        this$0 = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this$0.addText(input.getText().toString());
    }
}
