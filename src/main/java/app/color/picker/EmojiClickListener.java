/*
 * Forwards a tapped emoji from the emoji grid to the listener held by the fragment that owns the
 * adapter.
 */
package app.color.picker;

import SelneTro.photoeditor.fragment.EmojiFragment;

import android.view.View;

public final class EmojiClickListener implements View.OnClickListener {
    public final EmojiFragment.EmojiAdapter.ViewHolder holder;

    public EmojiClickListener(EmojiFragment.EmojiAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        EmojiFragment.EmojiListener emojiListener = holder.adapter.fragment.listener;
        if (emojiListener != null) {
            // getLayoutPosition indexes the adapter's emojis list, so the emoji shown in that cell
            // is passed on. With no listener set, the tap is ignored.
            emojiListener.onEmojiClick(holder.adapter.emojis.get(holder.getLayoutPosition()));
        }

    }
}
