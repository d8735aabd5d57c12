/*
 * Click handler that shares the viewer's current video file through a SEND chooser limited to the
 * package set below. The file is exposed as a content URI from the app's FileProvider with read
 * permission granted. The text extra is the share string followed directly by the package name.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import bravilin.editor.VideoViewerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.io.File;

import bravilin.util.UtilAzrBalbina;

public final class ShareFacebookChooserListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public ShareFacebookChooserListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        // The authority must match a provider declared by the app; getUriForFile throws
        // IllegalArgumentException for a file outside its configured paths, and this call sits
        // outside the try.
        Uri uriForFile = FileProvider.getUriForFile(activity.getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.provider", new File(activity.videoUrl));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.share) + activity.getPackageName());
        intent.setPackage("com.facebook.katana");
        try {
            activity.startActivity(Intent.createChooser(intent, "Share Video..."));
        } catch (ActivityNotFoundException e) {
            UtilAzrBalbina.showToastShort(activity.getString(R.string.install_fb), activity.activity);
        }
    }
}
