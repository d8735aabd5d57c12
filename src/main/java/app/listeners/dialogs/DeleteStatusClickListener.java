/*
 * Deletes a saved status file after the user confirms in a dialog, then removes its entry from the
 * fragment's two parallel lists and tells the adapter. The delete result alone decides which toast
 * appears. List and adapter updates happen only while the activity is alive and the position is
 * still inside models. The adapter notice is posted to the fragment's handler, so it runs after
 * this click returns, when both lists are already changed.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WhatsAppsavedStatus;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.SavedStatusItemClickListener;
import com.jaltazo.videomaster.videocreator.selnetro.model.RoronowaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteStatusClickListener implements DialogInterface.OnClickListener {
    public final SavedStatusItemClickListener owner;
    public final int position;

    public DeleteStatusClickListener(SavedStatusItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(owner);
        dialog.dismiss();
        // The path comes from files, which is kept in step with models, both indexed by position.
        File deleteFile = new File(owner.fragment.files.get(position).getPath());
        boolean deleted = false;
        try {
            // File.delete returns false rather than throwing when the file can't be removed, so
            // deleted stays false either way.
            deleted = deleteFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deleted) {
            WhatsAppsavedStatus fragment = owner.fragment;
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                ArrayList<RoronowaModel> models = fragment.models;
                // Skips a position that earlier removals have pushed past the end: with 3 models
                // and position 3, nothing is removed.
                if (models != null && position < models.size()) {
                    try {
                        // Both lists lose the same index to stay aligned; if files is shorter, the
                        // exception is only logged.
                        models.remove(position);
                        fragment.files.remove(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fragment.handler.post(new StatusRemovedRunnable(fragment, position));
                    // An empty list after removal switches the fragment to its empty view.
                    if (models.size() == 0) {
                        fragment.showEmptyState();
                    }
                }
            }
            // Shown whenever the file was deleted, even when the list update was skipped.
            Toast.makeText(owner.fragment.getContext(), "Status Deleted ", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.fragment.getContext(), "Can't Deleted this Status !!!", Toast.LENGTH_SHORT).show();
        }
    }
}
