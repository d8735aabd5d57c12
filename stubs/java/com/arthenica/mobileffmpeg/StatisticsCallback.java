package com.arthenica.mobileffmpeg;

/** Stand-in for mobile-ffmpeg 4.4's StatisticsCallback: told the progress of a run. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
