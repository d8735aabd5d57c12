package com.arthenica.mobileffmpeg;

/** Stand-in for mobile-ffmpeg 4.4's ExecuteCallback: told the return code when a run ends. */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
