package app.listeners.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * Opens the per-download menu sheet and wires each row to its action.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;


    @Override
    public final void onClick(View view) {
        MainProgressFragment.DownloadViewHolder holder = this.holder;

        if (holder.fragment.getActivity() == null
                || holder.fragment.getActivity().isFinishing()) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(
                holder.fragment.getContext(),
                R.style.Theme_Dialog);

        // Window feature requests must come before setContentView or they do not take effect.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setContentView(R.layout.dialog_for_video_menu);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout linera1 = dialog.findViewById(R.id.linera1);
        LinearLayout linera2 = dialog.findViewById(R.id.linera2);
        LinearLayout linera3 = dialog.findViewById(R.id.linera3);
        LinearLayout linera4 = dialog.findViewById(R.id.linera4);
        LinearLayout linera5 = dialog.findViewById(R.id.linera5);

        // Row-to-action mapping: 1 play/pause, 2 share, 3 rename, 4 close button, 5 path info.
        linera1.setOnClickListener(new PlayPauseForwardListener(holder, dialog));
        linera4.setOnClickListener(new CloseForwardListener(holder, dialog));
        linera3.setOnClickListener(new RenameClickListener(holder, dialog));
        linera5.setOnClickListener(new PathInfoClickListener(holder, dialog));
        linera2.setOnClickListener(new ShareClickListener(holder, dialog));

        dialog.show();
    }

    public MenuClickListener(MainProgressFragment.DownloadViewHolder holder) {
        this.holder = holder;
    }
}
