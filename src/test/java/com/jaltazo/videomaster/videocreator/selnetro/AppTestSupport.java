package com.jaltazo.videomaster.videocreator.selnetro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import bravilin.util.NewCntBaker;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.ProviderDownload;

/**
 * Test support: the API stand-in running in-process with the app pointed at it, and waits that
 * let the main looper run while the network answers.
 */
public final class AppTestSupport {
    /**
     * Read when the class loads, relative to the working directory. A missing sample fails every
     * test that touches this class.
     */
    public static final byte[] SAMPLE = read("stubs/server/data/files/video/sample.mp4");
    private static ApiServer server;

    private AppTestSupport() {
    }

    /** Starts the API stand-in once per run and points the app's base URL at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            // Port 0 lets the system choose a free port. baseUrl() carries the one chosen.
            server = ApiServer.start(0);
        }
        // each Robolectric sandbox (one per graphics mode) has its own server; the property is the JVM's
        System.setProperty("api.base.url", server.baseUrl());
        // Android creates the manifest's providers when the process starts, Robolectric only on
        // first use: TedPermission reads its context from its provider.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // Cleared on every call, not only when the server is first made, so nothing set by an
        // earlier test in the same sandbox is carried over.
        NewCntBaker.retrofit = null;
        server.appstartOverrides.clear();
        return server;
    }

    /** The stand-in's address, "http://127.0.0.1:PORT". */
    public static String host() {
        return server().baseUrl().replace("/api/", "");
    }

    /**
     * Any read failure becomes a test failure rather than a checked exception.
     */
    public static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the device's media probe reads from the sample: 320x240, 2 s. */
    public static void probeSample(String url) {
        // Keyed by the exact URL, so this must run before the app probes that URL. 2000 ms is the
        // 2 s in the summary.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_BITRATE, "39160");
    }

    /**
     * Creates the manifest's ProviderDownload, which starts the download manager, as Android does
     * at process start (Robolectric creates no declared provider). Records already in its
     * database come back, as after a restart.
     */
    public static void startDownloadProvider() {
        Robolectric.setupContentProvider(ProviderDownload.class, "com.jaltazo.videomaster.videocreator.selnetro.downmanager");
    }

    /**
     * Puts the public folders (Download, ...) under the external storage root, as on a device;
     * Robolectric keeps them apart, where FileProvider's external-path cannot reach them. Also
     * drops the roots FileProvider cached (in a static) from an earlier test's folders.
     */
    public static void deviceStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        try {
            // A private static field of FileProvider, reached by reflection. If it is absent,
            // every caller fails with IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records the row insertions and removals an adapter announces, as "+10x1" and "-10x1". */
    public static List<String> told(RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Start first, then count: "+10x1" is one row inserted at position 10.
                told.add("+" + start + "x" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told.add("-" + start + "x" + count);
            }
        });
        return told;
    }

    /** Runs the main looper until the condition holds, failing after 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before the deadline, so one that already holds returns at once
        // without idling the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads, such as network calls, time to finish
                // between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a tile of the start screen's downloader tab and returns the intent it starts. */
    public static Intent fromDownloaderTab(int tileId) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityStartScreen start = Robolectric.buildActivity(ActivityStartScreen.class).setup().get();
        // the creations tab asks for storage as it starts; not this job
        while (app.getNextStartedActivity() != null) {
        }
        start.findViewById(R.id.tab_downloader).performClick();
        start.findViewById(tileId).performClick();
        return nextStarted(app);
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted(ShadowApplication app) {
        Intent[] found = new Intent[1];
        // A one-element array, because the lambda cannot assign a local variable.
        waitFor(() -> (found[0] = app.getNextStartedActivity()) != null);
        return found[0];
    }
}
