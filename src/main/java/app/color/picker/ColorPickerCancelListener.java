package app.color.picker;

import SelneTro.photoeditor.fragment.ColorFragment;

import android.content.DialogInterface;

public final class ColorPickerCancelListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every picker dialog.
     */
    public static final ColorPickerCancelListener instance = new ColorPickerCancelListener();


    /**
     * The builder's negative button closes the dialog; this body has no other effect.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only reads the fragment's color; the value is not used.
        int selectedColor = ColorFragment.selectedColor;
    }

}
