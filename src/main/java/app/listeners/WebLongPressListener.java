/*
 * Long-press handler for the browser WebView that finds the link or image under the finger and
 * shows a dialog titled with it, offering to open it in a new tab or copy the link. Direct image
 * and link hits read the hit test's extra, while the other listed hit types ask the WebView for
 * the focused node's href and src. Returning false leaves the long press to the default handling.
 */
package app.listeners;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class WebLongPressListener implements View.OnLongClickListener {
    public final MainBrowserAppActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        WebView webView = (WebView) view;
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        int type = hitTestResult.getType();
        String linkUrl = null;
        String imageUrl = null;

        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            imageUrl = hitTestResult.getExtra();
        } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            linkUrl = hitTestResult.getExtra();
        } else if (type == WebView.HitTestResult.UNKNOWN_TYPE
                || type == WebView.HitTestResult.EMAIL_TYPE
                || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // Ask the WebView for the link and image of the focused node
            Handler handler = new Handler();
            Message message = handler.obtainMessage();
            // requestFocusNodeHref fills the message's data bundle under the url and src keys,
            // which are read right after the call.
            webView.requestFocusNodeHref(message);

            String url = message.getData().getString("url");
            // Empty strings become null, and a missing key already gives null, so below, null
            // means there is no target.
            if (!"".equals(url)) {
                linkUrl = url;
            } else {
                linkUrl = null;
            }

            String src = message.getData().getString("src");
            if (!"".equals(src)) {
                imageUrl = src;
            } else {
                imageUrl = null;
            }

            if (linkUrl == null && imageUrl == null) {
                return false;
            }
        } else {
            return false;
        }

        CharSequence[] options = {activity.getResources().getString(R.string.open_new_tab),
                activity.getResources().getString(R.string.copy_link)};

        // The link wins over the image; an image alone gets an "Image: " title
        String targetUrl;
        if (imageUrl != null) {
            if (linkUrl != null) {
                targetUrl = linkUrl;
            } else {
                targetUrl = imageUrl;
                linkUrl = "Image: " + imageUrl;
            }
        } else if (linkUrl == null) {
            // Every path that reaches here has a link or an image, so this only guards that rule.
            throw new IllegalArgumentException("Bad null arguments in showLongPressMenu");
        } else {
            targetUrl = linkUrl;
        }

        // The dialog items follow the order of options, and LinkActionDialogListener receives the
        // target URL, not the title.
        new AlertDialog.Builder(activity)
                .setTitle(linkUrl)
                .setItems(options, new LinkActionDialogListener(activity, targetUrl))
                .show();

        return true;
    }

    public WebLongPressListener(MainBrowserAppActivity activity) {
        this.activity = activity;
    }
}
