package com.jaltazo.videomaster.videocreator.selnetro.downmanager.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client shared by the downloads and the link check.
 */
public class UtilOKHttp {
    private static OkHttpClient client;

    public static void init(Context context) {
        // 60-second connect and read timeouts. get() answers null until init has run.
        client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    }

    public static OkHttpClient get() {
        return client;
    }
}
