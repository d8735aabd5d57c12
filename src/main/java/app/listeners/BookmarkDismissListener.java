/*
 * Shared, stateless click handler that only dismisses the dialog it belongs to, whichever button
 * was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class BookmarkDismissListener implements DialogInterface.OnClickListener {
    public static final BookmarkDismissListener INSTANCE = new BookmarkDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
