package SelneTro.photoeditor;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder until its issue writes this screen.
 */
public class PhotoEditorActivity extends AppCompatActivity {
}
