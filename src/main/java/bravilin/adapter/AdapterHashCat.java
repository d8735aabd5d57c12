/*
 * Binds a list of sub-category entries to RecyclerView rows, each showing the entry's name and a
 * Glide-loaded preview image. The list passed to the constructor is held by reference, so the
 * caller's changes show up after the usual notify calls. A tap on a row goes to the one optional
 * listener, which gets the tapped view, the position at tap time and the fixed action 1. Every row
 * uses the same layout and SubCatViewHolder, whatever view type is requested.
 */
package bravilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.ArrayList;

import bravilin.model.DataSubCategor;
import bravilin.util.UtilAzrBalbina;

public class AdapterHashCat extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Same list object the caller passed in, not a copy.
     */
    public final ArrayList<DataSubCategor.SubCatList> subCategories;
    public final Context context;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    public OnItemClickListener onItemClickListener;

    public AdapterHashCat(Context context, ArrayList<DataSubCategor.SubCatList> subCategories) {
        this.subCategories = subCategories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it changes whenever an item moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder made for position 3 is only reused
        // at position 3; onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Reads the item at the holder's current adapter position instead of the position
        // argument.
        final DataSubCategor.SubCatList subCatList = subCategories.get(holder.getAdapterPosition());
        // This cast holds because onCreateViewHolder only ever returns SubCatViewHolder.
        SubCatViewHolder subCatViewHolder = (SubCatViewHolder) holder;
        subCatViewHolder.title.setText(subCatList.getSub_cat_name());
        // The preview URL goes through UtilAzrBalbina.getGlideUrl. One default drawable covers
        // loading, failure and a null model, and dontAnimate skips Glide's transition.
        Glide.with(context)
                .load(UtilAzrBalbina.getGlideUrl(subCatList.getPreview_image()))
                .dontAnimate()
                .placeholder(R.drawable.default_img_hdfori_yden_babatunde)
                .error(R.drawable.default_img_hdfori_yden_babatunde)
                .fallback(R.drawable.default_img_hdfori_yden_babatunde)
                .into(subCatViewHolder.thumbnail);

        subCatViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects later moves.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition(), 1);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chip_keyhash_entley_getachew, parent, false);
        return new SubCatViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Told of a chip tap: the chip's view, its position and action 1.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int action);
    }

    public class SubCatViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView thumbnail;

        public SubCatViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.chipName);
            RelativeLayout relativeLayout = view.findViewById(R.id.mainrel);
            thumbnail = view.findViewById(R.id.imgLock);
        }
    }
}
