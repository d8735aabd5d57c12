/*
 * Click handler for a download row's overflow button that shows a centered, transparent
 * bottom-sheet menu. The menu has five rows, and each gets a listener built over the same row
 * holder and this sheet, so every action can close the sheet before it runs. The play and delete
 * rows act by clicking the row's own play/pause and close buttons. The rename, info and share rows
 * open their own flows.
 */
package app.listeners.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class MenuClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;


    @Override
    public final void onClick(View view) {
        // The sheet needs a live activity, so nothing is shown when the fragment is detached or
        // its activity is closing.
        if (holder.fragment.getActivity() == null
                || holder.fragment.getActivity().isFinishing()) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(
                holder.fragment.getContext(),
                R.style.Theme_Dialog);

        // Window features must be requested before content is set, so this call stays ahead of
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setContentView(R.layout.dialog_for_video_menu);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout playLayout = dialog.findViewById(R.id.linera1);
        LinearLayout shareLayout = dialog.findViewById(R.id.linera2);
        LinearLayout renameLayout = dialog.findViewById(R.id.linera3);
        LinearLayout deleteLayout = dialog.findViewById(R.id.linera4);
        LinearLayout infoLayout = dialog.findViewById(R.id.linera5);

        playLayout.setOnClickListener(new PlayPauseForwardListener(holder, dialog));
        // The delete row is handled by CloseForwardListener, which runs the row's close button
        // rather than DeleteClickListener.
        deleteLayout.setOnClickListener(new CloseForwardListener(holder, dialog));
        renameLayout.setOnClickListener(new RenameClickListener(holder, dialog));
        infoLayout.setOnClickListener(new PathInfoClickListener(holder, dialog));
        shareLayout.setOnClickListener(new ShareClickListener(holder, dialog));

        dialog.show();
    }

    public MenuClickListener(MainProgressFragment.DownloadViewHolder holder) {
        this.holder = holder;
    }
}
