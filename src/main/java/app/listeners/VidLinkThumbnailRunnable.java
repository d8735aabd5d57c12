/*
 * Task that fills the video link screen's header with an info text, a title and a thumbnail, which
 * Glide loads from a bitmap or from an image URL. It does nothing once the activity is finishing
 * or the info is already loaded.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class VidLinkThumbnailRunnable implements Runnable {
    public final ActivityVidLink activity;
    public final String text;
    public final String subtitle;
    public final android.graphics.Bitmap thumbnail;
    public final String imageUrl;

    @Override
    public final void run() {
        // A run with non-empty text sets infoLoaded, which makes every later run skip the whole
        // header until the flag is cleared.
        if (!activity.isFinishing() && !activity.infoLoaded) {
            try {
                if (!text.isEmpty()) {
                    activity.infoTextView.setText(text);
                    activity.infoTextView.setVisibility(View.VISIBLE);
                    activity.infoLoaded = true;
                }
                // The subtitle only fills an empty title, so a title already present is kept.
                if (activity.titleTextView.getText().toString().isEmpty()) {
                    activity.titleTextView.setText(subtitle);
                }
                if (!activity.isFinishing()) {
                    // A ready bitmap is preferred over the URL; either way the image is fitted to
                    // 400 by 400 in RGB_565, with no animation and a placeholder until it loads.
                    if (thumbnail != null) {
                        Glide.with(activity).asBitmap().load(thumbnail).placeholder(R.drawable.img_place_holder)
                                .apply(new RequestOptions().dontAnimate().fitCenter().override(400, 400).format(DecodeFormat.PREFER_RGB_565))
                                .into(activity.thumbnailImageView);
                    } else {
                        Glide.with(activity).asBitmap().load(imageUrl).placeholder(R.drawable.img_place_holder)
                                .apply(new RequestOptions().dontAnimate().fitCenter().override(400, 400).format(DecodeFormat.PREFER_RGB_565))
                                .into(activity.thumbnailImageView);
                    }
                }
            } catch (Exception e) {
                // Errors are only printed, so the task never crashes the UI thread; anything set
                // before the error stays.
                e.printStackTrace();
            }
        }
    }

    public VidLinkThumbnailRunnable(ActivityVidLink activity, String text, String subtitle, android.graphics.Bitmap thumbnail, String imageUrl) {
        this.activity = activity;
        this.text = text;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.imageUrl = imageUrl;
    }
}
