/*
 * Handles OK on the stroke color picker: reports the picked color to the fragment's listener, then
 * fills the fragment's color button with it and gives the button the icChecked stroke color.
 */
package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.StrokeTextFragment;
import SelneTro.photoeditor.interfaces.StrokeFragmentListener;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class StrokeColorPickListener implements ColorPickerClickListener {
    public final StrokeTextFragment fragment;

    public StrokeColorPickListener(StrokeTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        StrokeFragmentListener strokeFragmentListener = fragment.fragmentListener;
        if (strokeFragmentListener != null) {
            strokeFragmentListener.onStrokeColorSelected(selectedColor);
            // These button changes are skipped along with the report when the fragment has no
            // listener, so the picked color is then dropped.
            fragment.colorButton.getDelegate().setBackgroundColor(selectedColor);
            fragment.colorButton.getDelegate().setStrokeColor(fragment.getResources().getColor(R.color.icChecked));
        }
    }
}
