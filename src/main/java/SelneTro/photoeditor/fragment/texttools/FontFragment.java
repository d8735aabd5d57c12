/*
 * Shows the eight font families in a list driven by PickerLayoutManager, each row set in its own
 * family. FontScrollStopListener, built with this fragment, is attached to that manager and can
 * pass a row to selectFont, which forwards the row's typeface to FontFragmentListener.
 */
package SelneTro.photoeditor.fragment.texttools;

import SelneTro.photoeditor.view.PickerLayoutManager;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.text.listeners.FontScrollStopListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The font tool: the font names, each shown in its font, on a sliding wheel; the one that stops
 * in the middle is handed to the listener.
 */
public class FontFragment extends Fragment {

    /** Told of the font chosen. */
    public interface FontFragmentListener {
        void onFontSelected(Typeface typeface);
    }

    /**
     * Family names for Typeface.create; row n shows and uses FONTS[n].
     */
    static final String[] FONTS = {"sans-serif", "serif", "monospace", "sans-serif-condensed", "sans-serif-light",
            "serif-monospace", "casual", "cursive"};
    /**
     * Set by the activity when it creates the fragment, before its views exist.
     */
    public FontFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_font, container, false);
        PickerLayoutManager layoutManager = new PickerLayoutManager(getContext());
        // Must be set before the manager is in use so no scroll stop is missed.
        layoutManager.listener = new FontScrollStopListener(this);
        view.setLayoutManager(layoutManager);
        view.setAdapter(new FontAdapter());
        return view;
    }

    /** Hands on the font of the given font row. */
    public void selectFont(View view) {
        // The view must be a font row; its typeface comes from onBindViewHolder, so the listener
        // receives the family in normal style.
        listener.onFontSelected(((TextView) view).getTypeface());
    }

    /** The font rows. */
    static class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movie_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(FONTS[position]);
            // Each row previews its family in normal style, which is the typeface selectFont later
            // hands on.
            row.setTypeface(Typeface.create(FONTS[position], Typeface.NORMAL));
        }

        @Override
        public int getItemCount() {
            return FONTS.length;
        }
    }
}
