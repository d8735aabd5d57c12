package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for mobile-ffmpeg 4.4's FFmpeg (not served here): runs the system's {@code ffmpeg}
 * with the same arguments in a process, reports the {@code time=} of its progress output to the
 * statistics callback and its return code (255 when cancelled) on the main looper.
 */
public class FFmpeg {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final AtomicLong ids = new AtomicLong(3000);
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> cancelled = new ConcurrentHashMap<>();

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long id = ids.incrementAndGet();
        new Thread(() -> {
            int rc = run(id, arguments);
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(id, rc));
        }, "ffmpeg-" + id).start();
        return id;
    }

    public static void cancel() {
        for (Map.Entry<Long, Process> e : running.entrySet()) {
            cancelled.put(e.getKey(), true);
            e.getValue().destroy();
        }
    }

    static int run(long id, String[] arguments) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        cmd.addAll(Arrays.asList(arguments));
        try {
            Process p = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            running.put(id, p);
            InputStream err = p.getErrorStream();
            StringBuilder line = new StringBuilder();
            for (int c; (c = err.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                StatisticsCallback sc = Config.statisticsCallback;
                if (m.find() && sc != null) {
                    // Only the elapsed time reaches the callback, read from the time= field of
                    // each progress line; for example, time=00:01:02.50 gives 62500 ms, the two
                    // fraction digits counting hundredths.
                    int ms = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                            + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(m.group(4)) * 10;
                    sc.apply(new Statistics(ms));
                }
                line.setLength(0);
            }
            int rc = p.waitFor();
            return cancelled.remove(id) != null ? Config.RETURN_CODE_CANCEL : rc;
        } catch (IOException | InterruptedException e) {
            return 1;
        } finally {
            running.remove(id);
        }
    }
}
