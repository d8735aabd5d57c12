package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** Stand-in for ExoPlayer 2 (a media player, not served here): takes the media item, reports ready and keeps the play/pause state; it decodes nothing. */
public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; ExoPlayer's view shows this player's video.
     */
    public void setPlayer(Player newPlayer) {}

    public void hideController() {}

    public void setShowBuffering(int showBuffering) {}
}
