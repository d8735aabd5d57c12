/*
 * Callback contract that reports a WebView tab switch with its name and URL.
 */
package com.jaltazo.videomaster.videocreator.selnetro.customlistenener;

public interface Tab_Change_Listen {

    //WebView Tab
    void notifyTabChanged(String tabName, String url);

}
