/*
 * Shows the quote and author passed as intent extras and offers the quote for sharing through the
 * system chooser.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * One quote with its author, and a button to share it.
 */
public class ActivityThoughtDet extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thought_det);
        // Kept in a local so the share click sends the same text that was shown.
        String quote = getIntent().getStringExtra("quotes");
        ((TextView) findViewById(R.id.txtQuote)).setText(quote);
        ((TextView) findViewById(R.id.txtAuthor)).setText(getIntent().getStringExtra("author"));
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txtShare).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is the quote, a space, the share string and the package name; the
            // author is left out, and a missing quote extra gives the text "null".
            intent.putExtra(Intent.EXTRA_TEXT, quote + " " + getString(R.string.share) + getPackageName());
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        });
    }
}
