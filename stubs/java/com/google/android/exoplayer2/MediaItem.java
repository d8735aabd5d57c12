package com.google.android.exoplayer2;

import android.net.Uri;

/** Stand-in for ExoPlayer 2 (a media player, not served here): takes the media item, reports ready and keeps the play/pause state; it decodes nothing. */
public final class MediaItem {
    final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
