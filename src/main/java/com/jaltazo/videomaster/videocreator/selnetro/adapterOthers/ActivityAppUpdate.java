/*
 * Prompts for an app update based on intent extras, and otherwise falls through to the start
 * screen. A non-empty is_complusary_update shows the prompt, and a value of yes in any case also
 * hides the skip option, leaving only the store link or Back. Missing extras or an empty value
 * show an error toast and open ActivityStartScreen at once. Back always leaves through
 * CloseSplashScreen rather than the start screen.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.CloseSplashScreen;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import welvanor.utils.UtilsQuinn;

public class ActivityAppUpdate extends AppCompatActivity implements View.OnClickListener {
    public String compulsoryUpdate = "";
    public String externalPackage = "";
    public TextView headerText;
    public TextView messageText;
    public TextView skipText;
    public TextView updateText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_update_sus_emerald);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        headerText = findViewById(R.id.txtHeader);
        messageText = findViewById(R.id.txtMsg);
        skipText = findViewById(R.id.txtSkip);
        updateText = findViewById(R.id.txtAppUpdate);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key reads as empty, which leads to the start screen below.
            compulsoryUpdate = extras.getString("is_complusary_update", "");
            externalPackage = extras.getString("external_package");

            // Works as a non-empty check: for example "no" still shows the prompt with skip
            // visible, while "YES" hides skip.
            if ((compulsoryUpdate.equalsIgnoreCase("") ? false : true)) {
                updateText.setOnClickListener(this);
                skipText.setOnClickListener(this);

                headerText.setText("App update available !");
                messageText.setText("a new version of the application available on play store please download it and enjoy with new features!");
                if (compulsoryUpdate.equalsIgnoreCase("yes"))
                    skipText.setVisibility(View.GONE);

                // Returning here limits the fallback below to missing extras or an empty value.
                return;
            }
        }
        UtilsQuinn.showToastShortForErrorOccured(this);
        openStartScreen();
    }

    /**
     * finish removes this screen, so Back from the start screen does not return to the prompt.
     */
    public final void openStartScreen() {
        startActivity(new Intent(this, ActivityStartScreen.class));
        finish();
    }

    public void onBackPressed() {
        try {
            Intent intent = new Intent(this, CloseSplashScreen.class);
            intent.putExtra("Exitme", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.txtAppUpdate:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + externalPackage));
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.txtSkip:
                // Skip only has a listener when the prompt is shown, and it is only visible when
                // the value is not yes.
                openStartScreen();
                break;
            default:
                break;
        }
    }

    public void onPause() {
        super.onPause();
    }
}
