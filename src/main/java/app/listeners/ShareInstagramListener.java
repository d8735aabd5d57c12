/*
 * Click handler that sends the viewer's current video straight to the package set below without a
 * chooser. It uses a FileProvider content URI with read permission granted and sends the share
 * string plus the package name as text.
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

public final class ShareInstagramListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public ShareInstagramListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        Uri uriForFile = FileProvider.getUriForFile(activity.getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.provider", new File(activity.videoUrl));
        // Without this read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.share) + activity.getPackageName());
        // setPackage restricts resolution to that one app; when it is not installed, startActivity
        // throws ActivityNotFoundException, which is caught below and shown as a toast.
        intent.setPackage("com.instagram.android");
        try {
            // Started as it is: a chooser always resolves, so a missing app would never be told.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UtilAzrBalbina.showToastShort("Please Install Instagram", activity.activity);
        }
    }
}
