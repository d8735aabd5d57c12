/*
 * Builds a horizontal list of five transitions for TransferAdapter, with a
 * TransferAdapterListenerImpl holding this fragment. The adapter reaches the fragment through that
 * object and calls listener.onTransfer with the tapped item. The host must set listener, or taps
 * are ignored and the mark doesn't move.
 */
package SelneTro.photoeditor.videomaker.fragment.Movie;

import SelneTro.photoeditor.videomaker.adaper.TransferAdapter;
import SelneTro.photoeditor.videomaker.model.TransferItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.TransferAdapterListenerImpl;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.Arrays;

/**
 * The slideshow's transition tool: a row of transitions; a tap hands it to the listener.
 */
public class TransferFragment extends Fragment {

    /** Told of the chosen transition. */
    public interface TransferFragmentListener {
        void onTransfer(TransferItem item);
    }

    public TransferFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_movie_list, container, false);
        view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The codes run 0 to 4 in list order, and the first item reuses the filter's "none"
        // string. Position 0 is the one the adapter marks at start. MovieRenderer.drawFrame fades
        // a frame in only when the code isn't 0.
        view.setAdapter(new TransferAdapter(Arrays.asList(new TransferItem(R.string.filter_none, 0),
                new TransferItem(R.string.transfer_fade, 1), new TransferItem(R.string.transfer_wipe, 2),
                new TransferItem(R.string.transfer_slide, 3), new TransferItem(R.string.transfer_circle, 4)),
                new TransferAdapterListenerImpl(this)));
        return view;
    }
}
