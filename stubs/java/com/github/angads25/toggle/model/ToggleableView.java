package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for the angads25 toggle library (not served here): a switch that is on or off.
 */
public class ToggleableView extends Switch {
    public ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn(boolean on) { setChecked(on); }
}
