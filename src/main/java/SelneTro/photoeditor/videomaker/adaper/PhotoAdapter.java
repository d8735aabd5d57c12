/*
 * Shows the slideshow's chosen photos as rows. Glide loads each one from its file path and
 * centre-crops it. The click listeners are attached once, when a holder is created, and each gets
 * the adapter and that holder. A recycled row keeps its listeners, so they must read the position
 * from the holder at tap time. The methods here only read photos, and that list belongs to the
 * caller, so whoever changes it must notify the adapter.
 */
package SelneTro.photoeditor.videomaker.adaper;

import SelneTro.photoeditor.videomaker.listener.ItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.listeners.PhotoDeleteClickListener;
import app.adapter.listeners.PhotoItemClickListener;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.io.File;
import java.util.List;

/**
 * The chosen photos of a slideshow, each with a delete mark.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoAdapterViewHolder> {
    public final List<String> photos;
    public ItemClickListener itemClickListener;

    public PhotoAdapter(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public PhotoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selected_photo, parent, false);
        PhotoAdapterViewHolder holder = new PhotoAdapterViewHolder(view);
        // These are set here and not in onBindViewHolder, so they are never replaced on rebind;
        // capturing a position at this point would be wrong once the row is reused.
        view.setOnClickListener(new PhotoItemClickListener(this, holder));
        holder.ivDelete.setOnClickListener(new PhotoDeleteClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(PhotoAdapterViewHolder holder, int position) {
        // The path is wrapped in a File so Glide reads the local file. centerCrop fills the
        // ImageView and trims whatever overflows.
        Glide.with(holder.ivPhoto).load(new File(photos.get(position))).centerCrop().into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /** A photo row: the photo and its delete mark. */
    public static class PhotoAdapterViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivPhoto;
        public final ImageView ivDelete;

        public PhotoAdapterViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
