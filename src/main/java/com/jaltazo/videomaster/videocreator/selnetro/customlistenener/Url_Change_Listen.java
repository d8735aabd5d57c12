/*
 * Callback contract that reports a URL change, its type, an ad flag and the current tab title.
 */
package com.jaltazo.videomaster.videocreator.selnetro.customlistenener;

public interface Url_Change_Listen {

    public void notifyUrlChanged(String url, int type, boolean showAd,  String currTabtitle);

}
