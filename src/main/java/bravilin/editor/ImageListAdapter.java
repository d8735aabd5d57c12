/*
 * Shows a list of image strings, each handed to Glide as given. Taps go through
 * ImageAdapterClickListener, which gets this adapter and the row's holder. From these it can reach
 * clickListener and the holder's current position. The adapter only reads the list, so changes to
 * it must be notified by whoever makes them.
 */
package bravilin.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.List;

import app.listeners2.ImageAdapterClickListener;

/**
 * The template's images in the editor; a tap is handed to the click listener.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MyViewHolder> {
    /** Told which image was tapped. */
    public interface ClickListener {
        void clickEvent(View view, int position);
    }

    public final List<String> images;
    public final ClickListener clickListener;

    public ImageListAdapter(List<String> images, ClickListener clickListener) {
        this.images = images;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_template_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide.with(view) ties the load to the view's lifecycle, and loading into a recycled
        // ImageView cancels that view's earlier request.
        Glide.with(holder.image).load(images.get(position)).into(holder.image);
        // A new listener is attached on every bind, replacing the last. It is built from the
        // holder, not from the position argument, which can go stale after list changes.
        holder.itemView.setOnClickListener(new ImageAdapterClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /** One image row. */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgTemplate);
        }
    }
}
