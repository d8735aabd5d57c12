package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for QuadFlask's colorpicker ColorPickerClickListener: told of the picked colour.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
