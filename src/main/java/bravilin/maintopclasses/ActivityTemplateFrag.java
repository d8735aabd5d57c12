package bravilin.maintopclasses;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;

import bravilin.fragments.FragmenTemplates;

/**
 * One category's templates, or the user's favourites for sub_cat_id 0, in a FragmenTemplates under
 * the sub_cat_name title. Opened from the dashboard (type "main") or from a notification (type
 * "notif"), where Back starts the app from its splash screen.
 */
public class ActivityTemplateFrag extends AppCompatActivity {
    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_frag);
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("sub_cat_name"));
        // Routed through onBackPressed, so the arrow and system Back act the same, including the
        // restart for "notif".
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and a new replace would discard its state.
        if (savedInstanceState == null) {
            FragmenTemplates templates = new FragmenTemplates();
            Bundle bundle = new Bundle();
            // A missing sub_cat_id gives 0, the favourites case.
            bundle.putInt("sub_cat_id", getIntent().getIntExtra("sub_cat_id", 0));
            templates.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameTemplates, templates).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if ("notif".equals(type)) {
            Intent intent = new Intent(this, SplashAppActivity.class);
            // Clears the task, so the splash starts a fresh app stack. When the screen came from a
            // notification, there is no app screen beneath it to return to.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Runs in both cases; for "notif" the splash is started first, then this screen closes.
        finish();
    }
}
