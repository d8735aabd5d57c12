/*
 * Shows a fixed maintenance notice while keeping the screen on, and offers one way out. Tapping
 * the close text calls onBackPressed, which starts CloseSplashScreen with the Exitme extra set to
 * true, in a new task that clears the current one, so this screen and any activities under it in
 * that task are removed.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.CloseSplashScreen;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public class ActivityAppRtAfrican extends AppCompatActivity implements View.OnClickListener {
    public TextView closeAppText;
    public TextView headerText;
    public TextView messageText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_sada_cook);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        headerText = findViewById(R.id.txtHeader);
        messageText = findViewById(R.id.txtMsg);
        closeAppText = findViewById(R.id.txtCloseApp);

        headerText.setText("App is under maintenance mode!");
        messageText.setText("App is down for required maintenance right now, but you should be able to get back on within a few minutes. Thanks for your patience as we improve the App.");
        closeAppText.setOnClickListener(this);


    }

    /**
     * super is not called, so Back does not simply finish this screen; it always goes to
     * CloseSplashScreen, and a failure to start it is only printed.
     */
    public void onBackPressed() {
        try {
            Intent intent = new Intent(this, CloseSplashScreen.class);
            intent.putExtra("Exitme", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Zero enter and exit animations make the switch immediate.
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.txtCloseApp) {
            onBackPressed();
        }
    }

    public void onPause() {
        super.onPause();
    }
}
