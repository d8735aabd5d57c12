/*
 * Check listener for the bold button that sends one combined style code to the fragment's
 * listener, reading the italic button's current state; nothing is sent when the fragment has no
 * listener.
 */
package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.FormatTextFragment;

import android.widget.CompoundButton;

public final class FormatBoldCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FormatTextFragment fragment;

    public FormatBoldCheckListener(FormatTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int style;
        if (fragment.fragmentListener != null) {
            boolean italicChecked = fragment.italicButton.isChecked();
            // Codes by state: bold and italic 1, italic only 2, bold only 3, neither 4; for
            // example unchecking bold while italic stays checked sends 2.
            if (isChecked) {
                if (italicChecked) {
                    fragment.fragmentListener.onTextStyle(1);
                    return;
                } else if (fragment.italicButton.isChecked()) {
                    return;
                } else {
                    style = 3;
                }
            } else if (italicChecked) {
                style = 2;
            } else if (fragment.italicButton.isChecked()) {
                return;
            } else {
                style = 4;
            }
            fragment.fragmentListener.onTextStyle(style);
        }
    }}
