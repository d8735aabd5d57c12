/*
 * Opens a flower-style colour wheel dialog when a view is clicked. Its OK button is wired to a
 * handler bound to the same fragment, and Cancel uses the shared no-op handler.
 */
package app.color.picker;

import SelneTro.photoeditor.fragment.ColorFragment;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public final class ColorPickerOpenListener implements View.OnClickListener {
    public final ColorFragment fragment;

    public ColorPickerOpenListener(ColorFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        // Each click builds a fresh dialog and a fresh OK handler. requireActivity throws if the
        // fragment is no longer attached to an activity.
        ColorPickerDialogBuilder.with(fragment.requireActivity())
            .setTitle("Select color")
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12).setPositiveButton("OK",
                 new ColorPickerOkListener(fragment))
            .setNegativeButton("Cancel", ColorPickerCancelListener.INSTANCE)
            .build().show();
    }

}
