/*
 * Static helpers for getting media out of the app and into other apps. FileTask copies a cached
 * file into the public Downloads/JaltaZoMaster folder, writing it directly on older Android and
 * through MediaStore from Android Q on, and reports a result code to a listener. shareWithWhatsApp
 * asks for storage permission through TedPermission and hands off to ShareListener, which either
 * shares an existing copy or runs DownloadShareTask. Both routes end in one of the per-target
 * share methods, which build ACTION_SEND intents around a FileProvider URI. The download route
 * shares state through static fields, chiefly currentActivity and progressDialog.
 */
package welvanor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import bravilin.util.FileTaskListner;

public class UtilsQuinn {

    /**
     * Holds the listener given to TedPermission by shareWithWhatsApp; each call replaces it.
     */
    public static PermissionListener permissionListener;
    /**
     * Built and shown by DownloadShareTask.onPreExecute and dismissed in onPostExecute; there is
     * one static reference, so a second task overwrites the first one's dialog.
     */
    public static AlertDialog progressDialog = null;
    public static AlertDialog.Builder dialogBuilder = null;
    /**
     * Activity that DownloadShareTask shows its dialog on and shares from; callers set it before
     * execute, as ShareListener does.
     */
    public static Activity currentActivity;

    static {
        new ArrayList<>();
    }





    /**
     * Copies a file from the external cache directory into Downloads/JaltaZoMaster and reports the
     * outcome as a code plus a path.
     */
    public static void FileTask(Context context, String fileName, boolean deleteOldOne, FileTaskListner fileTaskListner) {
        // Result codes sent to the listener are 1 with the saved path on success and 0 when the
        // cache file is missing. A null context, a finishing activity, any exception or a path
        // that could not be found each give -1 with an empty path.
        try {
            String finalFilePath = "";

            //If Context is null
            if(context == null) {
                if (fileTaskListner != null) {
                    fileTaskListner.onTasked(-1, finalFilePath);
                }
                return;
            }


            // If the activity is already finishing
            if ((context instanceof AppCompatActivity)) {
                if (((AppCompatActivity) context).isFinishing()) {
                    if (fileTaskListner != null) {
                        fileTaskListner.onTasked(-1, finalFilePath);
                    }
                    return;
                }
            }

            // The source is read from the external cache dir as given, while the destination keeps
            // only the last path segment: "out/clip.mp4" is read from cache/out/clip.mp4 and saved
            // as clip.mp4.
            File sourceFilePath = new File(context.getExternalCacheDir(), fileName);
            OutputStream outputStream = null;
            InputStream inputStream = null;

            // If source file not exists
            if (!sourceFilePath.exists()) {
                if (fileTaskListner != null) {
                    //Source file Not exists notify client
                    fileTaskListner.onTasked(0, finalFilePath);
                }
                return;
            }

            ContentResolver resolver = context.getContentResolver();
            Uri uri = null;

            ContentValues contentValues = new ContentValues();

            // Below Android Q the file is written straight to the public Downloads folder; from Q
            // on, a MediaStore Downloads entry is inserted and written through its URI.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                // If the folders cannot be made, opening the FileOutputStream fails and the
                // listener gets -1 from the catch.
                if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists()) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
                }

                if (!new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "JaltaZoMaster").exists()) {
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "JaltaZoMaster").mkdirs();
                }

                // FileOutputStream replaces a file of the same name already in that folder.
                File destinationFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "JaltaZoMaster", getFileName(fileName));
                outputStream = new FileOutputStream(destinationFilePath);

                finalFilePath = destinationFilePath.getPath();
            } else {
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, getFileName(fileName));
                contentValues.put(MediaStore.Files.FileColumns.TITLE, getFileName(fileName));
                contentValues.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                contentValues.put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis());
                // IS_PENDING 1 keeps the entry marked as in progress while the bytes are copied;
                // it is set back to 0 once both streams are closed.
                contentValues.put(MediaStore.Video.VideoColumns.IS_PENDING, 1);
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + "JaltaZoMaster");

                uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

                outputStream = resolver.openOutputStream(uri);
            }

            inputStream = new FileInputStream(sourceFilePath);

            // Copies in 8 KB chunks until read returns -1 at end of file.
            byte[] buffer = new byte[8192];
            int length;

            try {
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            } finally {
                outputStream.close();
                inputStream.close();
            }

            // Update file as completed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Cleared first so the update writes only IS_PENDING and leaves the other columns
                // as inserted.
                contentValues.clear();
                contentValues.put(MediaStore.Video.VideoColumns.IS_PENDING, 0);
                resolver.update(uri, contentValues, null, null);
            }

            // Delete file which one stored in cache
            if (deleteOldOne) {
                // Reached only after the copy succeeded, so a failed copy leaves the cache file in
                // place.
                if (sourceFilePath.exists()) {
                    sourceFilePath.delete();
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Skip the path lookup when the activity is already finishing
                if (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isFinishing()) {
                    // From Q on, the output path comes only from this DATA lookup on the new URI;
                    // loadInBackground runs on the calling thread.
                    String[] projection = {MediaStore.Images.Media.DATA};
                    CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
                    Cursor cursor = loader.loadInBackground();
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        finalFilePath = cursor.getString(column_index);
                        cursor.close();
                    }
                }
            }

            // On Q and later, a finishing activity or a null cursor leaves the path empty, so -1
            // is reported even though the file was written.
            if (fileTaskListner != null) {
                // Send file path to clients
                if (!finalFilePath.isEmpty()) {
                    fileTaskListner.onTasked(1, finalFilePath);
                } else {
                    fileTaskListner.onTasked(-1, finalFilePath);
                }
            }

        } catch (Exception e) {
            // Any exception, including an I/O error mid-copy, ends here with -1 and an empty path.
            e.printStackTrace();
            if (fileTaskListner != null) {
                fileTaskListner.onTasked(-1, "");
            }
        }
    }




    /**
     * With an empty fileUrl, only shareMsg is sent as plain text to the com.whatsapp package
     * through a chooser. Otherwise, once storage permission is granted, the file at fileUrl is
     * fetched or reused under JaltaZoMaster/videos. A null fileUrl throws NullPointerException at
     * the first check.
     */
    public static void shareWithWhatsApp(Activity context, String shareMsg, String fileUrl) {

        if(fileUrl.equalsIgnoreCase("")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share via"));
        }
        else {
            File rootDir = Environment.getExternalStorageDirectory();
            // Downloads are kept under JaltaZoMaster/videos at the root of external storage, and
            // ShareListener checks there for a copy that already exists.
            File myDir = new File(rootDir, "JaltaZoMaster" + "/" + "videos");

            // Kept in the static permissionListener; TedPermission calls its onPermissionGranted
            // or onPermissionDenied.
            permissionListener = new ShareListener(myDir, context, fileUrl, shareMsg, "whatsapp");

            TedPermission.Builder builder = TedPermission.create()
                    .setPermissionListener(permissionListener)
                    .setRationaleTitle("Storage access permission !")
                    .setRationaleMessage("This permission will help to store images and photos in device gallery on phone storage and sd card.")
                    .setDeniedTitle("Permission denied ??")
                    .setDeniedMessage("If you denied storage access permission you will not be store and get images and files required for app to function.")
                    .setGotoSettingButtonText("Setting")
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Starts the permission request; the listener's callback carries out the share.
            builder.check();
        }

    }



    /**
     * The chooser lets any app receive the share. FileProvider.getUriForFile throws
     * IllegalArgumentException for a file outside the provider's configured paths; that and any
     * other failure here end in the error toast instead of a share.
     */
    public static void CommonShareWithImage(Activity activity, File sharedFile, String shareMsg) {
        File fileWithinMyDir = null;
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            fileWithinMyDir = new File(sharedFile.getAbsolutePath());
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match the provider declared in the app manifest.
            Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.provider", fileWithinMyDir);
            shareIntent.setType("image/*");

            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);

            // Read permission on the URI lets the receiving app open the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            showToastShortForErrorOccured(activity);
        }
    }


    /**
     * Uses the first resolved activity whose package starts with com.facebook.katana.
     * getUriForFile runs outside the try, so its exceptions reach the caller.
     */
    public static void shareWithFacebook(Activity context, File sharedFile, String shareMsg) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri photoURI = FileProvider.getUriForFile(context.getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.provider", sharedFile);
        share.setType("image/*");

        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        share.putExtra(Intent.EXTRA_TEXT, shareMsg);

        PackageManager pm = context.getApplicationContext().getPackageManager();
        // Lists every activity that can take this ACTION_SEND, to check whether that package is
        // installed.
        List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);

        boolean found = false;

        for (ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).toLowerCase().startsWith("com.facebook.katana")) {
                found = true;
                share.setPackage(app.activityInfo.packageName);
                break;
            }
        }
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When that package is not found, the file is dropped and a browser view of the sharer
            // URL opens with shareMsg appended as it is, so "hi" gives sharer.php?u=hi.
            if (!found) {
                String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareMsg;
                share = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            }

            context.startActivity(share);

        } catch (Exception e) {
            // Start failures are only printed; the user sees nothing.
            e.printStackTrace();
        }
    }


    /**
     * Sends only the file, with no text, to the com.instagram.android package. Nothing is caught,
     * so a provider path error or a failed start reaches the caller.
     */
    public static void shareWithInstagram(Activity activity, File sharedFile) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.instagram.android");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.provider", sharedFile);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }


    /**
     * Sends the file and message to the com.whatsapp package with the alternate_apname string as
     * subject. Only a failure to start the chooser is caught, and it is shown as a toast.
     */
    public static void shareFileWithWhatsApp(Activity activity, File  sharedFile, String shareMsg) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), "com.jaltazo.videomaster.videocreator.selnetro.provider", sharedFile);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        intent.setPackage("com.whatsapp");



        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.alternate_apname));

        intent.putExtra(Intent.EXTRA_TEXT, shareMsg);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(Intent.createChooser(intent, "Share Video"));
        } catch (Exception e) {
            Toast.makeText(activity, "Error: Cannot open video file.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the text after the last '/': "a/b/c.mp4" gives "c.mp4", a name with no slash comes
     * back whole, "dir/" gives an empty string and null gives "unknown_file".
     */
    public static String getFileName(String filePath) {
        String name = "unknown_file";
        try {
            if (filePath != null)
                name = filePath.substring(filePath.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }



    /**
     * Downloads params[0] into params[1]/params[3] on a worker thread. Then, on the main thread,
     * it dismisses the dialog and shares the file with the target in params[4] and the message in
     * params[2]. The fields carry those values from doInBackground to onPostExecute.
     */
    public static class DownloadShareTask extends AsyncTask<String, String, String> {

        public String directory = "";
        public String shareMsg = "";
        public String fileName = "";
        public String shareTarget = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // currentActivity must be null or an AppCompatActivity; with null no dialog is shown,
            // and any other Activity type makes this cast throw.
            AppCompatActivity activity = (AppCompatActivity) currentActivity;
            if (activity != null) {

                dialogBuilder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.custom_psdrogress_cook, null);
                TextView txtTitle = layout.findViewById(R.id.txtTitle);
                txtTitle.setText("Downloading video, Please wait !");
                dialogBuilder.setView(layout);
                dialogBuilder.setCancelable(false);
                progressDialog = dialogBuilder.create();
                // A transparent window background lets only the inflated layout show.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = progressDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                layoutParams.copyFrom(window.getAttributes());
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // The dialog window takes the whole display size, covering the screen while the
                // download runs.
                layoutParams.width = size.x;
                layoutParams.height = size.y;
                window.setAttributes(layoutParams);
                // Neither back press nor outside taps close it, so it stays until onPostExecute
                // dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        }

        /**
         * Downloading file in background thread
         */
        @Override
        public String doInBackground(String... params) {
            // Indices follow the execute call: 0 URL, 1 directory, 2 message, 3 file name, 4
            // target. Fewer than five params throws ArrayIndexOutOfBoundsException here, outside
            // the try.
            directory = params[1];
            shareMsg = params[2];
            fileName = params[3];
            shareTarget = params[4];

            int count;
            try {
                URL url = new URL(params[0]);
                // This connection only supplies the content length, which is -1 when the server
                // sends none; the data comes from a second request through url.openStream.
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer; output stream to write file; both
                // are closed on every path
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(directory + "/" + fileName)) {
                    // Reads in 1 KB chunks through the 8 KB buffered stream.
                    byte data[] = new byte[1024];
                    // total is a long so total * 100 does not overflow: a 30 MB file reaches about
                    // 3.1 billion, beyond int range, and 512000 of 2048000 bytes gives a progress
                    // of 25.
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                }
            } catch (Exception e) {
                // A part written before the failure is removed, so it is neither shared now nor
                // taken for a stored copy later.
                new File(directory + "/" + fileName).delete();
            }

            // Always null; onPostExecute judges success only by whether the file exists.
            return null;
        }

        /**
         * Progress values published during the download are ignored here.
         */
        @Override
        public void onProgressUpdate(String... progress) {
        }

        /**
         * After completing background task
         **/
        @Override
        public void onPostExecute(String result) {
            // dismiss the dialog after the file was downloaded
            try {
                // Dismiss errors are caught and printed so the share below still runs.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            File sharedFile = new File(directory + "/" + fileName);

            // A failed or missing download leads to no share, and the user is told.
            if (!sharedFile.exists()) {
                showToastShortForErrorOccured(currentActivity);
            } else {
                // Same dispatch as ShareListener; a target other than the four names shares
                // nothing.
                if (shareTarget.equalsIgnoreCase("common")) {
                    CommonShareWithImage(currentActivity, sharedFile, shareMsg);
                } else if (shareTarget.equalsIgnoreCase("fb")) {
                    shareWithFacebook(currentActivity, sharedFile, shareMsg);
                } else if (shareTarget.equalsIgnoreCase("whatsapp")) {
                    shareFileWithWhatsApp(currentActivity, sharedFile, shareMsg);
                } else if (shareTarget.equalsIgnoreCase("instagram")) {
                    shareWithInstagram(currentActivity, sharedFile);
                }
            }
        }
    }



    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service is absent
     * or none is connected.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        if (info != null) {
            for (NetworkInfo anInfo : info)
                if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
        }
        return false;
    }



    /**
     * Shows message in the custom toast layout for the short duration; a null activity shows
     * nothing.
     */
    public static void showToastShort(String message, Activity activity) {
        if (activity != null) {
            LayoutInflater layoutinflater = activity.getLayoutInflater();
            View layout = layoutinflater.inflate(R.layout.toast_layout_ik_madelyn_gogo, null);
            TextView txt = layout.findViewById(R.id.toast_text);
            txt.setText(message);
            Toast t = new Toast(activity);
            t.setDuration(Toast.LENGTH_SHORT);
            t.setView(layout);
            t.show();
        }
    }

    /**
     * Same custom toast with a fixed error text, used by the share routes on failure.
     */
    public static void showToastShortForErrorOccured(Activity activity) {
        if (activity != null) {
            LayoutInflater layoutinflater = activity.getLayoutInflater();
            View layout = layoutinflater.inflate(R.layout.toast_layout_ik_madelyn_gogo, null);
            TextView txt = layout.findViewById(R.id.toast_text);
            txt.setText("Something Went Wrong, Error Occurred!");
            Toast t = new Toast(activity);
            t.setDuration(Toast.LENGTH_SHORT);
            t.setView(layout);
            t.show();
        }
    }


}
