/*
 * Builds a bottom-sheet dialog whose grid shows eleven drawable overlays, three per row. The
 * dialog content comes from setupDialog: after inflating and setting the layout it hooks
 * bottomSheetCallback into the sheet's BottomSheetBehavior so that reaching the hidden state calls
 * dismiss, sets a transparent container background, and attaches MotivationAdapter. Binding pulls
 * stickerIds[position] through Glide; creation wires each ViewHolderEmoji to a
 * MotivationOverlayClickListener. The fragment's overlayListener, set only through
 * setOverlayListener or the public field, is reachable from a holder via its adapter and the
 * adapter's fragment.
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

import app.overlay.click.MotivationOverlayClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public class MotivationFragment extends BottomSheetDialogFragment {
    public OverlayListener overlayListener;
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Other states, including collapsed, leave the dialog up; only a full hide ends it.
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
        // No root is given, since setContentView supplies the parent that the sheet behavior is
        // read from next.
        View contentView = View.inflate(getContext(), R.layout.v_fragment_bottom_sticker_emoji_dialog,null);
        dialog.setContentView(contentView);
        // This cast holds only while the content sits in the sheet container inside the dialog's
        // CoordinatorLayout; another parent type fails with ClassCastException.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        // Non-sheet behaviors get no callback, and hiding such a sheet would not dismiss the
        // fragment.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Three columns: eleven entries make three full rows plus a fourth row holding two cells.
        rvEmoji.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 3));
        rvEmoji.setAdapter(new MotivationAdapter());
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }
    public class MotivationAdapter extends RecyclerView.Adapter<MotivationAdapter.ViewHolderEmoji> {
        /**
         * Grid order equals array order; position 4 binds motivation21.
         */
        public int[] stickerIds = {R.drawable.motivation,  R.drawable.motivation5,  R.drawable.motivation7, R.drawable.motivation20, R.drawable.motivation21, R.drawable.motivation23, R.drawable.motivation26,  R.drawable.motivation27,  R.drawable.motivation31, R.drawable.motivation33, R.drawable.motivation34};
        public final MotivationFragment fragment = MotivationFragment.this;

        @Override
        public int getItemCount() {
            // The count is the array length, eleven, and never changes, so no notify calls are
            // needed.
            return this.stickerIds.length;
        }

        @Override
        public void onBindViewHolder(MotivationAdapter.ViewHolderEmoji holder, int position) {
            Activity activity = getActivity();
            // A null activity means the fragment is detached, and a finishing one is being torn
            // down; in both cases the cell is left unloaded.
            if (activity != null && !activity.isFinishing()) {
                // Glide reads the boxed int as a drawable id; thumbnail(0.1f) draws a tenth-size
                // copy first, 25 px in a 250 px cell.
                Glide.with(getActivity()).load(Integer.valueOf(this.stickerIds[position])).thumbnail(0.1f).into(holder.stickerImage);
            }
        }

        @Override
        public MotivationAdapter.ViewHolderEmoji onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MotivationAdapter.ViewHolderEmoji(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_row_sticker, viewGroup, false));
        }

        public class ViewHolderEmoji extends RecyclerView.ViewHolder {
            public ImageView stickerImage;
            public final MotivationAdapter adapter = MotivationAdapter.this;

            public ViewHolderEmoji(View view) {
                super(view);
                stickerImage = view.findViewById(R.id.imgSticker);
                // The holder itself is handed over because a recycled holder later shows other
                // positions.
                view.setOnClickListener(new MotivationOverlayClickListener(this));
            }
        }
    }
}
