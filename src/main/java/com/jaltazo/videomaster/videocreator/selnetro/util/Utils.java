package com.jaltazo.videomaster.videocreator.selnetro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Vid_API_Parse_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Video_Store_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.utils.UtilOKHttp;
import com.jaltazo.videomaster.videocreator.selnetro.model.RoronowaModel;
import com.jaltazo.videomaster.videocreator.selnetro.model.changesplacelistner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

import app.listeners.RateAppClickListener;

/**
 * Static helpers shared by the screens: messages, network state and the URL filter lists.
 */
public class Utils {

    /**
     * Fills the list of URL parts that never lead to a video (scripts, styles, images, trackers).
     */
    public static void FillUnwanted() {
        // hasNonValidUrl matches these as plain substrings anywhere in the lowercased URL, so they
        // must be lowercase.
        VidMakerApp.unwantedList = Arrays.asList(".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".svg", ".ico",
                ".woff", ".ttf", ".json", "doubleclick.net", "googlesyndication", "google-analytics", "/ads/");
    }

    /**
     * Fills the patterns of URLs that point at a video file or stream.
     */
    public static void FillRegexers() {
        // (?i) ignores case, and a query string after the extension still matches, as in
        // "a.mp4?x=1".
        VidMakerApp.regexerList = new String[]{"(?i).*\\.(mp4|m4v|webm|mov|3gp|mkv)(\\?.*)?$",
                "(?i).*\\.m3u8(\\?.*)?$", "(?i).*/video/.*\\.(mp4|webm)(\\?.*)?$"};
    }

    public static void showToastMsg(String msg, Activity activity, boolean longToast) {
        if (activity == null || activity.isFinishing()) return;
        Toast.makeText(activity, msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The link check in flight; cancelRetroCall() cancels it. */
    public static Call retroCall;

    /**
     * Fetches the link and reports its video links to the listener on the UI thread: 1 with a
     * VidLinkPojo when the link is a video or a page holding videos, 0 otherwise.
     */
    public static void checkVideoLink(Activity activity, String url, String title, String method, Vid_API_Parse_Listen listener) {
        // Only one check is in flight. Starting a new one cancels the last, whose callback then
        // reports nothing.
        cancelRetroCall();
        retroCall = UtilOKHttp.get().newCall(new Request.Builder().url(url).build());
        retroCall.enqueue(new LinkCheckCallback(activity, url, title, method, listener));
    }

    public static void cancelRetroCall() {
        // Cleared after cancelling, so a second call does nothing.
        if (retroCall != null) retroCall.cancel();
        retroCall = null;
    }

    public static boolean IsValidUrl(String url) {
        // Both tests must pass: an http or https URL, and the whole string a web URL.
        return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /** YouTube links are not supported. */
    public static boolean IsNonVideoURL(String url) {
        // A URL without a host is not matched. endsWith also covers subdomains, such as
        // m.youtube.com.
        String host = Uri.parse(url).getHost();
        return host != null && (host.endsWith("youtube.com") || host.endsWith("youtu.be"));
    }

    /** True for links to scripts, styles, images and ad servers (VidMakerApp.unwantedList). */
    public static boolean hasNonValidUrl(String url) {
        // ROOT locale, so lowercasing does not depend on the device language.
        String lower = url.toLowerCase(Locale.ROOT);
        for (String part : VidMakerApp.unwantedList) {
            if (lower.contains(part)) return true;
        }
        return false;
    }

    /** 65000 gives "01:05", 3725000 gives "1:02:05". */
    public static String convertMillieToHMmSs(long millis) {
        long seconds = millis / 1000;
        // Hours are neither capped nor padded: 100 hours prints "100:00:00".
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    public static String formateMilliSeccond(long millis) {
        return convertMillieToHMmSs(millis);
    }

    /** Keeps the letters, digits, spaces, '_' and '-' of a title so it can name a file. */
    public static String VerifyTitle(String title) {
        // "a/b: c?" gives "ab c". A title made only of symbols becomes empty.
        return title.replaceAll("[^\\p{L}\\p{N} _-]", "").trim();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isImageFile(String path) {
        return getMimeType(Uri.fromFile(new File(path))).startsWith("image");
    }

    public static boolean isVideoFile(String path) {
        return getMimeType(Uri.fromFile(new File(path))).startsWith("video");
    }

    /** The type of a content URI, or the type its extension names; never null. */
    public static String getMimeType(Uri uri) {
        String type;
        if ("content".equals(uri.getScheme())) {
            type = VidMakerApp.getInstance().getContentResolver().getType(uri);
        } else {
            String path = uri.getPath() == null ? uri.toString() : uri.getPath();
            // With no dot, the whole path is taken as the extension.
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type == null ? "*/*" : type;
    }

    /**
     * Copies a file into the public Download/SocialVideos folder (its SocialStatus folder for a
     * status) and reports 1 and the new path, or 0. A null src is the file of that name in the
     * app's download folder, where downloads are written; moveFile removes the source. When the
     * source is gone but the copy is there, the copy is reported.
     */
    public static void sendFileInDownloadFolder(Context context, String name, Uri src, boolean isStatus, int position, boolean moveFile, Video_Store_Listen listener) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), isStatus ? "SocialVideos/SocialStatus" : "SocialVideos");
        File target = new File(dir, name);
        // A content URI has no File. It is read through the resolver below instead.
        File source = src == null ? new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
                : "content".equals(src.getScheme()) ? null : new File(src.getPath());
        boolean done = false;
        // Content URIs always go on to the copy.
        if (source != null && !source.exists()) {
            done = target.isFile();
        } else {
            // An existing folder is fine. A failure to create it shows up as an IOException from
            // the copy.
            dir.mkdirs();
            try (InputStream in = source == null ? context.getContentResolver().openInputStream(src) : new FileInputStream(source)) {
                // A file of the same name in the target folder is overwritten.
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                done = true;
                // The source is removed only after a successful copy. Content sources are never
                // removed.
                if (moveFile && source != null) source.delete();
            } catch (IOException e) {
                // A failed copy reports 0.
                e.printStackTrace();
            }
        }
        // Called on the caller's thread, with the target path whether or not the copy worked.
        listener.onFileMoved(done ? 1 : 0, position, target.getPath());
    }

    /** Saves a status into Download/SocialVideos/SocialStatus, as sendFileInDownloadFolder does. */
    public static void MoveToDownloads(Context context, String name, Uri src, boolean isStatus, int position, boolean moveFile, changesplacelistner listener) {
        // listener::onMoved stands in for Video_Store_Listen, so both listeners get the same
        // answer.
        sendFileInDownloadFolder(context, name, src, isStatus, position, moveFile, listener::onMoved);
    }

    /** Asks once for a rating, with the downloader's disclaimer; rating is remembered. */
    public static void showDisclamerRateDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        // The dialog shows on each call until app_user_rated_app is true.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("app_user_rated_app", false)) return;
        new AlertDialog.Builder(activity, R.style.Alart_Dialog)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.disclaimer_rate_msg)
                .setPositiveButton(R.string.rate_us, new RateAppClickListener(activity))
                .setNegativeButton(R.string.later, null)
                .show();
    }

    /** The part of the tree URI that every WhatsApp (or Business) status folder has. */
    public static String fWaPath() {
        // Already encoded, so it can be matched inside encoded tree URIs.
        return "%2FMedia%2F.Statuses";
    }

    /** The package's status folder under the primary storage, URI-encoded as a document id path. */
    public static String fetchWaOrWaBPath(String pkg) {
        // A package name ending in .w4b picks the Business folder.
        String folder = Uri.encode((pkg.endsWith(".w4b") ? "WhatsApp Business" : "WhatsApp") + "/Media/.Statuses");
        // From API 30 the folder sits under Android/media/<pkg>/. That prefix is encoded the same
        // way, slashes included.
        return Build.VERSION.SDK_INT >= 30 ? Uri.encode("Android/media/" + pkg + "/") + folder : folder;
    }

    public static boolean isAppInstalled(String pkg) {
        try {
            VidMakerApp.getInstance().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The files in a granted folder tree: name, document URI and MIME type each. */
    public static ArrayList<RoronowaModel> NewListFiles(String treeUri) {
        ArrayList<RoronowaModel> list = new ArrayList<>();
        Uri tree = Uri.parse(treeUri);
        // Only the direct children of the tree's root document are listed, not the contents of
        // subfolders.
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
        try (Cursor c = VidMakerApp.getInstance().getContentResolver().query(children, new String[]{
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null)) {
            // A null cursor gives an empty list.
            while (c != null && c.moveToNext()) {
                // The .nomedia marker file is not media. Names are compared exactly.
                if (c.getString(0).equals(".nomedia")) continue;
                // The document URI is built under the tree, so the folder grant covers it.
                list.add(new RoronowaModel(c.getString(0), DocumentsContract.buildDocumentUriUsingTree(tree, c.getString(1)).toString(), c.getString(2)));
            }
        }
        return list;
    }
}
