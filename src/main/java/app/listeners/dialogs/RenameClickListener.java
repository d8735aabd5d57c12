package app.listeners.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * Closes the menu sheet and opens a rename dialog prefilled with the current file name minus its
 * extension.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;

    public final BottomSheetDialog dialog;


    @Override
    public final void onClick(View view) {
        MainProgressFragment.DownloadViewHolder holder = this.holder;
        AppCompatDialog dialog = this.dialog;

        dialog.dismiss();
        try {
            Dialog alertDialog = new Dialog(holder.fragment.getActivity());

            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.dialog_rename);

            // A transparent window background lets the layout's own shape show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            alertDialog.setCanceledOnTouchOutside(false);

            EditText edtTitle = alertDialog.findViewById(R.id.edtTitle);
            TextView txtSubMit = alertDialog.findViewById(R.id.txtSubMit);
            ImageView imgClose = alertDialog.findViewById(R.id.imgClose);

            // The name is shown without its extension; a name with no '.' is shown whole.
            String name = holder.download.getName();
            edtTitle.setText(name.lastIndexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf('.')));

            // The cursor goes to the end and then all text is selected, so typing replaces the
            // whole name.
            edtTitle.setSelection(edtTitle.getText().length());
            edtTitle.setSelectAllOnFocus(true);
            edtTitle.selectAll();

            // Before show() there is usually no focused view, so the keyboard is often not
            // requested here.
            View focusView = alertDialog.getCurrentFocus();
            if (focusView != null && holder.fragment.getActivity() != null) {
                if (!holder.fragment.getActivity().isFinishing()) {
                    InputMethodManager imm = (InputMethodManager) holder
                            .fragment.getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            imgClose.setOnClickListener(new HideKeyboardListener(holder, alertDialog));
            txtSubMit.setOnClickListener(new RenameClickListener2(holder, edtTitle, alertDialog));

            alertDialog.show();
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
