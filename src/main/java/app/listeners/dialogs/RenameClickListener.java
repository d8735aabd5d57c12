/*
 * Menu row handler that closes the bottom sheet and opens a rename dialog. The dialog is prefilled
 * with the download's current name, without its extension, and that text is fully selected. The
 * close icon hides the keyboard and dismisses the dialog. Submit passes the edited text field and
 * the dialog to RenameSubmitClickListener.
 */
package app.listeners.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class RenameClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;

    public final BottomSheetDialog dialog;


    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // All dialog setup sits in one try block: any failure is logged and no rename dialog
        // appears, though the sheet is already closed.
        try {
            Dialog renameDialog = new Dialog(holder.fragment.getActivity());

            // The title feature must be requested before setContentView, so this order is
            // required.
            renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            renameDialog.setContentView(R.layout.dialog_rename);

            renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touching outside does not close the dialog, so only the close icon or submit can end
            // it.
            renameDialog.setCanceledOnTouchOutside(false);

            EditText edtTitle = renameDialog.findViewById(R.id.edtTitle);
            TextView txtSubMit = renameDialog.findViewById(R.id.txtSubMit);
            ImageView imgClose = renameDialog.findViewById(R.id.imgClose);

            // The name is shown without its extension; a name with no '.' is shown whole.
            String name = holder.download.getName();
            // Example: "clip.final.mp4" has its last '.' at index 10, so the field shows
            // "clip.final"; ".mp4" has its last '.' at 0 and shows an empty field.
            edtTitle.setText(name.lastIndexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf('.')));

            // The caret is first moved to the end. selectAll then replaces that with a full
            // selection, and select-on-focus keeps it when the field regains focus.
            edtTitle.setSelection(edtTitle.getText().length());
            edtTitle.setSelectAllOnFocus(true);
            edtTitle.selectAll();

            // The keyboard is requested only when the dialog already has a focused view and the
            // activity is alive and not finishing; otherwise this step is skipped.
            View focusView = renameDialog.getCurrentFocus();
            if (focusView != null && holder.fragment.getActivity() != null) {
                if (!holder.fragment.getActivity().isFinishing()) {
                    InputMethodManager imm = (InputMethodManager) holder
                            .fragment.getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            imgClose.setOnClickListener(new HideKeyboardListener(holder, renameDialog));
            // The submit listener gets the EditText itself, so it reads the text at tap time, not
            // this prefilled value.
            txtSubMit.setOnClickListener(new RenameSubmitClickListener(holder, edtTitle, renameDialog));

            renameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RenameClickListener(MainProgressFragment.DownloadViewHolder holder, BottomSheetDialog dialog) {
        super();
        this.holder = holder;
        this.dialog = dialog;
    }
}
