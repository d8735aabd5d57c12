package bravilin.editor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder until its issue writes this screen.
 */
public class VideoEditActivity extends AppCompatActivity {
}
