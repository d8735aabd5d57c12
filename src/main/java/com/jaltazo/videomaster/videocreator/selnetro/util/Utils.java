package com.jaltazo.videomaster.videocreator.selnetro.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.util.Arrays;

/**
 * Static helpers shared by the screens: messages, network state and the URL filter lists.
 */
public class Utils {

    /**
     * Fills the list of URL parts that never lead to a video (scripts, styles, images, trackers).
     */
    public static void FillUnwanted() {
        VidMakerApp.unwantedList = Arrays.asList(".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".svg", ".ico",
                ".woff", ".ttf", ".json", "doubleclick.net", "googlesyndication", "google-analytics", "/ads/");
    }

    /**
     * Fills the patterns of URLs that point at a video file or stream.
     */
    public static void FillRegexers() {
        VidMakerApp.regexerList = new String[]{"(?i).*\\.(mp4|m4v|webm|mov|3gp|mkv)(\\?.*)?$",
                "(?i).*\\.m3u8(\\?.*)?$", "(?i).*/video/.*\\.(mp4|webm)(\\?.*)?$"};
    }

    public static void showToastMsg(String msg, Activity activity, boolean longToast) {
        if (activity == null || activity.isFinishing()) return;
        Toast.makeText(activity, msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
