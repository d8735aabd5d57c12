/*
 * Holds the slideshow's photo list and keeps it in step with a three-column grid. Images picked
 * under request 101 go to a worker thread (PhotoCopyRunnable) that copies them and calls addPhotos
 * back on the UI thread. Tapping a photo sends it to PhotoEditorActivity under request 102, and
 * the edited path replaces the entry at the returned position. Next hands the paths to
 * MovieActivity, and the static selectedCount follows the list size after each add or delete.
 */
package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.PhotoEditorActivity;
import SelneTro.photoeditor.videomaker.adaper.PhotoAdapter;
import SelneTro.photoeditor.videomaker.dialog.PhotoDiscardDialog;
import SelneTro.photoeditor.videomaker.listener.ItemClickListener;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movie.listeners.ErrorLogHandler;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The slideshow's photos: Add picks images from the device (copied into the app's cache), a tap
 * opens one in the photo editor, the delete mark removes it, Next opens {@link MovieActivity}.
 */
public class SelectedPhotoActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {
    /**
     * Static copy of the list size: reset to 0 in onCreate and updated on every add or delete. An
     * edit replaces a photo without changing the size, so it does not touch this.
     */
    public static int selectedCount;
    /**
     * The adapter is built on this same list, so every change here needs the matching notify call.
     */
    public final ArrayList<String> photos = new ArrayList<>();
    public PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_photo);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.tv_add_photos).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter(photos);
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);
        selectedCount = 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_photos:
                // Multiple selection is allowed; results arrive either as ClipData or, for a
                // single pick, through getData.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 101);
                break;
            case R.id.tv_next:
                if (photos.isEmpty()) {
                    Toast.makeText(this, R.string.add_photos_first, Toast.LENGTH_SHORT).show();
                } else {
                    // The paths travel as the "photos" extra, which MovieActivity reads into its
                    // PhotoSource.
                    startActivity(new Intent(this, MovieActivity.class).putStringArrayListExtra("photos", new ArrayList<>(photos)));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 101) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            // When ClipData is present its items are taken and getData is ignored, so a single
            // image is not added twice.
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && data.getData() != null) {
                uris.add(data.getData());
            }
            // Copying runs off the UI thread; uncaught errors on that thread go to
            // ErrorLogHandler.
            Thread thread = new Thread(new PhotoCopyRunnable(this, uris));
            thread.setUncaughtExceptionHandler(ErrorLogHandler.INSTANCE);
            thread.start();
        } else if (requestCode == 102 && data.getStringExtra("photo_path") != null) {
            // The position sent by onItemClick comes back with the edited path, so the path
            // replaces that same entry.
            int position = data.getIntExtra("position", -1);
            photos.set(position, data.getStringExtra("photo_path"));
            adapter.notifyItemChanged(position);
        }
    }

    /** Adds copied photos to the list (UI thread). */
    public void addPhotos(List<String> copied) {
        // Called on the UI thread by PhotoCopyRunnable; only photos that copied successfully are
        // in the list it passes.
        photos.addAll(copied);
        adapter.notifyDataSetChanged();
        selectedCount = photos.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        startActivityForResult(new Intent(this, PhotoEditorActivity.class)
                .putExtra("photo_path", photos.get(position)).putExtra("position", position), 102);
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        // Removing shifts later entries down one place; notifyItemRemoved keeps the grid's
        // positions matched to the list.
        photos.remove(position);
        adapter.notifyItemRemoved(position);
        selectedCount = photos.size();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through PhotoDiscardDialog.
        new PhotoDiscardDialog(this).show();
    }
}
