/*
 * Shares the viewed video with the one app named in setPackage. It builds a SEND intent holding a
 * content URI from FileProvider and a text extra, and shows an install toast if the app is
 * missing.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.io.File;
import java.util.Objects;

import bravilin.editor.VideoViewerActivity;
import bravilin.util.UtilAzrBalbina;

public final class ShareFacebookListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public ShareFacebookListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        // The authority must match a provider declared by the app. FileProvider throws
        // IllegalArgumentException when videoUrl lies outside that provider's configured paths.
        Uri uriForFile = FileProvider.getUriForFile(activity.getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.provider", new File(activity.videoUrl));
        // The read grant lets the receiving app read the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        // The share text and the package name are joined with no separator between them.
        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.share) + activity.getPackageName());
        // Naming the package sends the intent only to that app. If it is not installed,
        // startActivity throws ActivityNotFoundException, which the catch below turns into a
        // toast.
        intent.setPackage("com.facebook.katana");
        try {
            // Started as it is: a chooser always resolves, so a missing app would never be told.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UtilAzrBalbina.showToastShort(activity.getString(R.string.install_fb), activity.activity);
        }
    }
}
