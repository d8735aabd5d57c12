/*
 * Lets the user pick a text outline colour. It uses the same text-colour layout as the highlight
 * tool, with StrokeColorClickListener on the round button. A horizontal ColorAdapter list reports
 * each tapped swatch to onColorItemSelected, which passes it on to the host.
 */
package SelneTro.photoeditor.fragment.texttools;

import SelneTro.photoeditor.adapter.ColorAdapter;
import SelneTro.photoeditor.interfaces.StrokeFragmentListener;
import SelneTro.photoeditor.view.RoundView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.listeners.StrokeColorClickListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The text outline tool: the round button opens the colour wheel, the swatches pick at once.
 */
public class StrokeTextFragment extends Fragment implements ColorAdapter.ColorAdapterListener {
    /**
     * Static: one outline colour is remembered across instances and after this fragment is gone.
     */
    public static int currentColor;
    /**
     * The host assigns this before any swatch tap; onColorItemSelected dereferences it directly.
     */
    public StrokeFragmentListener fragmentListener;
    public RoundView colorButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_color, container, false);
        colorButton = view.findViewById(R.id.colorView);
        colorButton.setOnClickListener(new StrokeColorClickListener(this));
        RecyclerView rvColor = view.findViewById(R.id.rvColor);
        rvColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvColor.setAdapter(new ColorAdapter(this));
        return view;
    }

    @Override
    public void onColorItemSelected(int color) {
        // Recorded first, so the listener sees the updated currentColor if it reads it.
        currentColor = color;
        fragmentListener.onStrokeColorSelected(color);
    }
}
