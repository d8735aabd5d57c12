/*
 * Check listener for the italic button that reads the bold button's state, so it sends the same
 * code as the bold listener for the same pair of states, and nothing without a listener.
 */
package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.FormatTextFragment;

import android.widget.CompoundButton;

public final class FormatItalicCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FormatTextFragment fragment;

    public FormatItalicCheckListener(FormatTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int style;
        if (fragment.fragmentListener != null) {
            boolean boldChecked = fragment.boldButton.isChecked();
            // Both checked gives 1, italic alone 2, bold alone 3, neither 4.
            if (isChecked) {
                if (boldChecked) {
                    style = 1;
                } else {
                    style = 2;
                }
            } else if (boldChecked) {
                style = 3;
            } else {
                style = 4;
            }
            fragment.fragmentListener.onTextStyle(style);
        }
    }}
