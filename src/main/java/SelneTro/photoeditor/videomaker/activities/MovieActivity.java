/*
 * Runs the slideshow screen. The photo paths from the intent go into a PhotoSource, and
 * createVideo builds a MoviePlayer over them that draws through the shared MovieRenderer. Each
 * tool's listener writes back into the public fields (photoTime, transition, currentMusic) and,
 * where needed, rebuilds the preview. Those fields, with the ratio view's frame and the renderer's
 * filter, also drive saveVideo, which turns them into an ffmpeg command run asynchronously; the
 * progress and done callbacks read the total length and outputPath from here. createVideo runs in
 * onCreate, so moviePlayer exists before onResume and onPause use it.
 */
package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.PhotoEditorActivity;
import SelneTro.photoeditor.videomaker.dialog.PhotoDiscardDialog;
import SelneTro.photoeditor.videomaker.fragment.Movie.DurationFragment;
import SelneTro.photoeditor.videomaker.fragment.Movie.FilterFragment;
import SelneTro.photoeditor.videomaker.fragment.Movie.MusicFragment;
import SelneTro.photoeditor.videomaker.fragment.Movie.TransferFragment;
import SelneTro.photoeditor.videomaker.model.PhotoSource;
import SelneTro.photoeditor.videomaker.movie.MoviePlayer;
import SelneTro.photoeditor.videomaker.movie.MovieRenderer;
import SelneTro.photoeditor.videomaker.view.radioview.RatioFrameLayout;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.movie.listeners.EmptyTouchListener;
import app.movie.listeners.FadeOutRunnable;
import app.movie.listeners.MusicOkListener;
import app.movie.listeners.StartPlaybackRunnable;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import synorio.music.MusicPlayer;

/**
 * The slideshow maker: a moving preview of the chosen photos (extra "photos", file paths) with
 * tools for the frame ratio, filter, transition, time per photo and music; Save writes the video
 * with ffmpeg into Download/JaltaZoMaster.
 */
public class MovieActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "MovieActivity";
    /** ffmpeg xfade transitions by transition code ({@link #transition}); 0 cuts straight. */
    static final String[] TRANSITIONS = {null, "fade", "wipeleft", "slideup", "circleopen"};
    /**
     * Built-in tracks indexed by the music tool's position; selectMusic reads this array directly,
     * so positions must stay within its three entries.
     */
    static final int[] TRACKS = {R.raw.music_1, R.raw.music_2, R.raw.music_3};

    /**
     * Hint view; startVideo posts a FadeOutRunnable on it two seconds after playback starts.
     */
    public View info;
    public MovieRenderer movieRenderer;
    public MoviePlayer moviePlayer;
    public PhotoSource photoSource;
    /** The transition code, as the transition list names it. */
    public int transition;
    /** Time per photo, in milliseconds. */
    public int photoTime = 3000;
    public Uri currentMusic;
    public MusicPlayer musicPlayer;
    public ProgressDialog progressDialog;
    public RatioFrameLayout ratioView;
    public TextView tvWait;
    public View savingLayout;
    /**
     * Set by saveVideo to the file ffmpeg writes; MovieSaveDoneCallback hands it to the media
     * scanner when the save succeeds.
     */
    public String outputPath;
    public MusicFragment musicFragment;
    private ViewGroup ratioPanel;
    /**
     * Tool fragments in the order onClick indexes them: filter 0, transition 1, duration 2, music
     * 3. The ratio tool has no fragment.
     */
    private Fragment[] tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        info = findViewById(R.id.info);
        ratioView = findViewById(R.id.ratio_view);
        tvWait = findViewById(R.id.tvWait);
        savingLayout = findViewById(R.id.layout_saving);
        savingLayout.setOnTouchListener(EmptyTouchListener.INSTANCE);
        ratioPanel = findViewById(R.id.ratio_panel);
        // One listener serves every child of the ratio panel; it parses each child's tag as an
        // integer ratio code, so every child needs a numeric string tag.
        MovieRatioClickListener ratioListener = new MovieRatioClickListener(this);
        for (int i = 0; i < ratioPanel.getChildCount(); i++) {
            ratioPanel.getChildAt(i).setOnClickListener(ratioListener);
        }
        for (int id : new int[]{R.id.iv_back, R.id.tv_save, R.id.tool_ratio, R.id.tool_filter, R.id.tool_transfer, R.id.tool_duration, R.id.tool_music}) {
            findViewById(id).setOnClickListener(this);
        }
        movieRenderer = new MovieRenderer(findViewById(R.id.iv_movie));
        musicPlayer = new MusicPlayer(new MusicOkListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        FilterFragment filterFragment = new FilterFragment();
        filterFragment.listener = new MovieFilterToolListener(this);
        TransferFragment transferFragment = new TransferFragment();
        transferFragment.listener = new MovieTransitionToolListener(this);
        DurationFragment durationFragment = new DurationFragment();
        durationFragment.listener = new MovieDurationToolListener(this);
        musicFragment = new MusicFragment();
        musicFragment.listener = new MovieMusicToolListener(this);
        tools = new Fragment[]{filterFragment, transferFragment, durationFragment, musicFragment};

        // The first preview uses the default transition 0 (straight cuts) and 3000 ms per photo.
        photoSource = new PhotoSource(getIntent().getStringArrayListExtra("photos"));
        createVideo(photoSource.getPhotoSource(), transition);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Save waits for the interstitial ad; MovieSaveAdListener starts saveVideo from
                // its callback whatever id and code the ad reports.
                VidMakerApp.getInstance().showInterstitial(this, 44, new MovieSaveAdListener(this));
                break;
            case R.id.tool_ratio:
                // A null tool shows the ratio buttons instead of a fragment.
                showTool(null);
                break;
            case R.id.tool_filter:
                showTool(tools[0]);
                break;
            case R.id.tool_transfer:
                showTool(tools[1]);
                break;
            case R.id.tool_duration:
                showTool(tools[2]);
                break;
            case R.id.tool_music:
                showTool(tools[3]);
                break;
        }
    }

    /** Shows one tool under the preview: a fragment, or the ratio buttons when null. */
    private void showTool(Fragment tool) {
        ratioPanel.setVisibility(tool == null ? View.VISIBLE : View.GONE);
        PhotoEditorActivity.showTool(getSupportFragmentManager(), tools, tool);
    }

    /** Rebuilds the preview from the photos with the given transition code. */
    public void createVideo(List<String> photos, int transition) {
        // The old player is paused before it is replaced, so it stops drawing into the shared
        // renderer.
        if (moviePlayer != null) {
            moviePlayer.pause();
        }
        // Non-cancelable wait dialog shown while the new player prepares; MoviePreparedListener
        // forwards the ready event to the UI thread.
        progressDialog.show();
        moviePlayer = new MoviePlayer(movieRenderer, photos, photoTime, transition);
        moviePlayer.prepare(new MoviePreparedListener(this));
    }

    public void startVideo() {
        moviePlayer.start();
        info.postDelayed(new FadeOutRunnable(this), 2000);
    }

    public void selectMusic(int position) {
        currentMusic = Uri.parse("android.resource://" + getPackageName() + "/" + TRACKS[position]);
    }

    public void setMusic(Uri music) {
        currentMusic = music;
        musicPlayer.setMusic(this, music);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of request 234 carrying a content uri: that audio becomes the music, and the
        // music tool shows its done icon.
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setMusic(data.getData());
            musicFragment.imageView.setImageResource(R.drawable.ic_music_done);
        }
    }

    /**
     * Writes the slideshow with ffmpeg: each photo fitted into the chosen frame for its time,
     * through the filter's colour matrix, joined by the transition, over the looped music.
     */
    public void saveVideo() {
        List<String> photos = photoSource.getPhotoSource();
        int count = photos.size();
        // Example: 3000 ms gives 3.0 s per photo. With a transition the overlap is 0.5 s, or half
        // the time when the time is under 1 s (0.8 s gives 0.4 s).
        float time = photoTime / 1000f;
        float fade = transition == 0 ? 0f : Math.min(0.5f, time / 2);
        int width = 720;
        int height = 720;
        // The shorter side stays 720 and the longer side scales with the frame ratio, doubled from
        // a half-size value so it stays even for yuv420p. A frame 16 wide by 9 high gives 360*16/9
        // = 640, times 2, so the video is 1280 by 720.
        if (ratioView.datumWidth >= ratioView.datumHeight) {
            width = Math.round(360 * ratioView.datumWidth / ratioView.datumHeight) * 2;
        } else {
            height = Math.round(360 * ratioView.datumHeight / ratioView.datumWidth) * 2;
        }
        // Read as a row-major 4-by-5 colour matrix: only the red, green and blue weights of its
        // first three rows reach colorchannelmixer, and the alpha weights are written as 0.
        float[] m = movieRenderer.filter.getArray();
        ArrayList<String> command = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each photo is a looped still input lasting its time plus the overlap, so both clips
            // have frames during an xfade.
            Collections.addAll(command, "-framerate", "25", "-loop", "1", "-t", String.valueOf(time + fade), "-i", photos.get(i));
            // Locale.US keeps %f's decimal separator a dot, as ffmpeg expects. Each chain fits the
            // photo inside the frame, centres it with padding, and sets pixel aspect, rate and
            // pixel format alike, so concat and xfade accept the streams.
            graph.append(String.format(Locale.US, "[%d:v]colorchannelmixer=%f:%f:%f:0:%f:%f:%f:0:%f:%f:%f,scale=%d:%d:force_original_aspect_ratio=decrease,"
                    + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[v%d];",
                    i, m[0], m[1], m[2], m[5], m[6], m[7], m[10], m[11], m[12], width, height, width, height, i));
        }
        // Folds the clips pairwise: [v0][v1] makes [x1], then [x1][v2] makes [x2], and so on,
        // leaving last as the final label. xfade offsets are i*time, so with 3 s photos and 0.5 s
        // fades the joins start at 3 s and 6 s, and each clip's extra 0.5 s covers its fade.
        String last = "[v0]";
        for (int i = 1; i < count; i++) {
            graph.append(last).append("[v").append(i).append(transition == 0 ? "]concat"
                    : String.format(Locale.US, "]xfade=transition=%s:duration=%f:offset=%f", TRANSITIONS[transition], fade, i * time));
            last = "[x" + i + "]";
            graph.append(last).append(';');
        }
        // Drops the trailing ';'. With one photo that ends the per-photo chain, and last stays
        // [v0].
        graph.setLength(graph.length() - 1);
        File music = new File(getExternalCacheDir(), "music");
        // The music is first copied to a cache file; if that copy fails, the video is saved
        // without sound.
        boolean withMusic = currentMusic != null && copyTo(this, currentMusic, music);
        if (withMusic) {
            // Looped without end; the output -t below cuts it to the video's length.
            Collections.addAll(command, "-stream_loop", "-1", "-i", music.getPath());
        }
        Collections.addAll(command, "-filter_complex", graph.toString(), "-map", last);
        if (withMusic) {
            // The music input comes after the count photo inputs, so its input index is count.
            Collections.addAll(command, "-map", count + ":a");
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JaltaZoMaster");
        folder.mkdirs();
        outputPath = new File(folder, "Slideshow_" + System.currentTimeMillis() + ".mp4").getPath();
        // The length is count * time, which trims the last clip's extra overlap: 4 photos at 3 s
        // give 12 s.
        Collections.addAll(command, "-t", String.valueOf(count * time), "-y", outputPath);

        tvWait.setText(R.string.str_saving_video);
        savingLayout.setVisibility(View.VISIBLE);
        // Progress is measured against the total in milliseconds, count * photoTime.
        Config.enableStatisticsCallback(new MovieSaveProgressCallback(this, count * photoTime));
        FFmpeg.executeAsync(command.toArray(new String[0]), new MovieSaveDoneCallback(this));
    }

    /** Copies what the uri names into a file; false when it cannot be read or written. */
    public static boolean copyTo(Context context, Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void destroyMovie() {
        moviePlayer.pause();
        musicPlayer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts through StartPlaybackRunnable every time the screen resumes, including
        // the first resume after onCreate.
        runOnUiThread(new StartPlaybackRunnable(new MoviePlaybackOwner(this)));
        musicPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        moviePlayer.pause();
        musicPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // Back opens PhotoDiscardDialog instead of leaving at once.
        new PhotoDiscardDialog(this).show();
    }
}
