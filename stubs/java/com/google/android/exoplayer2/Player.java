package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2 (a media player, not served here): takes the media item, reports ready and keeps the play/pause state; it decodes nothing. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;

    void setMediaItem(MediaItem mediaItem, long startPositionMs);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    boolean isPlaying();

    void setRepeatMode(int repeatMode);

    void addListener(Listener listener);

    void stop();

    void release();

    interface Listener {
        default void onPlaybackStateChanged(int state) {}
    }
}
