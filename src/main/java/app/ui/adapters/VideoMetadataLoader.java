/*
 * Probes a remote video link for its duration, bitrate, frame size and a thumbnail, then hands the
 * results to the UI thread to fill one URL row. The request carries headers parsed from the link's
 * JSON header string. On success VideoSizeUpdater receives the estimated size, dimensions,
 * duration text and thumbnail. Any exception sends VideoSizeUnknownRunnable instead, which shows
 * an unknown size. Both go through the activity's runOnUiThread because they change views.
 */
package app.ui.adapters;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

public final class VideoMetadataLoader implements Runnable {
    public final VideoUrlAdapter adapter;
    public final VidLinkPojo.VideoLinks videoLinks;
    public final VideoUrlAdapter.UrlViewHolder holder;
    public final String imageUrl;
    public final String fileName;
    public final int position;

    public VideoMetadataLoader(VideoUrlAdapter adapter, VidLinkPojo.VideoLinks videoLinks, VideoUrlAdapter.UrlViewHolder holder, String imageUrl, String fileName, int position) {
        this.adapter = adapter;
        this.videoLinks = videoLinks;
        this.holder = holder;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(adapter);
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            HashMap<String, String> headersMap = new HashMap<>();
            String headersJson = videoLinks.getnHeaders();
            // A null header string throws here and reaches the outer catch, so the row shows an
            // unknown size; an empty string sends no headers.
            if (!headersJson.isEmpty()) {
                // Malformed JSON is only logged, and the probe goes on without headers.
                try {
                    JSONObject headersObject = new JSONObject(headersJson);
                    Iterator<String> keys = headersObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = headersObject.optString(key);
                        // Keys with an empty value are left out of the request.
                        if (!value.isEmpty()) {
                            headersMap.put(key, value);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            metadataRetriever.setDataSource(videoLinks.getN_link_url(), headersMap);
            String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String bitRate = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationText = "";
            // getFrameAtTime takes microseconds, so this asks for the sync frame closest to 5 ms
            // into the video.
            Bitmap thumbnail = metadataRetriever.getFrameAtTime(5000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            long sizeEstimate = 0L;

            if (duration != null && !duration.isEmpty()) {
                long durationMs = Long.parseLong(duration);

                // Estimate file size using bitrate (if available)
                if (bitRate != null) {
                    // A non-numeric bitrate throws here and sends the whole probe to the failure
                    // path.
                    long bitrate = Long.parseLong(bitRate);
                    // Bitrate is in bits per second and duration in milliseconds: 2,000,000 bps
                    // over 60,000 ms gives 250,000 bytes per second times 60 seconds, or
                    // 15,000,000 bytes.
                    sizeEstimate = bitrate / 8 * durationMs / 1000; // in bytes
                }

                // Without a duration, the size stays 0 and the duration text stays empty, and the
                // updater then shows the size as unknown.
                durationText = Utils.convertMillieToHMmSs(durationMs);
            }
            metadataRetriever.release();

            // adapter.context has to be an ActivityVidLink; any other context type throws
            // ClassCastException inside the try.
            ActivityVidLink act = (ActivityVidLink) adapter.context;
            act.runOnUiThread(
                    new VideoSizeUpdater(adapter, sizeEstimate, holder, videoLinks, width,
                            height, durationText, imageUrl, fileName, thumbnail));

            // Stores the file name for this row only on success; the select listener reads it by
            // position and gets null otherwise.
            adapter.positionFileNames.put(position, fileName);

        } catch (Exception ignored) {
            // A failed probe releases the retriever too.
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ActivityVidLink) adapter.context).runOnUiThread(
                    new VideoSizeUnknownRunnable(adapter, holder, imageUrl, fileName));
        }
    }
}
