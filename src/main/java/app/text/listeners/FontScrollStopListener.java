package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.FontFragment;
import SelneTro.photoeditor.view.PickerLayoutManager;

import android.view.View;

/**
 * Scroll-stop callback bound to one FontFragment: the font stopped in the middle is chosen.
 */
public final class FontScrollStopListener implements PickerLayoutManager.onScrollStopListener {
    public final FontFragment fragment;

    public FontScrollStopListener(FontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedView(View view) {
        fragment.selectFont(view);
    }

}
