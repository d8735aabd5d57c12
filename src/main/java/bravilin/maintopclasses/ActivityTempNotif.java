/*
 * Rebuilds a template model from the notification's extras, with the template id defaulting to 0
 * and the numeric fields not sent set to 0. It then opens ActivityVideoPlayer with from_ set to
 * notif.
 */
package bravilin.maintopclasses;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bravilin.model.DataLocalTemlateLis;

/**
 * Opened from a template notification: hands the message's template to its preview and closes.
 */
public class ActivityTempNotif extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        DataLocalTemlateLis model = new DataLocalTemlateLis(0, in.getIntExtra("template_id", 0), in.getStringExtra("template_name"),
                in.getStringExtra("preview_image"), 0, 0, 0, 0, 0, 0, in.getStringExtra("video_link"), in.getStringExtra("video_zip"));
        startActivity(new Intent(this, ActivityVideoPlayer.class).putExtra("model", model).putExtra("from_", "notif"));
        // No layout is set and the activity finishes at once, so only the preview remains on
        // screen.
        finish();
    }
}
