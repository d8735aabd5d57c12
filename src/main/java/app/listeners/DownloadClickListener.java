/*
 * Handles the download button on the video link screen: it picks a file name for the selected
 * link, stores it on the activity, then starts the download. On Android 10 and lower, it first
 * requests storage permission, and the activity's permission listener carries on from there. On
 * newer versions it starts the download directly.
 */
package app.listeners;

import android.view.View;

import com.gun0912.tedpermission.normal.TedPermission;
import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

public final class DownloadClickListener implements View.OnClickListener {
    public final ActivityVidLink activity;

    @Override
    public final void onClick(View v) {
        String name;
        // An index of -1 means no link is selected, so the user is asked to pick one and nothing
        // else happens.
        if (activity.selectedIndex == -1) {
            Utils.showToastMsg(activity.getResources().getString(R.string.plz_select_video_download), activity, true);
            return;
        } else if (activity.titleTextView == null || activity.titleTextView.getText() == null || !activity.titleTextView.getText().toString().isEmpty() || activity.defaultFileName == null || activity.defaultFileName.isEmpty()) {
            if (activity.titleTextView != null && activity.titleTextView.getText() != null) {
                activity.fileName = Utils.VerifyTitle(activity.titleTextView.getText().toString());
            }
            // Example: a 100-character title is cut to 62 characters, then gets an underscore, the
            // current milliseconds and the selected link's extension. An empty cleaned title falls
            // back to the default name.
            if (!activity.fileName.isEmpty()) {
                name = activity.fileName.substring(0, Math.min(activity.fileName.length(), 62)) + "_" + System.currentTimeMillis() + "." + activity.videoLinks.get(activity.selectedIndex).getN_link_extension();
            } else {
                name = activity.defaultFileName;
            }
        } else {
            name = activity.defaultFileName;
        }
        activity.fileName = name;

        // Storage permissions are requested only up to Android 10 (Q).
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            TedPermission.Builder permissionBuilder = TedPermission.create()
                    .setPermissionListener(activity.permissionListener)
                    .setRationaleTitle(activity.getResources().getString(R.string.Storage_Permission))
                    .setRationaleMessage(activity.getResources().getString(R.string.Storage_Permission_download_msg))
                    .setDeniedTitle(activity.getResources().getString(R.string.Storage_Permission_deny))
                    .setDeniedMessage(activity.getResources().getString(R.string.Storage_Permission_deny_msg))
                    .setGotoSettingButtonText(activity.getResources().getString(R.string.settings))
                    .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionBuilder.check();
        } else {
            activity.startDownload();
        }
    }

    public DownloadClickListener(ActivityVidLink activity) {
        this.activity = activity;
    }
}
