/*
 * Shows a bottom sheet grid of the 80 emoji from U+1F600 to U+1F64F, five per row. The inner
 * adapter and holder keep references back out to the fragment, so EmojiClickListener, given only
 * the holder, can reach listener and hand the chosen emoji on.
 */
package SelneTro.photoeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.color.picker.EmojiClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of emoji (the smileys block) in a grid; a tap hands the emoji to the listener.
 */
public class EmojiFragment extends BottomSheetDialogFragment {

    /** Told of the emoji tapped. */
    public interface EmojiListener {
        void onEmojiClick(String emoji);
    }

    /**
     * Set by the caller before show(); the activity assigns itself.
     */
    public EmojiListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v_fragment_bottom_sticker_emoji_dialog, container, false);
        RecyclerView rvEmoji = view.findViewById(R.id.rvEmoji);
        // 80 emoji at five columns make 16 rows.
        rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        List<String> emojis = new ArrayList<>();
        // Inclusive range: 0x1F64F - 0x1F600 + 1 = 80 code points; each lies above U+FFFF, so
        // toChars returns a surrogate pair and every string is two chars long.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        rvEmoji.setAdapter(new EmojiAdapter(emojis));
        return view;
    }

    /** The emoji cells. */
    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {
        /**
         * Reached by the click listener through the holder's adapter field.
         */
        public final EmojiFragment fragment = EmojiFragment.this;
        public final List<String> emojis;

        public EmojiAdapter(List<String> emojis) {
            this.emojis = emojis;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_row_emoji, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(emojis.get(position));
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }

        /** An emoji cell. */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Lets a listener holding only this holder reach the emoji list and, through fragment,
             * the EmojiListener.
             */
            public final EmojiAdapter adapter = EmojiAdapter.this;

            public ViewHolder(View view) {
                super(view);
                // Set once per cell when it is created; cells are recycled, so the emoji a cell
                // shows changes with binding, not with this listener.
                view.setOnClickListener(new EmojiClickListener(this));
            }
        }
    }
}
