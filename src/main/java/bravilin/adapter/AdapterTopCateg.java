/*
 * Shows top-level category entries in a RecyclerView, each row with a circular-placeholder preview
 * image and a name. Items are read from the caller's list, which is held by reference. A row tap
 * goes to the optional listener with the view, the position at tap time and the fixed action 0.
 * Every row is a TopCategViewHolder built from one layout.
 */
package bravilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.List;

import bravilin.model.DataLocalTopCat;
import bravilin.util.UtilAzrBalbina;

public class AdapterTopCateg extends RecyclerView.Adapter<AdapterTopCateg.TopCategViewHolder> {

    public final Context context;
    /**
     * Caller's list kept by reference; nothing here adds to it or removes from it.
     */
    public final List<DataLocalTopCat> categories;
    public OnItemClickListener onItemClickListener;

    public AdapterTopCateg(Context context, List<DataLocalTopCat> topCategs) {
        this.context = context;
        this.categories = topCategs;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not tied to the items themselves.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final TopCategViewHolder holder, int position) {
        // Looks the item up at the holder's adapter position, not at the position argument.
        DataLocalTopCat dataLocalTopCat = categories.get(holder.getAdapterPosition());

        // Loads through UtilAzrBalbina.getGlideUrl, with the circle drawable used while loading,
        // on error and for a null model.
        Glide.with(context)
                .load(UtilAzrBalbina.getGlideUrl(dataLocalTopCat.getPreview_image()))
                .dontAnimate()
                .placeholder(R.drawable.img_bg_df_circle_avin_hanisi)
                .error(R.drawable.img_bg_df_circle_avin_hanisi)
                .fallback(R.drawable.img_bg_df_circle_avin_hanisi)
                .into(holder.thumbnail);
        holder.title.setText(dataLocalTopCat.getSub_cat_name());

        holder.itemView.setOnClickListener(view -> {
            // The trailing 0 is passed through unchanged to that listener.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, holder.getAdapterPosition(), 0);
            }
        });
    }

    @NonNull
    @Override
    public TopCategViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catego_toachary, parent, false);
        return new TopCategViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Separate from the listener type in AdapterHashCat even though the signature matches, so a
     * listener for one adapter cannot be set on the other.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int action);
    }

    public class TopCategViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView thumbnail;

        public TopCategViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imgMainad);
            title = view.findViewById(R.id.txtTopName);
        }
    }
}
