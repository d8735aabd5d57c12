package SelneTro.photoeditor.videomaker.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder until its issue writes this screen.
 */
public class SelectedPhotoActivity extends AppCompatActivity {
}
