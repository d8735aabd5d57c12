package com.jaltazo.videomaster.videocreator.selnetro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started on a cleared task with extra Exitme to end the app.
 */
public class CloseSplashScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With Exitme the task is also removed from recents; without it this screen just closes.
        if (getIntent().getBooleanExtra("Exitme", false)) finishAndRemoveTask();
        else finish();
    }
}
