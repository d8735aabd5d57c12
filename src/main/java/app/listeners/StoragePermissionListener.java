package app.listeners;

import android.content.DialogInterface;
import android.os.Build;

import com.gun0912.tedpermission.normal.TedPermission;
import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * Starts a download after a confirmation click. It first stores the URL and title in the
 * activity's pending fields, and the activity's download code is expected to read them later. On
 * Android 11 and above it downloads at once. On older versions it asks for storage read and write
 * permission through TedPermission, with rationale, denial and settings-button text. The
 * activity's storagePermissionListener then receives the result.
 */
public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final MainBrowserAppActivity activity;
    public final String url;
    public final String title;

    public StoragePermissionListener(MainBrowserAppActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // These are set before branching, so both the direct download and the later permission
        // callback see the same pending values.
        activity.pendingUrl = url;
        activity.pendingTitle = title;
        
        // Storage permissions are only requested up to Android 10
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity.startDownloadAfterPermission();
        } else {
            TedPermission.Builder builder = TedPermission.create().setPermissionListener(activity.storagePermissionListener).setRationaleTitle(activity.getResources().getString(R.string.Storage_Permission)).setRationaleMessage(activity.getResources().getString(R.string.Storage_Permission_msg)).setDeniedTitle(activity.getResources().getString(R.string.Storage_Permission_deny)).setDeniedMessage(activity.getResources().getString(R.string.Storage_Permission_deny_msg)).setGotoSettingButtonText(activity.getResources().getString(R.string.settings)).setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            builder.check();
        }
    }
}
