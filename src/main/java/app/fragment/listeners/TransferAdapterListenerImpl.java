/*
 * Carries a TransferFragment reference into TransferAdapter as its listener, in the same way as
 * the filter and music wrappers.
 */
package app.fragment.listeners;

import SelneTro.photoeditor.videomaker.adaper.TransferAdapter;
import SelneTro.photoeditor.videomaker.fragment.Movie.TransferFragment;

public final class TransferAdapterListenerImpl implements TransferAdapter.TransferAdapterListener {

    public final TransferFragment fragment;

    public TransferAdapterListenerImpl(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }
}
