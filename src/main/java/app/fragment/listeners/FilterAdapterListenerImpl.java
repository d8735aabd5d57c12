/*
 * Carries a FilterFragment reference into FilterAdapter as its listener. FilterItemClickListener
 * casts the adapter's listener back to this type to reach the fragment.
 */
package app.fragment.listeners;

import SelneTro.photoeditor.videomaker.adaper.FilterAdapter;
import SelneTro.photoeditor.videomaker.fragment.Movie.FilterFragment;

public final class FilterAdapterListenerImpl implements FilterAdapter.FilterAdapterListener {

    public final FilterFragment fragment;

    public FilterAdapterListenerImpl(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}
