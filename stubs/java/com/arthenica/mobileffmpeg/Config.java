package com.arthenica.mobileffmpeg;

/** Stand-in for mobile-ffmpeg 4.4's Config: return codes and the statistics callback. */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
