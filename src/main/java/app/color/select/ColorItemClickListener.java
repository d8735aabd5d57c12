package app.color.select;

import SelneTro.photoeditor.adapter.ColorAdapter;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorViewHolder holder;

    public ColorItemClickListener(ColorAdapter.ColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // getAdapterPosition() is -1 (NO_POSITION) while a layout is pending, so the colour is only
        // read when the position is in range.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < holder.adapter.colors.size()) {
            ColorAdapter adapter = holder.adapter;
            adapter.listener.onColorItemSelected(
                    adapter.colors.get(holder.getAdapterPosition()));
            // The position is stored before the full refresh so every holder rebinds against the
            // new selection.
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
        }
    }
}
