package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

/**
 * Stand-in for the angads25 toggle library (not served here): a switch that reports each flip.
 */
public class LabeledSwitch extends ToggleableView {
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggledListener(OnToggledListener listener) {
        // Fires on setOn too; the library reports clicks only.
        setOnCheckedChangeListener((button, on) -> listener.onSwitched(this, on));
    }
}
