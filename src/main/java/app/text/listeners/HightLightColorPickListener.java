/*
 * Handles OK on the highlight color picker: reports the picked color to the fragment's listener,
 * then fills the fragment's color button with it and sets the button's stroke to the icChecked
 * color resource.
 */
package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.HightLightTextFragment;
import SelneTro.photoeditor.interfaces.HightLightFragmentListener;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class HightLightColorPickListener implements ColorPickerClickListener {
    public final HightLightTextFragment fragment;

    public HightLightColorPickListener(HightLightTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        HightLightFragmentListener hightLightFragmentListener = fragment.fragmentListener;
        if (hightLightFragmentListener != null) {
            hightLightFragmentListener.onHightLightColorSelected(selectedColor);
            // The button changes only when a listener exists, so with none the picked color is
            // dropped and the button keeps its old look.
            fragment.colorButton.getDelegate().setBackgroundColor(selectedColor);
            fragment.colorButton.getDelegate().setStrokeColor(fragment.getResources().getColor(R.color.icChecked));
        }
    }
}
