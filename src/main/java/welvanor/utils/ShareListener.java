/*
 * Runs after a storage permission request. When access is granted, it shares the file named by the
 * URL's last path segment if that file is already in the target directory. Otherwise it starts
 * UtilsQuinn.DownloadShareTask to fetch the file and share it afterwards. shareTarget picks the
 * route by case-insensitive match on "common", "fb", "whatsapp" or "instagram".
 */
package welvanor.utils;

import android.app.Activity;

import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.util.List;

public class ShareListener implements PermissionListener {
    public final File targetDirectory;
    public final Activity activity;
    public final String fileUrl;
    public final String shareText;
    public final String shareTarget;

    public ShareListener(File targetDirectory, Activity activity, String fileUrl, String shareText, String shareTarget) {
        this.targetDirectory = targetDirectory;
        this.activity = activity;
        this.fileUrl = fileUrl;
        this.shareText = shareText;
        this.shareTarget = shareTarget;
    }

    @Override
    public void onPermissionGranted() {

        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs();
        }

        File sharedFile = new File(targetDirectory.getAbsolutePath() + "/" + fileUrl.substring(fileUrl.lastIndexOf('/') + 1));

        try {
            if (!sharedFile.exists()) {
                // The task reads this static field in onPreExecute and onPostExecute, so it must
                // be set before execute.
                UtilsQuinn.currentActivity = activity;
                // Argument order matches the params indices the task reads: URL, directory,
                // message, file name, target.
                new UtilsQuinn.DownloadShareTask().execute(fileUrl, targetDirectory.getAbsolutePath(), shareText, fileUrl.substring(fileUrl.lastIndexOf('/') + 1), shareTarget);
            } else {
                //This block Share file
                if (shareTarget.equalsIgnoreCase("common")) {
                    UtilsQuinn.CommonShareWithImage(activity, sharedFile, shareText);
                } else if (shareTarget.equalsIgnoreCase("fb")) {
                    UtilsQuinn.shareWithFacebook(activity, sharedFile, shareText);
                } else if (shareTarget.equalsIgnoreCase("whatsapp")) {
                    UtilsQuinn.shareFileWithWhatsApp(activity, sharedFile, shareText);
                } else if (shareTarget.equalsIgnoreCase("instagram")) {
                    UtilsQuinn.shareWithInstagram(activity, sharedFile);
                }
            }
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        UtilsQuinn.showToastShort("Storage permission denied !", activity);
    }
}
