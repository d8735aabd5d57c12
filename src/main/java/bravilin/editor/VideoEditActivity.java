/*
 * Loads the numbered images from the template folder passed as filepath into a horizontal list and
 * a still preview, and initializePlayer plays the folder's audio.mp3. Tapping a list item stores
 * its slot in selectedImage and opens an image pick. onActivityResult then copies the picked image
 * into the cache and puts its path in that slot of imagePaths, the same list RenderVideoTask reads
 * when it builds its command. Each ffmpeg run, the render and the second-tab mix, registers its
 * own statistics callback just before it starts, because that callback is one global setting.
 * endProcessing resets the shared progress state afterwards.
 */
package bravilin.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners2.AdCloseListener;
import app.listeners2.ApplyFilterClickListener;
import app.listeners2.EditBackPressListener;
import app.listeners2.ExecuteFinishCallback;
import app.listeners2.PickVideoClickListener;
import app.listeners2.ProcessCompleteCallback;
import app.listeners2.ShowPlayerClickListener;
import app.listeners2.ShowTrimTabClickListener;
import app.listeners2.StatisticsProgressCallback;
import app.listeners2.StatisticsTimeCallback;
import bravilin.util.UtilAzrBalbina;

/**
 * Template editor: shows the unzipped template's images (a tap replaces one with a picked image)
 * and plays its music; Apply renders the images and the music into a video with ffmpeg, saved to
 * Download/JaltaZoMaster and opened in the viewer. The second tab puts the music on a picked video.
 */
public class VideoEditActivity extends AppCompatActivity implements ImageListAdapter.ClickListener {
    /** Seconds each template image stays on screen. */
    public static final int SLIDE_SECONDS = 1;
    /**
     * Request code for the image pick; onActivityResult only replaces an image for results that
     * carry this code.
     */
    public static final int PICK_IMAGE = 1002;

    public Activity activity;
    public String filePath;
    public String sourceFrom;
    public final List<String> imagePaths = new ArrayList<>();
    public ImageListAdapter imageAdapter;
    /**
     * Slot the next picked image replaces. It is -1 until an item is tapped, and onActivityResult
     * ignores a pick whose slot lies outside imagePaths.
     */
    public int selectedImage = -1;

    public View previewContainer;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public View firstTab;
    public View secondTab;
    public TextView firstTabText;
    public TextView secondTabText;
    public View firstTabContent;
    public View secondTabContent;

    public Dialog progressDialog;
    public Dialog activeDialog;
    public ProgressBar progressBar;
    public TextView progressText;
    public int progress;
    public RenderVideoTask renderTask;
    /** Name of the rendered video in the external cache folder. */
    public String processedFile;
    /** Absolute path of the video made in the second tab. */
    public String outputPath;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads outputPath when it runs, not when it is created, so it opens the file from the latest
     * second-tab run.
     */
    public final Runnable postScanRunnable = () -> openViewer(outputPath);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        activity = this;
        filePath = getIntent().getStringExtra("filepath");
        sourceFrom = getIntent().getStringExtra("from_");
        // Only names made of digits with a png or jpg ending, like 3.jpg, count as template
        // images. listFiles returns null when filepath is not a readable folder, and that leaves
        // the list empty.
        File[] images = new File(filePath).listFiles((dir, name) -> name.matches("\\d+\\.(png|jpg)"));
        if (images != null) {
            // Sorts by the number before the dot, so 2.png comes before 10.png, which a plain name
            // sort would reverse. This order becomes the slide order.
            Arrays.sort(images, (a, b) -> Integer.parseInt(a.getName().split("\\.")[0]) - Integer.parseInt(b.getName().split("\\.")[0]));
            for (File image : images) imagePaths.add(image.getAbsolutePath());
        }

        previewContainer = findViewById(R.id.previewContainer);
        playerView = findViewById(R.id.playerView);
        firstTab = findViewById(R.id.firstTab);
        secondTab = findViewById(R.id.secondTab);
        firstTabText = findViewById(R.id.firstTabText);
        secondTabText = findViewById(R.id.secondTabText);
        firstTabContent = findViewById(R.id.firstTabContent);
        secondTabContent = findViewById(R.id.secondTabContent);
        // The first image becomes the still preview; with no images the preview stays as laid out.
        if (!imagePaths.isEmpty()) Glide.with(this).load(imagePaths.get(0)).into((ImageView) findViewById(R.id.imgPreview));

        // firstTabContent is itself the RecyclerView that holds the image strip.
        RecyclerView list = (RecyclerView) firstTabContent;
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageListAdapter(imagePaths, this);
        list.setAdapter(imageAdapter);

        previewContainer.setOnClickListener(new ShowPlayerClickListener(this));
        firstTab.setOnClickListener(new ShowTrimTabClickListener(this));
        secondTab.setOnClickListener(new PickVideoClickListener(this));
        findViewById(R.id.txtApply).setOnClickListener(new ApplyFilterClickListener(this));
        findViewById(R.id.imgBack).setOnClickListener(new EditBackPressListener(this));

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_edit_progress);
        progressDialog.setCancelable(false);
        progressBar = progressDialog.findViewById(R.id.progressBar);
        progressText = progressDialog.findViewById(R.id.txtProgress);
        progressDialog.findViewById(R.id.btnCancel).setOnClickListener(new CancelProgressClickListener(this));
    }

    public File templateAudio() {
        return new File(filePath, "audio.mp3");
    }

    /** Length of the template's video in ms. */
    public int templateDuration() {
        // Example: 5 images at SLIDE_SECONDS 1 give 5 × 1 × 1000 = 5000 ms. This matches the
        // render, where each image is an input lasting SLIDE_SECONDS.
        return imagePaths.size() * SLIDE_SECONDS * 1000;
    }

    /** Percentage of the template's length reached at an ffmpeg statistics time. */
    public int progressFromTime(int timeMs) {
        // Example with 5 images (5000 ms): 2500 ms gives 2500 × 100 / 5000 = 50, and 7000 ms gives
        // 140, which is capped at 100. Math.max keeps the divisor at least 1 when there are no
        // images.
        return Math.min(100, timeMs * 100 / Math.max(1, templateDuration()));
    }

    public void initializePlayer() {
        // The player is built and given the template audio only on the first call; later calls
        // just resume it and keep its position.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.addListener(new PreviewReadyListener(this));
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(templateAudio())), 0);
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    public void pausePlayer() {
        if (player != null) player.setPlayWhenReady(false);
    }

    /** Leaves the busy state: progress back to 0 and the progress dialog closed. */
    public void endProcessing() {
        progress = 0;
        progressBar.setProgress(0);
        // Dismisses only when the dialog is showing, so calling this with the dialog already
        // closed does nothing more than reset the progress.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void openViewer(String path) {
        Intent intent = new Intent(this, VideoViewerActivity.class);
        intent.putExtra("videourl", path);
        // Passes from_ on unchanged; the viewer uses it to choose its Back behaviour and whether
        // to load an ad.
        intent.putExtra("from_", sourceFrom);
        startActivity(intent);
    }

    @Override
    public void clickEvent(View view, int position) {
        selectedImage = position;
        // The position is stored before the picker opens because the result arrives later in
        // onActivityResult without it.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    /** Copies picked content into the cache folder, where ffmpeg can read it. */
    public File copyToCache(Uri uri, String name) throws Exception {
        File copy = new File(getCacheDir(), name);
        // Both streams close on exit. Any failure to open or read, including a null input stream,
        // is thrown to the caller.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return copy;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri stop here with nothing changed.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try {
            // The range check drops a pick whose slot does not fit imagePaths, such as the -1 left
            // when no item was tapped.
            if (requestCode == PICK_IMAGE && selectedImage >= 0 && selectedImage < imagePaths.size()) {
                // The timestamp gives each pick its own file, so picking again for the same slot
                // does not overwrite the earlier copy.
                File copy = copyToCache(data.getData(), "img_" + selectedImage + "_" + System.currentTimeMillis());
                imagePaths.set(selectedImage, copy.getAbsolutePath());
                imageAdapter.notifyItemChanged(selectedImage);
            } else if (requestCode == 1001) {
                // Uses a fixed name, so each such pick overwrites the previous copied video.
                File picked = copyToCache(data.getData(), "picked_video");
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JaltaZoMaster");
                dir.mkdirs();
                // Set before the run starts, so postScanRunnable reads this run's file.
                outputPath = new File(dir, "JaltaZo_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
                progressDialog.show();
                // The statistics callback is one global ffmpeg setting, so this run registers its
                // own before starting; RenderVideoTask does the same with a different callback.
                Config.enableStatisticsCallback(new StatisticsTimeCallback(this));
                // Takes the first video stream of the picked file and the first audio stream of
                // the template, re-encodes them as mpeg4 at quality 3 and aac, and with -shortest
                // stops at the shorter of the two. -y lets an existing output file be overwritten.
                FFmpeg.executeAsync(new String[]{"-y", "-i", picked.getAbsolutePath(), "-i", templateAudio().getAbsolutePath(),
                        "-map", "0:v:0", "-map", "1:a:0", "-c:v", "mpeg4", "-q:v", "3", "-c:a", "aac", "-shortest", outputPath},
                        new ExecuteFinishCallback(this));
            }
        } catch (Exception e) {
            // Any exception from copying or starting ffmpeg ends in this short toast.
            UtilAzrBalbina.showToastShort("Failed...", this);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back alone does not close the screen; what happens after the
        // interstitial is left to the listener.
        VidMakerApp.getInstance().showInterstitial(this, 512, new AdCloseListener(this));
    }

    @Override
    public void onDestroy() {
        // Cancels any running ffmpeg execution before the player is released and the activity is
        // destroyed.
        FFmpeg.cancel();
        if (player != null) player.release();
        super.onDestroy();
    }

    /** Renders the template's images, with the user's replacements, and its music into a video. */
    public class RenderVideoTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // Set before the command is built; it names this run's output file in the external
            // cache folder.
            processedFile = "JaltaZo_" + System.currentTimeMillis() + ".mp4";
            List<String> cmd = new ArrayList<>(Arrays.asList("-y"));
            StringBuilder filter = new StringBuilder();
            StringBuilder concat = new StringBuilder();
            int n = imagePaths.size();
            // Each image becomes its own looped input lasting SLIDE_SECONDS, so image i is ffmpeg
            // input i.
            for (int i = 0; i < n; i++) {
                cmd.addAll(Arrays.asList("-loop", "1", "-t", String.valueOf(SLIDE_SECONDS), "-i", imagePaths.get(i)));
                // Scales each image to fit 720×720 while keeping its shape, then pads it so it is
                // centred. A 1440×960 image becomes 720×480 with 120 pixels added above and below.
                // setsar and fps give every part the same form, which concat needs.
                filter.append("[").append(i).append(":v]scale=720:720:force_original_aspect_ratio=decrease,"
                        + "pad=720:720:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[v").append(i).append("];");
                concat.append("[v").append(i).append("]");
            }
            // Example with 3 images: [v0][v1][v2]concat=n=3:v=1:a=0 joins them into one 3-second
            // stream labelled [v].
            filter.append(concat).append("concat=n=").append(n).append(":v=1:a=0,format=yuv420p[v]");
            // The audio input comes after the n images, so it is input n, which is why the map
            // reads n + ":a" (3:a for 3 images). -shortest cuts the result at the shorter of the
            // slides and the music.
            cmd.addAll(Arrays.asList("-i", templateAudio().getAbsolutePath(), "-filter_complex", filter.toString(),
                    "-map", "[v]", "-map", n + ":a", "-c:v", "mpeg4", "-q:v", "3", "-c:a", "aac", "-shortest",
                    new File(getExternalCacheDir(), processedFile).getAbsolutePath()));
            Config.enableStatisticsCallback(new StatisticsProgressCallback(VideoEditActivity.this));
            // executeAsync returns at once, so doInBackground ends while ffmpeg is still running;
            // ProcessCompleteCallback receives the result.
            FFmpeg.executeAsync(cmd.toArray(new String[0]), new ProcessCompleteCallback(VideoEditActivity.this));
            return null;
        }
    }
}
