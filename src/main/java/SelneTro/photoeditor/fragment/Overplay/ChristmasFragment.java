/*
 * Shows a bottom-sheet dialog with a three-column grid of ten drawable overlays. setupDialog
 * builds the sheet: it inflates the layout, attaches bottomSheetCallback so hiding the sheet
 * dismisses the fragment, clears the container's background and installs ChristmasAdapter. The
 * adapter loads each cell from stickerIds through Glide. Each ViewHolder hands itself to a
 * ChristmasOverlayClickListener, and the public back-references from holder to adapter to fragment
 * lead to the overlayListener stored by setOverlayListener.
 */
package SelneTro.photoeditor.fragment.Overplay;

import SelneTro.photoeditor.interfaces.OverlayListener;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.click.ChristmasOverlayClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public class ChristmasFragment extends BottomSheetDialogFragment {
    public OverlayListener overlayListener;
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Only the hidden state dismisses; dragging, settling, collapsed and expanded are
            // ignored, so a partial drag leaves the dialog open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View view, float slideOffset) {
        }
    };

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.v_fragment_bottom_sticker_emoji_dialog,null);
        dialog.setContentView(contentView);
        // After setContentView the content's parent is the sheet container inside the dialog's
        // CoordinatorLayout, and the cast relies on that; any other parent type throws
        // ClassCastException here.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Ten entries over three columns give three full rows and a fourth row holding one cell.
        rvEmoji.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 3));
        rvEmoji.setAdapter(new ChristmasAdapter());
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }
    public class ChristmasAdapter extends RecyclerView.Adapter<ChristmasAdapter.ViewHolder> {
        /**
         * Position n binds stickerIds[n], so the array order is the grid order; position 3 shows
         * christmas11.
         */
        public int[] stickerIds = {R.drawable.christmas0,  R.drawable.christmas4,  R.drawable.christmas6, R.drawable.christmas11, R.drawable.christmas17, R.drawable.christmas19, R.drawable.christmas20, R.drawable.christmas24, R.drawable.christmas25, R.drawable.christmas29};
        public final ChristmasFragment fragment = ChristmasFragment.this;

        @Override
        public int getItemCount() {
            return this.stickerIds.length;
        }

        @Override
        public void onBindViewHolder(ChristmasAdapter.ViewHolder holder, int position) {
            Activity activity = getActivity();
            // getActivity() is null once the fragment is detached, and Glide.with rejects a
            // destroyed activity, so such binds load nothing and the ImageView keeps its earlier
            // image.
            if (activity != null && !activity.isFinishing()) {
                // Boxing to Integer makes Glide treat the value as a drawable resource id;
                // thumbnail(0.1f) first shows a tenth-size copy, 30 px for a 300 px cell, until
                // the full image is ready.
                Glide.with(getActivity()).load(Integer.valueOf(this.stickerIds[position])).thumbnail(0.1f).into(holder.stickerImage);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ChristmasAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_row_sticker, viewGroup, false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView stickerImage;
            public final ChristmasAdapter adapter = ChristmasAdapter.this;

            public ViewHolder(View view) {
                super(view);
                stickerImage = view.findViewById(R.id.imgSticker);
                // Only the holder is passed, not a position, because a recycled holder is rebound
                // to other positions after this constructor runs.
                view.setOnClickListener(new ChristmasOverlayClickListener(this));
            }
        }
    }
}
