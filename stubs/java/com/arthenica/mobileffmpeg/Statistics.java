package com.arthenica.mobileffmpeg;

/** Stand-in for mobile-ffmpeg 4.4's Statistics: the time reached in the output, in ms. */
public class Statistics {
    /**
     * Only the time is kept, unlike the library's Statistics.
     */
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
