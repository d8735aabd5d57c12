/*
 * Welcome screen whose continue button is wired to ShowInterstitialAdListener. Its back action
 * moves on to ActivityStartScreen and finishes, so the welcome screen does not stay on the back
 * stack.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.listeners.ShowInterstitialAdListener;

public class WelcomeJaltazoActivity extends AppCompatActivity {

    /**
     * Set by WelcomeInterstitialLoadCallback when an ad loads and cleared once the ad is shown.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ActivityStartScreen.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mv_welcome);
        AppCompatButton btn_continue = findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(new ShowInterstitialAdListener(WelcomeJaltazoActivity.this));
    }

    public Dialog progressDialog;
    /**
     * Dismisses only when the activity is not finishing and a dialog exists and is showing; any
     * exception from dismissing is ignored, so callers need no checks of their own.
     */
    public static void dismissDialog(WelcomeJaltazoActivity activity) {
        try {
            if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
        } catch (Exception e) { }
    }
}
