/*
 * Builds a horizontal list of six fixed filters for FilterAdapter, with a
 * FilterAdapterListenerImpl that holds this fragment. The chosen filter is meant for the public
 * listener field, which the host must set. Each FilterItem carries a name string, a preview
 * drawable, a saturation, and red, green and blue scales, which initFilter turns into a
 * ColorMatrix.
 */
package SelneTro.photoeditor.videomaker.fragment.Movie;

import SelneTro.photoeditor.videomaker.adaper.FilterAdapter;
import SelneTro.photoeditor.videomaker.model.FilterItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.FilterAdapterListenerImpl;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.Arrays;

/**
 * The slideshow's filter tool: a row of filters; a tap hands the filter to the listener.
 */
public class FilterFragment extends Fragment {

    /** Told of the chosen filter. */
    public interface FilterFragmentListener {
        void onFilter(FilterItem item);
    }

    public FilterFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, or this cast throws.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_movie_list, container, false);
        view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The floats are saturation, then the red, green and blue scales; 1 leaves a value
        // unchanged, so "none" is the identity. For sepia, saturation 0 first greys a pixel, then
        // the scales tint it: a mid grey of 100 becomes red 120, green 100, blue 80. Arrays.asList
        // gives a fixed-size list, so the adapter cannot add or remove filters.
        view.setAdapter(new FilterAdapter(Arrays.asList(
                new FilterItem(R.string.filter_none, R.drawable.filter_none, 1f, 1f, 1f, 1f),
                new FilterItem(R.string.filter_mono, R.drawable.filter_mono, 0f, 1f, 1f, 1f),
                new FilterItem(R.string.filter_sepia, R.drawable.filter_sepia, 0f, 1.2f, 1f, 0.8f),
                new FilterItem(R.string.filter_vivid, R.drawable.filter_vivid, 1.8f, 1f, 1f, 1f),
                new FilterItem(R.string.filter_cool, R.drawable.filter_cool, 1f, 0.9f, 1f, 1.2f),
                new FilterItem(R.string.filter_warm, R.drawable.filter_warm, 1f, 1.15f, 1f, 0.85f)),
                new FilterAdapterListenerImpl(this)));
        return view;
    }
}
