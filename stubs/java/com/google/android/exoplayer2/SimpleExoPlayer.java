package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer 2 (a media player, not served here): takes the media item, reports ready and keeps the play/pause state; it decodes nothing. */
public class SimpleExoPlayer implements ExoPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;

    SimpleExoPlayer() {
    }

    @Override
    public void setMediaItem(MediaItem item, long startPositionMs) {
        // The start position is ignored.
        mediaItem = item;
    }

    /** Buffers, then reports ready on the main thread, as a player does once the media is open. */
    @Override
    public void prepare() {
        if (mediaItem == null) return;
        setState(STATE_BUFFERING);
        main.post(() -> {
            if (state == STATE_BUFFERING) setState(STATE_READY);
        });
    }

    private void setState(int newState) {
        state = newState;
        for (Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(newState);
    }

    @Override
    public void setPlayWhenReady(boolean play) { playWhenReady = play; }

    @Override
    public int getPlaybackState() { return state; }

    @Override
    public boolean isPlaying() { return playWhenReady && state == STATE_READY; }

    @Override
    public void setRepeatMode(int repeatMode) {}

    @Override
    public void addListener(Listener listener) { listeners.add(listener); }

    @Override
    public void stop() {
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }

    @Override
    public void clearVideoSurface() {}
}
