package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.FormatTextFragment;

import android.widget.CompoundButton;

/**
 * Maps the italic toggle plus the bold toggle's current state to a style code; codes match those
 * used for bold.
 */
public final class FormatItalicCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FormatTextFragment fragment;

    public FormatItalicCheckListener(FormatTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i;
        FormatTextFragment fragment = this.fragment;
        if (fragment.fragmentListener != null) {
            boolean checked = fragment.boldButton.isChecked();
            // Italic and bold on sends 1, italic only sends 2, bold only sends 3, neither sends 4,
            // so every change emits a code.
            if (isChecked) {
                if (checked) {
                    i = 1;
                } else {
                    i = 2;
                }
            } else if (checked) {
                i = 3;
            } else {
                i = 4;
            }
            fragment.fragmentListener.onTextStyle(i);
        }
    }}
