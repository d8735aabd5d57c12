/*
 * Click handler that closes the bottom sheet and opens a "Rename to" alert with a text field
 * prefilled with the current file name minus its extension. Ok hands the field, the File and the
 * position to RenameFileDialogListener, and Cancel uses the shared DismissClickListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

import java.io.File;

public final class RenameDialogListener implements View.OnClickListener {
    public final SlideshowVideoes activity;
    public final BottomSheetDialog dialog;
    public final int position;

    public RenameDialogListener(SlideshowVideoes activity, BottomSheetDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
        // The whole build is guarded, so any failure leaves neither the sheet nor an alert on
        // screen.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Alart_Dialog);
            builder.setTitle("Rename to");
            EditText editText = new EditText(activity);
            editText.setTextColor(ContextCompat.getColor(activity, R.color.white));
            String path = activity.mediaFiles.get(position).getPath();
            File file = new File(path);
            String name = file.getName();
            // The name is cut at its last dot, so "trip.final.mp4" becomes "trip.final"; a name
            // with no dot makes lastIndexOf return -1, substring then throws, and the catch below
            // only prints it.
            editText.setText(name.substring(0, name.lastIndexOf(".")));
            builder.setView(editText);
            editText.requestFocus();
            builder.setPositiveButton("Ok", new RenameFileDialogListener(activity, editText, file, position));
            builder.setNegativeButton("Cancel", DismissClickListener.INSTANCE);
            AlertDialog alertDialog = builder.create();
            alertDialog.setOnShowListener(new ButtonColorsOnShowListener(alertDialog));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
