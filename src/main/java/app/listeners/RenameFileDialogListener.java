/*
 * Renames a video file from a dialog, keeping the old extension, and updates both the media store
 * and the adapter's list entry at the given position. The extension is always taken from the old
 * name, so the user types only the base name.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

import java.io.File;

public final class RenameFileDialogListener implements DialogInterface.OnClickListener {
    public final SlideshowVideoes activity;
    public final EditText nameField;
    public final File file;
    public final int position;

    public RenameFileDialogListener(SlideshowVideoes activity, EditText nameField, File file, int position) {
        this.activity = activity;
        this.nameField = nameField;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String message;
        
        // Only a truly empty field is rejected. Nothing else is checked about the name.
        if (TextUtils.isEmpty(nameField.getText().toString())) {
            message = "Can't rename empty file";
        } else {
            // The new path is parent + "/" + typed name + old extension. For example "/v/clip.mp4"
            // renamed to "trip" becomes "/v/trip.mp4".
            String parentPath = file.getParentFile().getAbsolutePath();
            // Takes the file name's part from the last dot on. For example "/v/clip.mp4" gives
            // ".mp4"; a name with no dot has none.
            String extension = file.getName().lastIndexOf(".") < 0 ? "" : file.getName().substring(file.getName().lastIndexOf("."));
            StringBuilder pathBuilder = new StringBuilder().append(parentPath).append("/").append(nameField.getText().toString());
            pathBuilder.append(extension);
            String newPath = pathBuilder.toString();
            boolean renamed = false;
            File newFile = new File(newPath);
            
            try {
                // renameTo reports failure by returning false. Any exception is swallowed, so
                // renamed stays false and the "Progress Failed" toast shows.
                renamed = file.renameTo(newFile);
            } catch (Exception e) {
            }
            
            if (renamed) {
                // Drop the old entry from the media store and have the new file scanned
                activity.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                scanIntent.setData(Uri.fromFile(newFile));
                activity.getApplicationContext().sendBroadcast(scanIntent);
                Toast.makeText(activity, "Video Renamed", Toast.LENGTH_SHORT).show();
                // The list entry is changed in place, so position must still point at the same
                // file when the dialog is confirmed.
                activity.mediaFiles.get(position).setDisplayName(nameField.getText().toString() + extension);
                activity.mediaFiles.get(position).setPath(newPath);
                activity.videoAdapter.notifyDataSetChanged();
                activity.videoAdapter.notifyItemChanged(position);
                return;
            }
            message = "Progress Failed";
        }
        
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
