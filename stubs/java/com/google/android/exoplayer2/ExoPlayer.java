package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for ExoPlayer 2 (a media player, not served here): takes the media item, reports ready and keeps the play/pause state; it decodes nothing. */
public interface ExoPlayer extends Player {
    void clearVideoSurface();

    final class Builder {
        public Builder(Context context) {}

        public SimpleExoPlayer build() { return new SimpleExoPlayer(); }
    }
}
