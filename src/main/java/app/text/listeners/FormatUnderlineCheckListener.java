/*
 * Check listener for underline that sends code 5 to the fragment's text style listener when
 * checked and 6 when unchecked, without looking at bold or italic.
 */
package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.FormatTextFragment;
import SelneTro.photoeditor.interfaces.FormatTextFragmentListener;

import android.widget.CompoundButton;

public final class FormatUnderlineCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FormatTextFragment fragment;

    public FormatUnderlineCheckListener(FormatTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FormatTextFragmentListener formatTextFragmentListener = this.fragment.fragmentListener;
        // Without a listener the toggle is ignored and no code is kept for later.
        if (formatTextFragmentListener != null) {
            formatTextFragmentListener.onTextStyle(!isChecked ? 6 : 5);
        }
    }

}
