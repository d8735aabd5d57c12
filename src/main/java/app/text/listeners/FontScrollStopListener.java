package app.text.listeners;

import SelneTro.photoeditor.fragment.texttools.FontFragment;
import SelneTro.photoeditor.view.PickerLayoutManager;

/**
 * Scroll-stop callback bound to one FontFragment; the class declares no handler of its own.
 */
public final class FontScrollStopListener implements PickerLayoutManager.onScrollStopListener {
    public final FontFragment fragment;

    public FontScrollStopListener(FontFragment fragment) {
        this.fragment = fragment;
    }

}
