/*
 * Callback contract that hands a WebView and a link to a resource check.
 */
package com.jaltazo.videomaster.videocreator.selnetro.customlistenener;

import android.webkit.WebView;

public interface WebviewLink_Listen {

    public void resourceUrlChecking(WebView webView, String link);

}
