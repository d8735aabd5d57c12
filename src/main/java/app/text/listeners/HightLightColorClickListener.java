/*
 * Click listener that opens a flower-style color wheel dialog on the fragment's activity; OK goes
 * to a HightLightColorPickListener for the same fragment and Cancel to the shared do-nothing
 * listener.
 */
package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.HightLightTextFragment;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public final class HightLightColorClickListener implements View.OnClickListener {
    public final HightLightTextFragment fragment;

    public HightLightColorClickListener(HightLightTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws when the fragment is not attached, so the click must come while
        // it is attached.
        ColorPickerDialogBuilder.with(fragment.requireActivity()).setTitle("Select color").wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setPositiveButton("OK", new HightLightColorPickListener(fragment)).setNegativeButton("Cancel", HightLightCancelClickListener.INSTANCE).build().show();
    }

}
