package SelneTro.photoeditor;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OK in the add-text dialog: puts the typed text on the photo.
 */
public class AddTextOkListener implements DialogInterface.OnClickListener {
    public final PhotoEditorActivity activity;
    public final EditText input;

    public AddTextOkListener(PhotoEditorActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is taken as it stands when OK is pressed; an empty field still adds an empty
        // text.
        activity.addText(input.getText().toString());
    }
}
