/*
 * Builds the text colour panel: a horizontal ColorAdapter row whose picks come back to
 * onColorItemSelected, and a round button whose tap goes to ColorPickerOpenListener holding this
 * fragment. Each pick is recorded in the static selectedColor before being forwarded to
 * ColorFragmentListener.
 */
package SelneTro.photoeditor.fragment;

import SelneTro.photoeditor.adapter.ColorAdapter;
import SelneTro.photoeditor.interfaces.ColorFragmentListener;
import SelneTro.photoeditor.view.RoundView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.color.picker.ColorPickerOpenListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The text colour tool: the round button opens the colour wheel, the swatches pick at once.
 */
public class ColorFragment extends Fragment implements ColorAdapter.ColorAdapterListener {
    /**
     * Static, so the last pick is shared by all instances and outlives this fragment's views; 0
     * until a first pick.
     */
    public static int selectedColor;
    public ColorFragmentListener listener;
    public RoundView colorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_color, container, false);
        colorView = view.findViewById(R.id.colorView);
        // The listener holds the fragment, so it can reach colorView, listener and selectedColor.
        colorView.setOnClickListener(new ColorPickerOpenListener(this));
        RecyclerView rvColor = view.findViewById(R.id.rvColor);
        rvColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvColor.setAdapter(new ColorAdapter(this));
        return view;
    }

    @Override
    public void onColorItemSelected(int color) {
        selectedColor = color;
        // listener must be set before the first tap; the activity assigns itself when it creates
        // the fragment.
        listener.onColorSelected(color);
    }
}
