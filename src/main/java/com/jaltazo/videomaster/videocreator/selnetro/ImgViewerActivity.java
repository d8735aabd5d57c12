/*
 * Shows one image handed over in intent extras in a zoomable view, with back, share and, for a
 * status not yet saved, a save action. onCreate reads the file URI, name and type from the extras.
 * It sets the save control's visibility from the type and from whether a file of that name already
 * exists in the SocialStatus folder, then loads the image with Glide. Every click goes to onClick:
 * share builds a send intent with read permission on the image URI, save hands the URI to
 * Utils.MoveToDownloads and hides the save control on success, and back goes through
 * onBackPressed.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.appUtils.ZoomImgView;
import com.jaltazo.videomaster.videocreator.selnetro.model.changesplacelistner;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.io.File;

public class ImgViewerActivity extends AppAdvertUtil implements View.OnClickListener {

    public ImageView backButton;
    public ZoomImgView mainImage;
    public RelativeLayout shareLayout, saveLayout;
    public ImageView shareButton, saveButton;

    /**
     * Set only from the extras in onCreate; fileUri may be a plain absolute path or a URI string,
     * which onClick tells apart by a leading slash.
     */
    public String fileUri,fileName,fileType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer_activity);

        backButton = findViewById(R.id.imgBack);
        mainImage=findViewById(R.id.imgMainImage);
        shareLayout=findViewById(R.id.realtiveShare);
        saveLayout=findViewById(R.id.realtiveShave);
        shareButton=findViewById(R.id.imgShare);
        saveButton=findViewById(R.id.imgSave);

        backButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fileUri=extras.getString("file_uri");
            fileName=extras.getString("file_name");
            fileType=extras.getString("type_");
        }

        // The first visibility comes from the type alone: only "status", in any case, shows save,
        // and the file check below can still hide it.
        if (fileType.equalsIgnoreCase("status")){
            saveLayout.setVisibility(View.VISIBLE);
        }else {
            saveLayout.setVisibility(View.GONE);
        }

        // A file of the same name already under external storage in
        // Download/SocialVideos/SocialStatus means the status was saved earlier, so save is hidden
        // even for a status; for example, fileName "a.jpg" is looked up as
        // .../Download/SocialVideos/SocialStatus/a.jpg.
        File file=new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + "SocialVideos" + "/" + "SocialStatus" + "/" + fileName);
        if (file.exists() && file.isFile()){
            saveLayout.setVisibility(View.GONE);
        }else {
            if (fileType.equalsIgnoreCase("status")){
                saveLayout.setVisibility(View.VISIBLE);
            }
        }


        smallAdLoads(true);

        // Glide takes the string as given, whether it is a path or a URI, and loads it into the
        // zoom view without blocking onCreate.
        Glide.with(ImgViewerActivity.this)
                .load(fileUri)
                .into(mainImage);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the app-level call with id 43, and the activity finishes only
        // when its callback fires and the activity is not already finishing.
        VidMakerApp.getInstance().showInterstitial(ImgViewerActivity.this,
                43, new AListener() {
                    @Override
                    public void AventListener(int id, int code) {
                        // The callback may arrive off the main thread, so finish is posted with
                        // runOnUiThread.
                        if(!isFinishing()){ runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });

                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each action has two touch targets: the share layout and its icon both share, and the
        // save layout and its icon both save.
        if (view.getId()==R.id.realtiveShare || view.getId()==R.id.imgShare){
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // A saved or downloaded image comes as a plain path, which only the app's file
                // provider makes readable to the app the user picks.
                Uri uri = fileUri.startsWith("/") ? FileProvider.getUriForFile(this, "com.jaltazo.videomaster.videocreator.selnetro.provider", new File(fileUri)) : Uri.parse(fileUri);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, fileName);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The read-grant flag covers the intent's data and clip data, so the same URI is
                // also set as clip data for the app the user chooses.
                shareIntent.setClipData(ClipData.newUri(getContentResolver(), getString(R.string.app_name), uri));
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (view.getId()==R.id.realtiveShave || view.getId()==R.id.imgSave){
            // On success (result 1) the save action is hidden so the same status is not saved twice.
            Utils.MoveToDownloads(ImgViewerActivity.this,
                    fileName, Uri.parse(fileUri),
                    true, -1, false,
                    new changesplacelistner() {
                        @Override
                        public void onMoved(int result, int position, String targetPath) {
                            // The move can finish after the user has left, so the views of a
                            // finishing activity are not touched.
                            if (isFinishing()) {
                                return;
                            }

                            if (result == 1) {
                                saveLayout.setVisibility(View.GONE);
                                Utils.showToastMsg("Status Saved", ImgViewerActivity.this, false);
                            } else {
                                Utils.showToastMsg("Failed to Save status", ImgViewerActivity.this, false);
                            }
                        }
                    });
        }else if (view.getId()==R.id.imgBack){
            // The back icon takes the same path as the back key, including the showInterstitial
            // callback.
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        destroyResads();
        super.onDestroy();
    }
}
