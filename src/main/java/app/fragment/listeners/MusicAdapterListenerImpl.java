/*
 * Carries a MusicFragment reference into MusicAdapter as its listener. MusicItemClickListener
 * casts the adapter's listener to this type and reads the fragment from it.
 */
package app.fragment.listeners;

import SelneTro.photoeditor.videomaker.adaper.MusicAdapter;
import SelneTro.photoeditor.videomaker.fragment.Movie.MusicFragment;

public final class MusicAdapterListenerImpl implements MusicAdapter.MusicAdapterListener {

    public final MusicFragment fragment;

    public MusicAdapterListenerImpl(MusicFragment musicFragment) {
        this.fragment = musicFragment;
    }
}
