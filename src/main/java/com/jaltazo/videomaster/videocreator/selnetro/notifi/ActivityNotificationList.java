/*
 * Screen that shows one FragmentNotiContainer and passes the launching intent's type extra on as
 * the fragment's type argument.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The quotes feed: hosts {@link FragmentNotiContainer} with the extra {@code type}.
 */
public class ActivityNotificationList extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        // Runs only on first creation; after a recreation the fragment manager restores the
        // fragment, so the restored one is kept.
        if (savedInstanceState == null) {
            FragmentNotiContainer fragment = new FragmentNotiContainer();
            Bundle args = new Bundle();
            // A missing extra is passed on as null.
            args.putString("type", getIntent().getStringExtra("type"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
