/*
 * Plays one video, taken from intent extras, in a full-screen VideoView and restarts it from the
 * start each time it completes. Around the video sit top and bottom bars, a lock, an aspect-ratio
 * cycle, a save button and a floating menu of mute, volume, rotation, brightness and screenshot
 * buttons. onCreate reads the extras and counts openings in the default shared preferences, which
 * decides whether a back press goes through showInterstitial. It then binds views with findViews
 * and sets the listeners inside one try block. Each time the player is prepared, setVideoProgress
 * starts a once-a-second task on progressHandler that moves the seek bar and the time label;
 * onDestroy cancels that task and releases the MediaMetadataRetriever that takeScreenshot reads
 * frames from.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Video_Store_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VidPlayerActivity extends AppCompatActivity implements View.OnTouchListener {
    public String filePath;
    public String type;
    public VideoView videoView;
    public SeekBar seekBar;
    /**
     * Playback position in milliseconds as reported by VideoView, held as a double and cast back
     * to int or long wherever it is used.
     */
    public double currentPosition;
    /**
     * Total length in milliseconds, read in setVideoProgress once the player is prepared.
     */
    public double duration;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView pauseButton;
    public LinearLayout topView;
    public LinearLayout bottomView;
    public RelativeLayout touchArea;
    /**
     * Starts true because the bars are visible when the layout is inflated; the auto-hide runnable
     * and taps on touchArea flip it.
     */
    public boolean controlsVisible = true;
    /**
     * Replaced with a new Handler on every hideLayout call, together with delayHandler.
     */
    public Handler hideHandler;
    public Handler delayHandler;
    public ViewGroup.LayoutParams videoLayoutParams;
    public int deviceHeight;
    public int deviceWidth;
    public ImageView screenRatioButton;
    public MediaMetadataRetriever metadataRetriever;
    public CardView openMenuCard, closeMenuCard;
    public FloatingActionButton muteButton;
    public AudioManager audioManager;
    public FloatingActionButton volumeButton;
    public FloatingActionButton rotationButton;
    public AudioManager audioService;
    public RelativeLayout saveLayout;
    public String fileName;
    /**
     * Cycles 0, 1, 2, 3 and back to 0 on each click of screenRatioButton; each value picks the
     * size applied on the next click.
     */
    public int screenRatioMode = 0;
    public ImageView backButton;
    public TextView videoNameText;
    public boolean isMenuOpen = false;
    public Display display;
    public LinearLayout menusLayout;
    public FloatingActionButton screenshotButton;
    public FloatingActionButton brightnessButton;
    public CardView unlockCard;
    public ImageView lockButton;
    /**
     * While true, a tap on touchArea can hide the bars but cannot show them again; only unlockCard
     * clears it.
     */
    public boolean isLocked;
    /**
     * Window width in pixels, taken once in onCreate; onTouch splits the screen into halves with
     * it.
     */
    public int screenWidth;
    public Point screenSize;
    /**
     * Distance from the touch-down point to the latest event, rounded up to whole pixels.
     */
    public long horizontalDelta;
    public long verticalDelta;
    public float touchStartY;
    public float touchStartX;
    /**
     * Set on ACTION_DOWN by which half of the screen the finger landed on; isVolumeSwipe is its
     * opposite.
     */
    public boolean isBrightnessSwipe;
    public boolean isVolumeSwipe;
    /**
     * Starts true and is cleared in onCreate unless this opening falls on the counter rule there.
     */
    public boolean showExitAd = true;
    public SharedPreferences preferences;
    /**
     * Shared by setVideoProgress, which posts the progress task, and onDestroy, which removes it.
     */
    public final Handler progressHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.background));
        setContentView(R.layout.video_player_activity);
        // The three keys are read only when extras exist; findViews and the data source below both
        // depend on type and filePath being set here.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            filePath = extras.getString("filePath");
            type = extras.getString("type_");
            fileName = extras.getString("fileName");
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(VidMakerApp.getInstance());
        preferences.getInt("ad_every_time_playback_ad", 0);
        // The counter is read before it is incremented. Stored values 0, 5, 10 and so on leave
        // showExitAd true, so the first opening and every fifth after it qualify; stored 1 to 4
        // clear it. Once app_user_rated_app is true the counter stops and showExitAd is cleared
        // every time.
        boolean app_user_rated_app = preferences.getBoolean("app_user_rated_app", false);
        if (!app_user_rated_app){
            int app_rate_dialog_open = preferences.getInt("app_rate_dialog_open", 0);
            preferences.edit().putInt("app_rate_dialog_open", app_rate_dialog_open + 1).apply();
            if (app_rate_dialog_open % 5 != 0){
                showExitAd = false;
            }
        }else {
            showExitAd = false;
        }

        // Used only to supply a display name when fileName is empty.
        File file = new File(extras.getString("filePath"));
        // findViews must run before openMenu, because openMenu animates the floating buttons and
        // cards that findViews binds.
        findViews();
        openMenu();
        try{
            audioService = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
            display = getWindowManager().getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);
            // screenWidth is measured once here, so later rotations do not update the half-screen
            // split used by onTouch.
            screenWidth = screenSize.x;
            // The retriever stays open for the activity's lifetime so takeScreenshot can pull
            // frames from the same URI; onDestroy releases it.
            metadataRetriever = new MediaMetadataRetriever();
            if (type.equals("download")){
                metadataRetriever.setDataSource(this, Uri.parse(filePath));
            }else {
                metadataRetriever.setDataSource(this, Uri.parse(filePath));
            }
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Only silent and normal ringer modes change the mute icon; vibrate leaves the icon
            // the layout defines.
            int ringerMode = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
            switch (ringerMode) {
                case AudioManager.RINGER_MODE_SILENT:
                    muteButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_unmute));
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    muteButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_mute));
                    break;
            }
            // One animation instance is shared by several buttons, so each click restarts it on
            // the button clicked.
            Animation clickAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);
            // fileName comes from the extras; when it is empty the last path segment of filePath
            // is shown instead.
            if (fileName.isEmpty()){
                videoNameText.setText(file.getName());
            }else {
                videoNameText.setText(fileName);
            }
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // On a successful save the button is hidden, matching what findViews does when the
            // target file already exists.
            saveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback reports result 1 on success. Any other value shows the failure
                    // toast.
                    Utils.sendFileInDownloadFolder(VidPlayerActivity.this, fileName, Uri.parse(filePath), true, -1, false, new Video_Store_Listen() {
                        @Override
                        public void onFileMoved(int result, int position, String targetPath) {
                            if (VidPlayerActivity.this.isFinishing()) {
                                return;
                            }
                            if (result == 1) {
                                saveLayout.setVisibility(View.GONE);
                                Utils.showToastMsg(VidPlayerActivity.this.getResources().getString(R.string.status_saved), VidPlayerActivity.this, false);
                                return;
                            }
                            Utils.showToastMsg(VidPlayerActivity.this.getResources().getString(R.string.failed_status_saved), VidPlayerActivity.this, false);
                        }
                    });
                }
            });
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            // Playback starts before the listeners below are attached; VideoView only records the
            // start request until the player is prepared.
            playVideo(filePath);
            // Reloading the same URI makes the player prepare again, which fires onPrepared and
            // restarts the progress task.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playVideo(filePath);
                }
            });
            // Duration is only known after preparation, so the seek bar range and labels are set
            // up here rather than in playVideo.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    setVideoProgress();
                }
            });
            // Returning false tells VideoView the error was not handled here, so it applies its
            // own error handling.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
            // Starting playback also calls hideLayout, which arms a new three-second auto-hide and
            // replaces the touchArea click listener.
            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pauseButton.startAnimation(clickAnim);
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        pauseButton.setImageResource(R.drawable.ic_play);
                    } else {
                        videoView.start();
                        hideLayout();
                        pauseButton.setImageResource(R.drawable.ic_pause);
                    }
                }
            });

            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prevButton.startAnimation(clickAnim);
                    pauseButton.setImageResource(R.drawable.ic_play);
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextButton.startAnimation(clickAnim);
                    pauseButton.setImageResource(R.drawable.ic_play);
                }
            });
            // Clearing the lock does not show the bars again; the next tap on touchArea does that.
            unlockCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lockButton.getTag().equals("lock")) {
                        isLocked = false;
                        lockButton.setTag("unlock");
                        unlockCard.setVisibility(View.GONE);
                    }
                }
            });
            // The check needs lockButton to carry a starting tag from the layout, since getTag()
            // is compared directly. Locking hides both bars and the menu at once.
            lockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lockButton.startAnimation(clickAnim);
                    if (lockButton.getTag().equals("unlock")) {
                        isLocked = true;
                        lockButton.setTag("lock");
                        unlockCard.setVisibility(View.VISIBLE);
                        topView.setVisibility(View.GONE);
                        bottomView.setVisibility(View.GONE);
                        menusLayout.setVisibility(View.GONE);
                    }
                }
            });
            // Each branch re-reads the display size first, so the result follows the current
            // orientation. For a 1080 by 1920 window the four clicks give 1030 by 1870, then 780
            // by 1820, then 1080 by 1920, then 1080 by 1420, and the icon changes each time.
            screenRatioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    screenRatioButton.startAnimation(clickAnim);
                    if (screenRatioMode == 0) {
                        getDeviceWidthAndHeight();
                        videoLayoutParams.width = deviceWidth - 50;
                        videoLayoutParams.height = deviceHeight - 50;
                        videoView.setLayoutParams(videoLayoutParams);
                        screenRatioButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_fullscreen));
                        screenRatioMode = 1;
                    } else if (screenRatioMode == 1) {
                        getDeviceWidthAndHeight();
                        videoLayoutParams.width = deviceWidth - 300;
                        videoLayoutParams.height = deviceHeight - 100;
                        videoView.setLayoutParams(videoLayoutParams);
                        screenRatioButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.iv_orignal_screen));
                        screenRatioMode = 2;
                    } else if (screenRatioMode == 2) {
                        getDeviceWidthAndHeight();
                        videoLayoutParams.width = deviceWidth;
                        videoLayoutParams.height = deviceHeight;
                        videoView.setLayoutParams(videoLayoutParams);
                        screenRatioButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_fit));
                        screenRatioMode = 3;
                    } else if (screenRatioMode == 3) {
                        getDeviceWidthAndHeight();
                        videoLayoutParams.width = deviceWidth;
                        videoLayoutParams.height = deviceHeight - 500;
                        videoView.setLayoutParams(videoLayoutParams);
                        screenRatioButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_169));
                        screenRatioMode = 0;
                    }
                }
            });

            // Arms the first auto-hide and the tap listener on touchArea; the bars hide after
            // three seconds only if the video is playing by then.
            hideLayout();
            // Both cards run the same toggle, so whichever of the two is visible opens or closes
            // the menu.
            closeMenuCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isMenuOpen) {
                        openMenu();
                    } else {
                        closeMenu(VidPlayerActivity.this);
                    }
                }
            });
            openMenuCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isMenuOpen) {
                        openMenu();
                    } else {
                        closeMenu(VidPlayerActivity.this);
                    }
                }
            });
            // The tag starts as "on" whatever icon the ringer-mode check chose, so the first click
            // always mutes STREAM_MUSIC and shows the unmute icon.
            muteButton.setTag("on");
            muteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (muteButton.getTag().equals("off")) {
                        muteButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_mute));
                        muteButton.setTag("on");
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    } else {
                        muteButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_unmute));
                        muteButton.setTag("off");
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    }
                }
            });
            // The tag tracks which icon is shown: "on" locks the rotation, "off" releases it.
            rotationButton.setTag("on");
            // With the tag starting as "on", the first click takes the else branch and hands
            // rotation back to the user's setting.
            rotationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rotationButton.getTag().equals("off")) {
                        rotationButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_lock_rotation));
                        lockDeviceRotation(true);
                        rotationButton.setTag("on");
                    } else {
                        rotationButton.setImageDrawable(AppCompatResources.getDrawable(VidPlayerActivity.this, R.drawable.ic_auto_rotation));
                        lockDeviceRotation(false);
                        rotationButton.setTag("off");
                    }
                }
            });
            // ADJUST_SAME leaves the level unchanged; FLAG_SHOW_UI only brings up the system
            // volume panel.
            volumeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                }
            });
            brightnessButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBrightnessPopup();
                }
            });
            screenshotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting an empty VmPolicy drops every VM-level StrictMode check for the
                    // whole process from this point on, not just for the screenshot.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    takeScreenshot(videoView.getRootView());
                }
            });
        }catch (Exception e){
            // A failure at any step is logged and swallowed, and the listeners after that step are
            // never attached.
            e.printStackTrace();
        }
    }
    public void takeScreenshot(View view) {
        // VideoView reports milliseconds while getFrameAtTime takes microseconds, so 12,345 ms
        // becomes 12,345,000 µs. The one-argument form returns the sync frame closest to that
        // time, which can differ from the exact frame on screen.
        long timeUs = ((long) videoView.getCurrentPosition()) * 1000;
        Bitmap frameAtTime = metadataRetriever.getFrameAtTime(timeUs);
        // A null frame means the retriever could not decode at that time; only a toast is shown
        // and nothing is written.
        if (frameAtTime == null){
            Utils.showToastMsg(getResources().getString(R.string.unable_get_screenshot), VidPlayerActivity.this, false);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(frameAtTime);
            // The frame is saved under the app's folder in external storage. If the folder is
            // missing and cannot be created, no file is written but the dialog still shows the
            // frame.
            File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/Files");
            File screenshotFile;
            if (!file.exists() && !file.mkdirs()) {
                screenshotFile = null;
            }else {
                // Names carry day, month, year, hour and minute, so two screenshots taken within
                // the same minute share a name and the later one replaces the earlier.
                String format = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.getDefault()).format(new Date());
                screenshotFile = new File(file.getPath() + File.separator + "MI_" + format + ".png");
            }
            if (screenshotFile != null) {
                try {
                    // PNG ignores the quality value of 100. Any write error is caught and dropped,
                    // and the preview dialog is still shown.
                    FileOutputStream fileOutputStream = new FileOutputStream(screenshotFile);
                    frameAtTime.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
            // -2 is WRAP_CONTENT for both sides, so the preview keeps the bitmap's own size within
            // the dialog.
            imageView.setLayoutParams(new WindowManager.LayoutParams(-2, -2));
            builder.setView(imageView);
            builder.show();
        }
    }
    /**
     * Reads type, so it must run after the extras are read in onCreate.
     */
    public void findViews() {
        videoView = findViewById(R.id.video_view);
        backButton = findViewById(R.id.iv_back);
        videoNameText = findViewById(R.id.tv_video_name);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        pauseButton = findViewById(R.id.pause);
        seekBar = findViewById(R.id.seekbar);
        currentTimeText = findViewById(R.id.current);
        saveLayout = findViewById(R.id.realtiveShave);
        totalTimeText = findViewById(R.id.total);
        bottomView = findViewById(R.id.ll_bottom_view);
        topView = findViewById(R.id.ll_top_view);
        touchArea = findViewById(R.id.relative);
        lockButton = findViewById(R.id.lock);
        screenRatioButton = findViewById(R.id.iv_screen_ratio);
        unlockCard = findViewById(R.id.cv_unlock);
        menusLayout = findViewById(R.id.ll_menus);
        // Only non-download videos can be saved. The button is hidden when a file of the same name
        // already sits in Download/SocialVideos/SocialStatus on external storage.
        if (!type.equals("download")) {
            saveLayout.setVisibility(View.VISIBLE);
            String path = Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator +
                    "SocialVideos" + "/" + "SocialStatus" + "/" + fileName;
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                saveLayout.setVisibility(View.GONE);
            }else {
                saveLayout.setVisibility(View.VISIBLE);
            }
        } else {
            saveLayout.setVisibility(View.GONE);
        }
        closeMenuCard = findViewById(R.id.cv_close_menu);
        muteButton = findViewById(R.id.fab_mute);
        brightnessButton = findViewById(R.id.fab_brightness);
        volumeButton = findViewById(R.id.fab_volume);
        rotationButton = findViewById(R.id.fab_rotation);
        screenshotButton = findViewById(R.id.fab_screenshot);
        openMenuCard = findViewById(R.id.cv_open_menu);
    }

    /**
     * Static, taking the activity explicitly. It swaps which card is visible, clears isMenuOpen
     * and animates all four floating buttons back to zero translation so they stack at rest.
     */
    public static void closeMenu(VidPlayerActivity activity) {
        activity.openMenuCard.setVisibility(View.GONE);
        activity.closeMenuCard.setVisibility(View.VISIBLE);

        activity.isMenuOpen = false;
        activity.brightnessButton.animate().translationY(0);
        activity.volumeButton.animate().translationY(0);
        activity.rotationButton.animate().translationY(0);
        activity.screenshotButton.animate().translationY(0);
    }

    /**
     * Lifts the four buttons by increasing dimension offsets so they fan out upward in a column.
     * onCreate calls it once, so the menu starts open.
     */
    public final void openMenu() {
        closeMenuCard.setVisibility(View.GONE);
        openMenuCard.setVisibility(View.VISIBLE);

        isMenuOpen = true;
        brightnessButton.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        volumeButton.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        rotationButton.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        screenshotButton.animate().translationY(-getResources().getDimension(R.dimen.standard_205));
    }

    public void getDeviceWidthAndHeight() {
        // getLayoutParams returns the view's own params object, so the click handler edits it in
        // place and then reapplies it with setLayoutParams.
        this.videoLayoutParams = this.videoView.getLayoutParams();
        this.deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        this.deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
    }
    /**
     * Each call creates new handlers and a new runnable and replaces touchArea's click listener
     * with one bound to them.
     */
    public void hideLayout() {
        this.hideHandler = new Handler();
        this.delayHandler = new Handler();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Bars hide only while playing, so a paused video keeps its controls on screen.
                if (videoView.isPlaying()) {
                    bottomView.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    menusLayout.setVisibility(View.GONE);
                    controlsVisible = false;
                }
            }
        };
        this.delayHandler.postDelayed(show, 3000L);
        touchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any pending auto-hide is cancelled first so it cannot undo the toggle that
                // follows.
                hideHandler.removeCallbacks(show);
                delayHandler.removeCallbacks(show);
                if (controlsVisible) {
                    bottomView.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                    menusLayout.setVisibility(View.GONE);
                    controlsVisible = false;
                } else if (!isLocked){
                    bottomView.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.VISIBLE);
                    menusLayout.setVisibility(View.VISIBLE);
                    // After showing the bars the tap schedules the same runnable, hiding them
                    // again after three seconds if still playing.
                    hideHandler.postDelayed(show, 3000L);
                    controlsVisible = true;
                }
            }
        });
    }

    /**
     * true keeps landscape, following the sensor between the two landscape directions, when the
     * screen is already landscape; in portrait it leaves the choice to the system. false clears
     * FLAG_NOT_TOUCHABLE and follows the user's rotation setting.
     */
    public void lockDeviceRotation(boolean value) {
        int orientation;
        if (value) {
            int currentOrientationValue = getResources().getConfiguration().orientation;
            if (currentOrientationValue == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        setRequestedOrientation(orientation);
    }

    @Override
    public void onBackPressed() {
        // Playback is paused before either exit path, so audio stops while the interstitial is
        // shown.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        // When showExitAd is false, the activity finishes at once with RESULT_OK. Otherwise
        // finishing waits for the callback from showInterstitial.
        if (!showExitAd){
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }else {
            // The listener may be called off the main thread, so finish is posted to the UI thread
            // and skipped if the activity is already finishing. This path does not call setResult,
            // so the caller gets any result set earlier, RESULT_CANCELED by default.
            VidMakerApp.getInstance().showInterstitial(this, 43, new AListener() {
                @Override
                public void AventListener(int id, int code) {
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Pausing before super.onPause keeps audio from running while the activity is in the
        // background.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume() makes VideoView open its current URI again, which leads to another onPrepared
        // and setVideoProgress.
        if (videoView != null) {
            if(!videoView.isPlaying()){
                videoView.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, so the progress task cannot touch views
        // after the activity is gone.
        progressHandler.removeCallbacksAndMessages(null);
        if (metadataRetriever != null) {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                {
                    touchStartX = motionEvent.getX();
                    touchStartY = motionEvent.getY();
                    // screenWidth/2 is integer division; for a width of 1080 the split is at 540.
                    // A touch exactly on 540 sets neither flag, so the previous gesture's flags
                    // remain.
                    if (motionEvent.getX() < screenWidth/2){
                        isBrightnessSwipe = true;
                        isVolumeSwipe = false;

                    }else if (motionEvent.getX() > screenWidth/2){
                        isBrightnessSwipe = false;
                        isVolumeSwipe = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            {
                float currentX = motionEvent.getX();
                float currentY = motionEvent.getY();

                // Math.ceil rounds toward positive infinity, so a move from y 100.0 to 160.4 gives
                // 61 and one from 160.4 to 100.0 gives -60.
                horizontalDelta = (long) Math.ceil(motionEvent.getX() - touchStartX);
                verticalDelta = (long) Math.ceil(motionEvent.getY() - touchStartY);

                // Deltas are measured from the touch-down point, not from the last event. Every
                // move event that stays mostly vertical adjusts the volume by one more step, and
                // ACTION_UP adds one final step.
                if (Math.abs(verticalDelta) > Math.abs(horizontalDelta)) {
                    if (isBrightnessSwipe){
                        // Swipes on the left half change nothing
                    }else if (isVolumeSwipe){
                        // adjustVolume acts on the stream the system treats as active, and
                        // FLAG_PLAY_SOUND plays the feedback tone on each step.
                        if (touchStartY < currentY){
                            audioService.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                        }else if (touchStartY > currentY){
                            audioService.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                        }
                    }
                }
                break;
            }
        }
        // Returning true consumes every event, including the down event, so the move and up events
        // that follow reach this listener.
        return true;
    }
    public void playVideo(String uri) {
        try {
            // Any exception from a bad URI is logged and swallowed, leaving the view without a
            // source.
            videoView.setVideoURI(Uri.parse(uri));
            videoView.requestFocus();
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onPrepared, so getDuration returns the real length. For a 95,000 ms video the seek
     * bar max is 95000 and progress moves by about 1000 each tick.
     */
    public void setVideoProgress() {
        currentPosition = videoView.getCurrentPosition();
        duration = videoView.getDuration();
        totalTimeText.setText(timeConversion((long) duration));
        currentTimeText.setText(timeConversion((long) currentPosition));
        seekBar.setMax((int) duration);
        // One progress task at a time: a loop prepares the video again, and each prepare lands
        // here.
        progressHandler.removeCallbacksAndMessages(null);
        progressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    currentPosition = videoView.getCurrentPosition();
                    currentTimeText.setText(timeConversion((long) currentPosition));
                    seekBar.setProgress((int) currentPosition);
                    // Reposts itself every second until onDestroy or the next prepare removes it;
                    // an exception skips the repost and ends the loop.
                    progressHandler.postDelayed(this, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeking happens only when the finger lifts; dragging alone moves the thumb and the
            // time label keeps showing the playing position.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentPosition = seekBar.getProgress();
                videoView.seekTo((int) currentPosition);
            }
        });
    }
    public  void showBrightnessPopup() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside touches leave it open and only the close
        // icon dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.brightness_dialog);
        ImageView cancelButton = dialog.findViewById(R.id.iv_close_popup);
        SeekBar seekBar = dialog.findViewById(R.id.sb_brightness);
        // Opens at 255; the seek bar clamps this to its maximum, and the value only reaches the
        // window once the user moves the thumb.
        seekBar.setProgress(255);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100 to give screenBrightness: 50 becomes 0.5, and 0
                // becomes 0.01 rather than 0. The value is set on the activity's window, not the
                // dialog's, so it affects only this screen.
                float level = 0.01f;
                if (progress > 0){
                    level = (float) (progress / 100.0);
                }
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = level;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dialog.show();
    }
    /**
     * Takes milliseconds and formats them as H:MM:SS or MM:SS. For example 3,725,000 gives 1 hour,
     * 62 % 60 = 2 minutes and 5,000 / 1000 = 5 seconds, so "01:02:05"; 95,000 gives "01:35".
     * Values above Integer.MAX_VALUE, about 24.8 days, wrap on the int cast.
     */
    public  String timeConversion(long value) {
        int totalMillis = (int) value;
        int hours = totalMillis / 3600000;
        int minutes = (totalMillis / 60000) % 60;
        int seconds = (totalMillis % 60000 / 1000);

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }
}
