/*
 * Offers eleven drawable overlays in a three-column grid shown as a bottom-sheet dialog.
 * setupDialog assembles it: inflate, set as content, register bottomSheetCallback on the sheet's
 * BottomSheetBehavior so a hide leads to dismiss, make the container transparent, and attach
 * SayAdapter. SayAdapter binds stickerIds through Glide by position and gives each ViewHolderEmoji
 * a SayingsOverlayClickListener built from that holder. The holder's adapter field and the
 * adapter's fragment field lead from a tapped cell back to this fragment and the overlayListener
 * set through setOverlayListener.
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

import app.overlay.click.SayingsOverlayClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public class SayingsFragment extends BottomSheetDialogFragment {
    public OverlayListener overlayListener;
    /**
     * One stored instance, registered on the sheet's behavior during setupDialog.
     */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Expanded, collapsed, dragging and settling states are ignored; only hidden ends the
            // dialog.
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
        // The view's parent must carry CoordinatorLayout.LayoutParams; that holds once
        // setContentView has placed it in the sheet container, and a different parent throws here.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Three columns over eleven entries: three full rows, then two cells in a fourth.
        rvEmoji.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 3));
        rvEmoji.setAdapter(new SayAdapter());
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public class SayAdapter extends RecyclerView.Adapter<SayAdapter.ViewHolderEmoji> {
        /**
         * Positions 0 to 10 bind these ids in order; position 5 shows saying21.
         */
        public int[] stickerIds = {R.drawable.saying,  R.drawable.saying0,  R.drawable.saying3, R.drawable.saying4, R.drawable.saying18, R.drawable.saying21, R.drawable.saying22,  R.drawable.saying24,  R.drawable.saying26, R.drawable.saying30, R.drawable.saying37};
        public final SayingsFragment fragment = SayingsFragment.this;

        @Override
        public int getItemCount() {
            // Always eleven; no code alters the array after construction.
            return this.stickerIds.length;
        }

        @Override
        public void onBindViewHolder(SayAdapter.ViewHolderEmoji holder, int position) {
            Activity activity = getActivity();
            // A detached fragment gives a null activity and a finishing one is on its way out, so
            // such binds start no Glide request.
            if (activity != null && !activity.isFinishing()) {
                // The Integer argument is loaded as a drawable id, and thumbnail(0.1f) first shows
                // a copy at one tenth of the target size.
                Glide.with(getActivity()).load(Integer.valueOf(this.stickerIds[position])).thumbnail(0.1f).into(holder.stickerImage);
            }
        }

        @Override
        public SayAdapter.ViewHolderEmoji onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new SayAdapter.ViewHolderEmoji(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_row_sticker, viewGroup, false));
        }

        public class ViewHolderEmoji extends RecyclerView.ViewHolder {
            public ImageView stickerImage;
            public final SayAdapter adapter = SayAdapter.this;

            public ViewHolderEmoji(View view) {
                super(view);
                stickerImage = view.findViewById(R.id.imgSticker);
                // The listener gets the holder, not a position, since the holder is recycled
                // across positions.
                view.setOnClickListener(new SayingsOverlayClickListener(this));
            }
        }
    }
}
