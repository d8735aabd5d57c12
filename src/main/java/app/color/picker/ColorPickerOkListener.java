/*
 * Handles the OK button of the colour picker dialog. It passes the chosen colour to the fragment's
 * colour listener, then repaints the fragment's colour swatch with that colour and a checked
 * outline.
 */
package app.color.picker;

import SelneTro.photoeditor.fragment.ColorFragment;
import SelneTro.photoeditor.interfaces.ColorFragmentListener;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class ColorPickerOkListener implements ColorPickerClickListener {
    public final ColorFragment fragment;

    public ColorPickerOkListener(ColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        ColorFragmentListener colorFragmentListener = fragment.listener;
        // With no listener attached, nothing happens at all, not even the swatch update below.
        if (colorFragmentListener != null) {
            colorFragmentListener.onColorSelected(selectedColor);
            // The swatch fill takes the picked colour, while its stroke switches to the icChecked
            // resource colour to mark that a colour is selected.
            fragment.colorView.getDelegate().setBackgroundColor(selectedColor);
            fragment.colorView.getDelegate().setStrokeColor(fragment.getResources().getColor(R.color.icChecked));
        }
    }

}
