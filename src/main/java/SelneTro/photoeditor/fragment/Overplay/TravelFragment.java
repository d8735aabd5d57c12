/*
 * Builds the travel sticker sheet as a bottom sheet dialog fragment, filling its dialog in
 * setupDialog rather than onCreateView. The sheet's behaviour gets a callback that dismisses the
 * fragment once the sheet is swiped hidden, and a three-column grid shows nine drawables loaded
 * through Glide. Each cell's TravelOverlayClickListener gets only the holder, which links to the
 * adapter and through it to the fragment and its overlayListener.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.click.TravelOverlayClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * Bottom sheet that shows travel stickers in a three-column grid, like the other sticker sheets; taps
 * are handled by TravelOverlayClickListener.
 */
public class TravelFragment extends BottomSheetDialogFragment {
    /**
     * Set through setOverlayListener before the sheet is shown; the activity passes itself.
     */
    public OverlayListener overlayListener;
    /** Dismisses the fragment when the sheet is swiped fully hidden. */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Only the fully hidden state dismisses; while collapsed or dragged the fragment stays
            // added, so isAdded stays true until then.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        // Slide progress is not used.
        @Override
        public void onSlide(@NonNull View view, float slideOffset) {
        }
    };

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated without a parent; setContentView then places it inside the dialog's bottom
        // sheet container.
        View contentView = View.inflate(getContext(), R.layout.v_fragment_bottom_sticker_emoji_dialog, null);
        dialog.setContentView(contentView);
        // After setContentView the content's parent is the sheet container in a CoordinatorLayout,
        // whose layout params carry the sheet's behaviour.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        // The callback is attached only to a BottomSheetBehavior; with any other behaviour a
        // hidden sheet would not dismiss the fragment.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Same layout and list id as the emoji sheet.
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Nine stickers at three columns give three rows.
        rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvEmoji.setAdapter(new TravelAdapter());
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    /** The travel stickers, in grid order. */
    public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.ViewHolderTravel> {
        /**
         * Position n shows stickerIds[n]; the array's length is also the item count.
         */
        public int[] stickerIds = {R.drawable.travel1, R.drawable.travel2, R.drawable.travel3, R.drawable.travel4, R.drawable.travel5, R.drawable.travel6, R.drawable.travel7, R.drawable.travel8, R.drawable.travel9};
        public final TravelFragment fragment = TravelFragment.this;

        @Override
        public int getItemCount() {
            return stickerIds.length;
        }

        @Override
        public void onBindViewHolder(ViewHolderTravel holder, int position) {
            // The Glide load is skipped while the host activity is gone or finishing, leaving
            // whatever image the cell already had.
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                // thumbnail(0.1f) shows a copy at a tenth of the size until the full image is
                // ready.
                Glide.with(activity).load(Integer.valueOf(stickerIds[position])).thumbnail(0.1f).into(holder.stickerImage);
            }
        }

        @Override
        public ViewHolderTravel onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolderTravel(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_row_sticker, viewGroup, false));
        }

        /** A sticker cell. */
        public class ViewHolderTravel extends RecyclerView.ViewHolder {
            public ImageView stickerImage;
            /**
             * Link from holder to adapter, and on to fragment, for the click listener.
             */
            public final TravelAdapter adapter = TravelAdapter.this;

            public ViewHolderTravel(View view) {
                super(view);
                stickerImage = view.findViewById(R.id.imgSticker);
                // One listener per cell, fixed when the cell is created; the sticker it shows
                // changes with binding.
                view.setOnClickListener(new TravelOverlayClickListener(this));
            }
        }
    }
}
