/*
 * Renames a download's file from the dialog's text field, keeping its folder and extension, then
 * updates the fragment's records of the path. Input is trimmed, rejected if empty, and passed
 * through Utils.VerifyTitle, whose result must also be non-empty. When a file with the target name
 * exists, a toast explains and the dialog stays open. On success the adapter's download, the
 * holder's copy and the id-to-path map all get the new path, and then the list is reloaded and
 * redrawn.
 */
package app.listeners.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.io.File;
import java.util.Objects;

public final class RenameSubmitClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;
    public final EditText nameInput;
    public final Dialog dialog;

    public RenameSubmitClickListener(MainProgressFragment.DownloadViewHolder holder, EditText nameInput, Dialog dialog) {
        this.holder = holder;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(holder);
        String newName = nameInput.getText().toString().trim();
        // Empty and invalid names show a toast and return before the dismiss at the end, so the
        // user can correct the text.
        if (newName.isEmpty()) {
            Utils.showToastMsg(holder.fragment.getString(R.string.file_nam_empty), holder.fragment.getActivity(), true);
            return;
        }
        String safeName = Utils.VerifyTitle(newName);
        if (safeName.isEmpty()) {
            Utils.showToastMsg(holder.fragment.getString(R.string.file_nam_invalid), holder.fragment.getActivity(), true);
            return;
        }
        if (holder.download.getFilePath() != null) {
            File oldFile = new File(holder.download.getFilePath());
            // For "/a/b/clip.mp4" this gives "mp4". It is taken from the file's name, so a dot in a
            // folder's name is not used.
            String extension = oldFile.getName().substring(oldFile.getName().lastIndexOf('.') + 1);
            File parentDir = oldFile.getParentFile();
            if (parentDir != null) {
                String parentPath = parentDir.getPath();
                if (parentDir.exists()) {
                    File sourceFile = new File(parentDir, oldFile.getName());
                    String originalName = oldFile.getName();
                    int dotIndex = originalName.lastIndexOf('.');
                    if (dotIndex > 0) {
                        originalName.substring(0, dotIndex);
                    }
                    // With no dot in the old name, lastIndexOf gives -1, so the extension is the
                    // whole name: "clip" renamed to "new" becomes "new.clip".
                    File targetFile = new File(parentDir, safeName + "." + extension);
                    // A source file that has vanished returns without dismissing, so the dialog
                    // stays showing.
                    if (!sourceFile.exists()) {
                        return;
                    }
                    // Another file already holding the name would be replaced by the rename.
                    if (targetFile.exists()) {
                        Utils.showToastMsg(holder.fragment.getString(R.string.file_nam_exists), holder.fragment.getActivity(), true);
                        return;
                    }
                    // renameTo reports failure by returning false rather than throwing; then no
                    // record changes, but the dialog is still dismissed.
                    if (sourceFile.renameTo(targetFile)) {
                        newName = parentPath + "/" + safeName + "." + extension;
                        // Looks up the row by its current adapter position, which must be a valid
                        // index into downloads for the get to succeed.
                        holder.fragment.downloads.get(holder.getAdapterPosition()).updateFilePath(newName);
                        holder.download.updateFilePath(newName);
                        holder.fragment.filePaths.put(holder.download.getId(), parentPath + "/" + safeName + "." + extension);
                        // Reloads the list from its source, then redraws every row.
                        holder.fragment.FetchdataToList(false);
                        holder.fragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        dialog.dismiss();
    }
}
