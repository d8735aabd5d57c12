/*
 * Plays a template's preview video and, on request, downloads the template's zip into app storage,
 * extracts it and opens the editor on the first folder found inside. onCreate reads a serialized
 * template and a source tag from the intent extras, then builds an ExoPlayer that streams the
 * video while a thumbnail covers the view until playback is ready, and prepares a download dialog.
 * Tapping the upgrade card asks for storage permission, then either reuses an already extracted
 * folder or starts, pauses or resumes a PRDownloader job whose listeners update the dialog and
 * trigger extraction. Opening the editor goes through an interstitial ad callback, and the back
 * path depends on the source tag. downloadId, downloadDialog, progressLayout, downloadText and
 * filePath are shared across these callbacks.
 */
package bravilin.maintopclasses;

import ads.AListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.jaltazo.videomaster.videocreator.selnetro.AppAdvertUtil;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;
import com.jaltazo.videomaster.videocreator.selnetro.libour.FillProgressLayout;

import handler.callback.ExitAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import bravilin.editor.VideoEditActivity;
import bravilin.model.DataLocalTemlateLis;
import bravilin.util.UtilAzrBalbina;

/**
 * Registered as the click listener for both the close button and the upgrade card, with onClick
 * dispatching on the view id.
 */
public class ActivityVideoPlayer extends AppAdvertUtil implements View.OnClickListener {

    /**
     * Path of the first subfolder found in the extracted template; set in openExtractedFolder just
     * before the interstitial is shown, and read inside the ad callback to build the editor
     * intent.
     */
    public String  filePath = "";
    /**
     * Built in onCreate, and rebuilt lazily by ShowDownloadDialog if that first attempt left it
     * null.
     */
    public Dialog downloadDialog = null;
    public ExoPlayer exoPlayer;
    /**
     * PRDownloader id of the latest download; 0 means none has been started, which the dialog's
     * cancel button checks before cancelling, and CheckTemplateDownload reads its status to choose
     * between pause, resume and a new download.
     */
    public int downloadId = 0;
    public TextView downloadText;
    /**
     * Progress value the dialog's bar is reset to each time the dialog is shown.
     */
    public static final int defaultIndex = 0;
    public DataLocalTemlateLis templateItem = null;
    /**
     * Replaced by the "from_" extra; "main" sends a back press to the exit interstitial, and any
     * other value restarts SplashAppActivity in a cleared task.
     */
    public String sourceFrom = "main";

    public ImageView closeButton;
    public PlayerView playerView;
    public ImageView thumbnailView;
    public ProgressBar videoLoadProgress;
    public RelativeLayout upgradeCard;
    public FillProgressLayout progressLayout;

    public SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_visdfdeo_player_evin);

        prefs = getSharedPreferences("pref_mvbitmaster", Context.MODE_PRIVATE);
        prefs.getString("extrr_id", "x");
        prefs.getString("extroken", "x");
        prefs.getInt("extra_is_primium", 0);
        prefs.getInt("pref_user_login", 0);

        // Without extras there is no template to show, so an error toast is shown and the activity
        // finishes before any view or player is set up; onDestroy then finds the player null and
        // skips releasing it.
        Bundle intentData = getIntent().getExtras();
        if (intentData == null) {
            UtilAzrBalbina.showToastShortForErrorOccured(this);
            finish();
            return;
        }else {

            templateItem = (DataLocalTemlateLis) intentData.getSerializable("model");
            sourceFrom = intentData.getString("from_");


            // Ads are requested before the player is built; the interstitial is loaded early so
            // openExtractedFolder or a back press can show it later.
            smallAdLoads(true);

            VidMakerApp.getInstance().loadInterstitial(this);

            // The player is created even when the template has no video link, so onPause and
            // onDestroy find a non-null player on this path; repeat off makes the video play once
            // and reach STATE_ENDED.
            exoPlayer = new ExoPlayer.Builder(this).build();
            exoPlayer.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_OFF);
            closeButton = findViewById(R.id.imgclose);
            thumbnailView = findViewById(R.id.imgvideo);
            videoLoadProgress = findViewById(R.id.videoloadProgress);
            playerView = findViewById(R.id.player_view);
            upgradeCard = findViewById(R.id.cardUpgrade);

            if (templateItem != null) {

                // Only a non-empty video link sets up the thumbnail and playback; otherwise the
                // player stays empty and the load spinner is never hidden by the listener.
                if (!templateItem.getVideo_link().equalsIgnoreCase("")) {

                    // The same drawable serves as placeholder and error image, and
                    // DiskCacheStrategy.ALL keeps both the original and the transformed image on
                    // disk.
                    Glide.with(this).load(UtilAzrBalbina.getGlideUrl(templateItem.getPreview_image())).apply(
                            new RequestOptions().placeholder(R.drawable.default_img_ver_sdfgmall_ameson_badru).error(R.drawable.default_img_ver_sdfgmall_ameson_badru).dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumbnailView);

                    playerView.hideController();
                    // Initialize ExoPlayer
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(UtilAzrBalbina.encodedURL(templateItem.getVideo_link())));
                    // The second argument is the start position in milliseconds, so playback
                    // starts at the beginning.
                    exoPlayer.setMediaItem(mediaItem, 0);
                    playerView.setPlayer(exoPlayer);
                    // prepare starts buffering, and play-when-ready makes playback begin on its
                    // own once the player reaches READY; 1 is the PlayerView value for showing the
                    // buffering indicator while playback is requested.
                    exoPlayer.prepare();
                    playerView.hideController();
                    playerView.setShowBuffering(1);
                    exoPlayer.setPlayWhenReady(true);

                    exoPlayer.addListener(new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int state) {
                            // Only READY and ENDED reach the spinner line; IDLE and BUFFERING
                            // return early so the spinner stays up. Example: BUFFERING then READY
                            // hides thumbnail and spinner; at the end the thumbnail returns while
                            // the spinner stays hidden.
                            if (state == Player.STATE_READY) {
                                // Video is ready to play, hide the thumbnail
                                thumbnailView.setVisibility(View.GONE);
                            } else if (state == Player.STATE_ENDED) {
                                // Video playback has ended, show the thumbnail
                                thumbnailView.setVisibility(View.VISIBLE);
                            } else {
                                return;
                            }
                            videoLoadProgress.setVisibility(View.GONE);
                        }
                    });
                }
            }

            closeButton.setOnClickListener(this);
            upgradeCard.setOnClickListener(this);


            // The dialog is built up front; if this fails the exception is only printed and
            // ShowDownloadDialog builds it again.
            try {
                downloadDialog = new Dialog(this);
                downloadDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.native_ad_cu_dialog_verett_fynn, null));
                downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                // The download progress listener writes into these two fields and null-checks
                // them, since building the dialog can fail here.
                progressLayout = downloadDialog.findViewById(R.id.progress_bar);
                downloadText = downloadDialog.findViewById(R.id.txtDowload);
                AppCompatButton btnCancel = downloadDialog.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling also fires the download's cancel listener, which hides the
                        // dialog again; dismissing twice is harmless because HideDownloadDialog
                        // checks isShowing.
                        if (downloadId != 0) {
                            PRDownloader.cancel(downloadId);
                            HideDownloadDialog();
                        }

                    }
                });
                // Neither back nor an outside touch closes the dialog, so it leaves only through
                // the cancel button, a download error, a failed extraction or opening the editor.
                downloadDialog.setCancelable(false);
                downloadDialog.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the player, detaches its video surface and releases it before dropping the
        // reference; ad resources are destroyed before super.onDestroy.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearVideoSurface();
            exoPlayer.release();
            exoPlayer = null;
        }
        destroyResads();
        super.onDestroy();
    }

    /**
     * zipUrl serves both as the download URL and, through File.getName, as the local name; for a
     * link ending in "abc.zip" the zip lands in files/abc.zip and is extracted to files/abc.
     * Nothing happens until both storage permissions are granted.
     */
    public void CheckTemplateDownload(final AppCompatActivity activity, final String zipUrl) {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

                try {
                    // One-element arrays let the anonymous progress listener keep state between
                    // calls; the previous value suppresses UI updates while the whole percentage
                    // is unchanged.
                    final int progressPercentage[] = {0};
                    final int progressPercentagePrevious[] = {0};

                    File file = new File(zipUrl);

                    // Characters in the second argument are left as they are, so the URL's
                    // separators and existing percent escapes survive while spaces and other
                    // characters are encoded.
                    String downloadUrl = Uri.encode(zipUrl, "@#&=*+-_.,:!?()/~'%");

                    // replace removes every ".zip" in the name, not only a suffix; unzipFileName
                    // derives its output folder the same way, so both point at one folder.
                    final File extractedFolder = new File(activity.getFilesDir(), file.getName().replace(".zip", ""));
                    // A folder left by an earlier successful extraction is opened with no
                    // download; a failed extraction deletes its folder, so it never takes this
                    // path.
                    if (extractedFolder.exists() && extractedFolder.isDirectory()) {
                        openExtractedFolder(activity, extractedFolder);
                    } else {
                        // The dialog is shown before the status check, so repeated taps toggle a
                        // running download between paused and resumed, and only an id with neither
                        // status starts a fresh download whose id replaces downloadId.
                        ShowDownloadDialog();
                        if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
                            PRDownloader.pause(downloadId);
                        } else if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
                            PRDownloader.resume(downloadId);
                        } else {
                            // The zip is saved under getFilesDir with its own name, the same
                            // location unzipFileName reads from.
                            downloadId = PRDownloader.download(downloadUrl,
                                    activity.getFilesDir().getPath(),
                                    file.getName()).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                }
                            }).setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            }).setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Also reached when the dialog's cancel button calls
                                    // PRDownloader.cancel.
                                    HideDownloadDialog();
                                }
                            }).setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {

                                    // Whole-number percentage by integer division; for example
                                    // 512000 of 2048000 bytes gives 25.
                                    long progressPercent = (progress.currentBytes * 100 / progress.totalBytes);
                                    progressPercentage[0] = (int) progressPercent;
                                    // Progress fires many times per percent, so the bar and text
                                    // are redrawn only when the whole percentage changes.
                                    if (progressPercentage[0] != progressPercentagePrevious[0]) {
                                        progressPercentagePrevious[0] = progressPercentage[0];
                                        if (progressLayout != null) {
                                            progressLayout.setProgress((int) progressPercent, true);
                                            if (downloadText != null) {
                                                downloadText.setText("Processed " + progressPercent + " %");
                                            }
                                        }
                                    }
                                }
                            }).start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    if (downloadText != null) {
                                        downloadText.setText("Checking Video...");
                                    }
                                    // The editor opens only when extraction reports success; a
                                    // half-filled folder is removed, or the next tap would open it.
                                    boolean extractionSuccess = unzipFileName(activity, file.getName());
                                    if (extractionSuccess) {
                                        openExtractedFolder(activity, extractedFolder);
                                    } else {
                                        deleteFolder(extractedFolder);
                                        HideDownloadDialog();
                                        UtilAzrBalbina.showToastShortForErrorOccured(activity);
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // The dialog closes and an error toast shows; the partly
                                    // written zip and downloadId are left as they are.
                                    HideDownloadDialog();
                                    UtilAzrBalbina.showToastShortForErrorOccured(activity);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // The denied permission names are listed in the toast.
                UtilAzrBalbina.showToastShort("Permission Denied \n" + deniedPermissions.toString(), activity);
            }
        };

        // Requests both external storage permissions; TedPermission shows the rationale and denied
        // dialogs, the latter with a settings button, and then calls the listener above.
        TedPermission.create().setPermissionListener(permissionlistener).setRationaleTitle("Storage access permission !").setRationaleMessage("This permission will help to store Video in device gallery on phone storage").setDeniedTitle("Permission denied ??").setDeniedMessage("If you denied storage access permission you will not be store and get Video required for app to function.").setGotoSettingButtonText("Setting").setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).check();
    }



    /**
     * Extracts files/<filename> into files/<filename without ".zip">; returns true only when the
     * whole archive is read without an IOException, and leaves any partial output for the caller
     * to delete.
     */
    private boolean unzipFileName(final Activity activity, final String filename) {
        boolean extracted = false;
        // One 1 KB buffer is reused for every entry.
        int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            File outputDir = null;

            String fileNameAsDirectory = filename.replace(".zip", "");
            outputDir = new File(activity.getFilesDir() + "/" + fileNameAsDirectory);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // The trailing separator makes the prefix check exact: with output folder ".../abc/",
            // an entry resolving to ".../abc2/x" does not match and is skipped.
            String outputDirPath = outputDir.getCanonicalPath() + File.separator;

            try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(activity.getFilesDir() + "/" + filename))) {
                ZipEntry zipEntry = null;
                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    String entryName = zipEntry.getName();
                    // java.io.File collapses the doubled separator, so the path is the output
                    // folder plus the entry name.
                    File absFile = new File(activity.getFilesDir() + "/" + fileNameAsDirectory + "/" + File.separator + entryName);
                    // Skip entries that would be written outside the output folder
                    if (!absFile.getCanonicalPath().startsWith(outputDirPath)) {
                        continue;
                    }
                    System.out.println("Unzipping: " + absFile.getAbsoluteFile());

                    // Checks the file already on disk, before this entry is written, and only
                    // logs.
                    if (absFile.isDirectory()) {
                        System.out.println("Unzipping is folder: " + absFile.getAbsoluteFile());
                    }

                    if (zipEntry.isDirectory()) {
                        absFile.mkdirs();
                    } else {
                        // Parent folders are created for each file, since an archive may list a
                        // file before its folder entry or have no folder entry at all.
                        File parentDir = new File(absFile.getParent());
                        parentDir.mkdirs();

                        absFile.createNewFile();

                        try (FileOutputStream outputStream = new FileOutputStream(absFile)) {
                            int len;
                            // Each read returns -1 at the end of the current entry, so this loop
                            // copies exactly one entry before getNextEntry moves on.
                            while ((len = zipInputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, len);
                            }
                        }
                    }
                }
            }
            System.out.println("Finished Unzipping");
            // Reached only when every entry was read without an IOException.
            extracted = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return extracted;
    }

    /** Deletes a file, or a folder with all it holds. */
    private static void deleteFolder(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion; children go first because File.delete does not remove a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child);
            }
        }
        file.delete();
    }

    /**
     * Exceptions from dismissing, such as when the window is already gone, are caught and printed,
     * and it does nothing when no dialog exists or it isn't showing.
     */
    public void HideDownloadDialog() {
        try {
            if (downloadDialog != null) {
                if (downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ShowDownloadDialog() {
        try {
            // Only rebuilds the dialog when onCreate's attempt left it null; its setup matches the
            // one there.
            if (downloadDialog == null) {
                downloadDialog = new Dialog(this);
                downloadDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.native_ad_cu_dialog_verett_fynn, null));
                downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                progressLayout = downloadDialog.findViewById(R.id.progress_bar);
                downloadText = downloadDialog.findViewById(R.id.txtDowload);
                AppCompatButton btnCancel = downloadDialog.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (downloadId != 0) {
                            PRDownloader.cancel(downloadId);
                            HideDownloadDialog();
                        }
                    }
                });
                downloadDialog.setCancelable(false);
                downloadDialog.setCanceledOnTouchOutside(false);
            }

            // Resets the bar without animation so each shown dialog starts from zero; if
            // progressLayout is null the exception is caught and the dialog is not shown.
            progressLayout.setProgress(defaultIndex, false);
            View adView = findViewById(R.id.mainAd);
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            downloadDialog.show();
            // The width is set after show, stretching the dialog to the screen width with height
            // fitting its content.
            downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the editor on the first subfolder in listFiles order, which is unsorted; it returns
     * silently if the activity is null or finishing, and after hiding the dialog if the folder is
     * null, unreadable or holds no subfolder.
     */
    public final void openExtractedFolder(final AppCompatActivity activity, File extractedFolder) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        HideDownloadDialog();
        if (extractedFolder == null) {
            return;
        }
        File[] files = extractedFolder.listFiles();
        if (files != null) {
            String name = "";
            for (File file : files) {
                if (file.isDirectory()) {
                    name = file.getPath();
                    break;
                }
            }
            if (!name.isEmpty()) {
                filePath = name;
                // The editor starts on the UI thread in the ad callback whatever id and code it
                // receives; the interstitial is shown on this activity, while the activity
                // argument is only checked above.
                VidMakerApp.getInstance().showInterstitial(this, 511, new AListener() {
                    @Override
                    public void AventListener(int id, int code) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(ActivityVideoPlayer.this, VideoEditActivity.class);
                                intent.putExtra("filepath", filePath);
                                // The source tag is passed on so the editor receives the same
                                // "from_" value.
                                intent.putExtra("from_", sourceFrom);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        }
    }


    @Override
    public void onBackPressed() {

        // Playback is paused before the exit interstitial, and ExitAdListener receives this
        // activity.
        if (sourceFrom.equalsIgnoreCase("main")) {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.getPlaybackState();
            }

            VidMakerApp.getInstance().showInterstitial(this, 73, new ExitAdListener(this));
        } else {
            // Any other source restarts the splash screen as the root of a new task, clearing the
            // current stack, then closes this screen.
            Intent intent = new Intent(this, SplashAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on view id; the lint suppression covers using resource ids as switch cases.
        switch (view.getId()) {
            case R.id.imgclose:
                onBackPressed();
                break;
            case R.id.cardUpgrade:
                // Playback is paused so the video does not keep playing behind the download
                // dialog; without a network connection a toast is shown instead of starting the
                // download.
                if (exoPlayer != null) {
                    if (exoPlayer.isPlaying()) {
                        exoPlayer.setPlayWhenReady(false);
                    }
                }
                if (UtilAzrBalbina.isNetworkAvailable(this)) {
                    CheckTemplateDownload(this, templateItem.getVideo_zip());
                } else {
                    UtilAzrBalbina.showToastShort("Enable Internet", this);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused when leaving the foreground, and onResume does not restart it, so the
        // user returns to a paused video.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.getPlaybackState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
