/*
 * Screen where the user pastes or types a video link for one platform, or for any platform when
 * the type is All, and starts a check of that link. The incoming "type" extra chooses the header,
 * icon and buttons, and an optional "_url" extra pre-fills the field. The download button
 * validates the text step by step. Only a link that passes every test reaches Utils.checkVideoLink
 * with a new LinkParseListener, which later toggles this activity's public views and reads
 * urlSite. Returning from ActivityVidLink, identified by request code 8845, shows a dialog.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import app.listeners.SocialDismissClickListener;

/**
 * The activity is its own click handler. onCreate registers it on the paste, download,
 * downloads-list, back and sponsor views, and onClick branches on the view id.
 */
public class SocialPasteLinkActivity extends AppAdvertUtil implements View.OnClickListener {

    public ClipboardManager clipboardManager;
    public ImageView imgGoBack, imgInstaFBSponser, imgDownlload, imgSocialIcon;
    /**
     * relativeCheck and relativeError are public because LinkParseListener shows and hides them
     * from outside this class.
     */
    public RelativeLayout relativePaste, relativeCheck, realtiveDownload, relativeError;
    public TextInputEditText edtLinkLayout;
    /**
     * Compared case-insensitively against Instagram, Facebook, Twitter, Vimeo, Pinterest, TikTok
     * and All. Any other value leaves the layout's default icon and header.
     */
    public String typeFromHome = "";
    /**
     * Used both as the clipboard item index and count threshold and as a preference default.
     */
    public static final int ZERO = 0;
    /**
     * urlSite holds the trimmed link of the latest download attempt and is read later by
     * LinkParseListener as the map key and the "d_url" extra. passedUrl holds the link passed in as
     * "_url", if any.
     */
    public String urlSite = "", passedUrl = "";
    public SharedPreferences sharedPreferences;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgDonwload) {
            // Opening the downloaded-videos screen waits for the callback of showInterstitial. The
            // start is posted to the UI thread and skipped once the activity is finishing, because
            // the callback may come after the user has left.
            VidMakerApp.getInstance().showInterstitial(this, 43, new AListener() {
                @Override
                public void AventListener(int id, int code) {
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SocialPasteLinkActivity.this, ActivityVideoDownloaded.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            });
        } else if (view.getId() == R.id.imgBackArr) {
            onBackPressed();
        } else if (view.getId() == R.id.imgINstaFBSponser) {
            if (typeFromHome.equalsIgnoreCase("Instagram")) {
                try {
                    // When a package is not installed, getLaunchIntentForPackage gives no intent
                    // and startActivity fails. The catch then tries the lite package, and after a
                    // second failure shows a toast.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.lite");
                        startActivity(intent);
                    } catch (Exception e2) {
                        Utils.showToastMsg("Instagram App is not installed", this, false);
                    }
                }
            } else if (typeFromHome.equalsIgnoreCase("Facebook")) {
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.facebook.lite");
                        startActivity(intent);
                    } catch (Exception e2) {
                        Utils.showToastMsg("Facebook App is not installed", this, false);
                    }
                }
            } else if (typeFromHome.equalsIgnoreCase("Twitter")) {
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.twitter.android.lite");
                        startActivity(intent);
                    } catch (Exception e2) {
                        Utils.showToastMsg("Twitter App is not installed", this, false);
                    }
                }
            }
        } else if (view.getId() == R.id.relativePaste) {
            // Only the first clip item is used. coerceToText turns non-text items into text, so
            // pasting a copied URI also fills the field.
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()
                    && clipboardManager.getPrimaryClip() != null
                    && clipboardManager.getPrimaryClip().getItemCount() > ZERO) {

                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(ZERO);
                if (item != null) {
                    edtLinkLayout.setText(item.coerceToText(this).toString());
                    edtLinkLayout.requestFocus();
                }
            }
        } else if (view.getId() == R.id.realtiveDownload) {
            if (edtLinkLayout.getText() != null) {
                // urlSite is overwritten before any validation, so even a rejected attempt
                // replaces the previous value that LinkParseListener would read.
                urlSite = edtLinkLayout.getText().toString().trim();
                Utils.hideKeyboard(this);
                // The checks run in a fixed order. Empty text shows a toast, then an invalid URL
                // shows a toast, then a non-video or non-valid URL opens a dialog, then a missing
                // network shows a toast. Only after all of them does the check start.
                if (urlSite.isEmpty()) {

                    Utils.showToastMsg("Paste link to download video", this, true);

                } else {
                    if (Utils.IsValidUrl(urlSite)) {

                        if (!Utils.IsNonVideoURL(urlSite) && !Utils.hasNonValidUrl(urlSite)) {

                            if (Utils.isNetworkAvailable(SocialPasteLinkActivity.this)) {
                                // The check view shows before the request and is hidden by
                                // LinkParseListener when the result arrives. Hiding the error view
                                // first clears the outcome of any earlier attempt.
                                relativeCheck.setVisibility(View.VISIBLE);
                                relativeError.setVisibility(View.GONE);
                                // A fresh LinkParseListener is built for every attempt. Each
                                // result therefore reports to this activity and uses whatever
                                // urlSite holds when it arrives.
                                Utils.checkVideoLink(SocialPasteLinkActivity.this,
                                        urlSite,
                                        "",
                                        "manual",
                                        new LinkParseListener(this));
                            } else {
                                Utils.showToastMsg("No Internet", this, true);
                            }

                        } else {

                            // The dialog has no title and a transparent window background. It can
                            // be cancelled by tapping outside or by back, and its submit button
                            // gets a SocialDismissClickListener bound to this dialog.
                            Dialog dialog = new Dialog(SocialPasteLinkActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.ytube_no_suppor_dilog);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);

                            TextView submitText = dialog.findViewById(R.id.txtSubMit);
                            submitText.setOnClickListener(new SocialDismissClickListener(dialog));
                            dialog.show();

                        }
                    } else {
                        Utils.showToastMsg("Please Enter valid URL", this, true);
                    }
                }
            }
        }
    }

    public TextView txtHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paste_link_activity);

        imgGoBack = findViewById(R.id.imgBackArr);
        imgInstaFBSponser = findViewById(R.id.imgINstaFBSponser);
        imgDownlload = findViewById(R.id.imgDonwload);
        TextView txtHowToDownload = findViewById(R.id.txtHowToDownload);
        edtLinkLayout = findViewById(R.id.edtLink);
        relativePaste = findViewById(R.id.relativePaste);
        relativeCheck = findViewById(R.id.relativeCheck);
        relativeError = findViewById(R.id.relativeError);
        realtiveDownload = findViewById(R.id.realtiveDownload);

        imgSocialIcon = findViewById(R.id.icon_social);
        txtHeader = findViewById(R.id.txtHeader);

        // Both status views start hidden, so only the download flow and LinkParseListener make
        // them visible.
        relativeCheck.setVisibility(View.GONE);
        relativeError.setVisibility(View.GONE);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(VidMakerApp.getInstance());
        sharedPreferences.getInt("ad_every_time_down_ad", ZERO);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            typeFromHome = bundle.getString("type");
            // passedUrl keeps its empty default when "_url" is absent, so the isEmpty test below
            // needs no null check.
            if (bundle.getString("_url") != null) {
                passedUrl = bundle.getString("_url");
            }
            if (!passedUrl.isEmpty()) {
                // A passed link is only pre-filled with the cursor at the start, not checked
                // automatically. The animation draws attention to the download button, which the
                // user still has to tap.
                edtLinkLayout.setText(passedUrl);
                edtLinkLayout.setSelection(0);
                realtiveDownload.startAnimation(AnimationUtils.loadAnimation(this, R.anim.down_paste_anim));
            }
        }


        smallAdLoads(true);

        // Instagram, Facebook and Twitter show the sponsor button, which onClick uses to launch
        // that platform's app, and hide the downloads button. The other types hide the sponsor
        // button and show the downloads button.
        if (typeFromHome.equalsIgnoreCase("Instagram")) {
            imgSocialIcon.setImageResource(R.drawable.img_as_insta_paste);
            txtHeader.setText("Instagram Downloader");

            imgInstaFBSponser.setVisibility(View.VISIBLE);
            imgInstaFBSponser.setImageResource(R.drawable.img_spenser_insta);
            imgDownlload.setVisibility(View.GONE);

        } else if (typeFromHome.equalsIgnoreCase("Facebook")) {
            imgSocialIcon.setImageResource(R.drawable.img_as_fb_paste);
            txtHeader.setText("Facebook Downloader");

            imgInstaFBSponser.setVisibility(View.VISIBLE);
            imgInstaFBSponser.setImageResource(R.drawable.img_spenser_fb);
            imgDownlload.setVisibility(View.GONE);

        } else if (typeFromHome.equalsIgnoreCase("Twitter")) {
            imgSocialIcon.setImageResource(R.drawable.img_as_twitter_paste);
            imgSocialIcon.setVisibility(View.VISIBLE);
            txtHeader.setText("Twitter Downloader");

            imgInstaFBSponser.setVisibility(View.VISIBLE);
            imgInstaFBSponser.setImageResource(R.drawable.img_spenser_twitter);
            imgDownlload.setVisibility(View.VISIBLE);
            // This later GONE overrides the VISIBLE just above, so for Twitter the downloads
            // button ends up hidden.
            imgDownlload.setVisibility(View.GONE);
        } else if (typeFromHome.equalsIgnoreCase("Vimeo")) {
            imgSocialIcon.setImageResource(R.drawable.img_ad_fg_vimep);
            txtHeader.setText("Vimeo Downloader");
            imgSocialIcon.setVisibility(View.VISIBLE);
            imgInstaFBSponser.setVisibility(View.GONE);

            imgDownlload.setVisibility(View.VISIBLE);
        } else  if (typeFromHome.equalsIgnoreCase("Pinterest")) {
            imgSocialIcon.setImageResource(R.drawable.img_p_dailymotion);
            imgSocialIcon.setVisibility(View.VISIBLE);
            txtHeader.setText("Pinterest Downloader");

            imgInstaFBSponser.setVisibility(View.GONE);

            imgDownlload.setVisibility(View.VISIBLE);
        } else if (typeFromHome.equalsIgnoreCase("TikTok")) {
            imgSocialIcon.setImageResource(R.drawable.img_ad_fg_tiktok);
            txtHeader.setText("TikTok Downloader");
            imgSocialIcon.setVisibility(View.VISIBLE);
            imgInstaFBSponser.setVisibility(View.GONE);
            imgDownlload.setVisibility(View.VISIBLE);
        }
         else if (typeFromHome.equalsIgnoreCase("All")) {
            imgSocialIcon.setImageResource(R.drawable.img_ad_fg_download);
            imgSocialIcon.setVisibility(View.VISIBLE);
            txtHeader.setText("Video Downloader");
            imgInstaFBSponser.setVisibility(View.GONE);
            imgDownlload.setVisibility(View.VISIBLE);
        }



        // The clipboard service is fetched here, so a paste tap finds it set. Listeners are
        // attached last, after every view and the type-based visibility are ready.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        relativePaste.setOnClickListener(this);
        realtiveDownload.setOnClickListener(this);

        imgDownlload.setOnClickListener(this);
        imgGoBack.setOnClickListener(this);
        imgInstaFBSponser.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used when opening ActivityVidLink
        if (requestCode == 8845) {
            // This runs for any result code, including a cancelled return, so the dialog appears
            // every time ActivityVidLink closes.
            Utils.showDisclamerRateDialog(SocialPasteLinkActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        // Ad resources are released before super.onDestroy, and Utils.cancelRetroCall runs after
        // it. The interstitial callbacks above still guard with isFinishing in case they fire
        // late.
        destroyResads();
        super.onDestroy();
        Utils.cancelRetroCall();
    }
}
