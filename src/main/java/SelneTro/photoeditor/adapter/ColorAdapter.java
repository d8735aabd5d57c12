/*
 * Shows twelve fixed colour swatches in a RecyclerView and rings the one at selectedPosition. Each
 * holder keeps its adapter, so the click listener, given only the holder, can reach the colours,
 * the selection and the ColorAdapterListener.
 */
package SelneTro.photoeditor.adapter;

import SelneTro.photoeditor.view.RoundView;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.color.select.ColorItemClickListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.Arrays;
import java.util.List;

/**
 * A row of colour swatches; a tap hands the colour to the listener and rings the swatch.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /** Told of the swatch tapped. */
    public interface ColorAdapterListener {
        void onColorItemSelected(int color);
    }

    /**
     * Swatch order is list order: position n in the row shows colors.get(n).
     */
    public final List<Integer> colors = Arrays.asList(Color.WHITE, Color.BLACK, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835,
            0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF757575);
    public final ColorAdapterListener listener;
    /**
     * -1 rings no swatch, since no position equals it; a value from 0 to 11 rings that swatch the
     * next time it is bound.
     */
    public int selectedPosition = -1;

    public ColorAdapter(ColorAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a RoundView, or this cast fails.
        ColorViewHolder holder = new ColorViewHolder(this, (RoundView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_color, parent, false));
        // One listener per holder, created together with the view rather than on each bind.
        holder.itemView.setOnClickListener(new ColorItemClickListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.colorItem.getDelegate().setBackgroundColor(colors.get(position));
        // The ring is drawn from selectedPosition at bind time, so after it changes, the old and
        // new positions must be rebound for the ring to move.
        holder.colorItem.getDelegate().setStrokeColor(position == selectedPosition
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.icChecked) : Color.LTGRAY);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /** A swatch. */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ColorAdapter adapter;
        public final RoundView colorItem;

        public ColorViewHolder(ColorAdapter adapter, RoundView view) {
            super(view);
            this.adapter = adapter;
            colorItem = view;
        }
    }
}
