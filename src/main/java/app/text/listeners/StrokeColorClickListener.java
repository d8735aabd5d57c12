/*
 * Click listener that opens a flower-style color wheel dialog on the fragment's activity; OK goes
 * to a StrokeColorPickListener for the same fragment and Cancel to the shared do-nothing listener.
 */
package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.StrokeTextFragment;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public final class StrokeColorClickListener implements View.OnClickListener {
    public final StrokeTextFragment fragment;

    public StrokeColorClickListener(StrokeTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws when the fragment is not attached, so this must run while it is
        // attached.
        ColorPickerDialogBuilder.with(fragment.requireActivity()).setTitle("Select color").wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setPositiveButton("OK", new StrokeColorPickListener(fragment)).setNegativeButton("Cancel", StrokeCancelClickListener.INSTANCE).build().show();
    }

}
