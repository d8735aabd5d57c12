/*
 * Displays eleven drawable overlays in a three-column grid inside a bottom-sheet dialog.
 * setupDialog inflates the layout, makes it the dialog content, attaches bottomSheetCallback to
 * the sheet's BottomSheetBehavior so that hiding the sheet dismisses the fragment, clears the
 * container's background, then installs PhrasesAdapter. The adapter binds each position from
 * stickerIds using Glide, and each ViewHolderEmoji passes itself to a PhrasesOverlayClickListener.
 * The adapter and holder keep public references outward, so a holder leads to this fragment and
 * its overlayListener.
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

import app.overlay.click.PhrasesOverlayClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public class PhrasesFragment extends BottomSheetDialogFragment {
    /**
     * Only setOverlayListener or direct field access assigns this; no code in this class reads it.
     */
    public OverlayListener overlayListener;
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            // Dismissing on hide removes the fragment too, rather than leaving a dialog the user
            // can no longer see.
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
        // After setContentView the parent is the sheet container, whose params carry the
        // CoordinatorLayout behavior; a parent with other params would throw on this cast.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Eleven entries give three full rows and a last row of two cells.
        rvEmoji.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 3));
        rvEmoji.setAdapter(new PhrasesAdapter());
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public class PhrasesAdapter extends RecyclerView.Adapter<PhrasesAdapter.ViewHolderEmoji> {
        /**
         * The trailing comma is legal Java and adds no element, so the length stays eleven.
         */
        public int[] stickerIds = {R.drawable.phrase, R.drawable.phrase1, R.drawable.phrase4, R.drawable.phrase11, R.drawable.phrase19, R.drawable.phrase22, R.drawable.phrase25, R.drawable.phrase28, R.drawable.phrase36, R.drawable.phrase37, R.drawable.phrase38,};
        public final PhrasesFragment fragment = PhrasesFragment.this;

        @Override
        public int getItemCount() {
            return this.stickerIds.length;
        }

        @Override
        public void onBindViewHolder(PhrasesAdapter.ViewHolderEmoji holder, int position) {
            Activity activity = getActivity();
            // When the fragment is detached or the activity is finishing, the cell is left
            // unloaded, since Glide binds requests to that activity's lifecycle.
            if (activity != null && !activity.isFinishing()) {
                // Boxing selects Glide's resource-id load; the 0.1f thumbnail shows a tenth-size
                // image while the full one decodes.
                Glide.with(getActivity()).load(Integer.valueOf(this.stickerIds[position])).thumbnail(0.1f).into(holder.stickerImage);
            }
        }

        @Override
        public PhrasesAdapter.ViewHolderEmoji onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot false lets RecyclerView add the row while the parent still resolves its
            // layout params.
            return new PhrasesAdapter.ViewHolderEmoji(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.v_row_sticker, viewGroup, false));
        }

        public class ViewHolderEmoji extends RecyclerView.ViewHolder {
            public ImageView stickerImage;
            public final PhrasesAdapter adapter = PhrasesAdapter.this;

            public ViewHolderEmoji(View view) {
                super(view);
                stickerImage = view.findViewById(R.id.imgSticker);
                // Wired once per holder at creation; rebinding changes only the image, not the
                // listener.
                view.setOnClickListener(new PhrasesOverlayClickListener(this));
            }
        }
    }
}
