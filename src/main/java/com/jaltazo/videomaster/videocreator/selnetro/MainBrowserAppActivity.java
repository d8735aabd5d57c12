package com.jaltazo.videomaster.videocreator.selnetro;

import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-app browser. {@link #v} hands the links found for a page to the quality screen, keyed by the
 * page's URL.
 */
public class MainBrowserAppActivity extends AppAdvertUtil {
    public static final Map<String, CopyOnWriteArrayList<VidLinkPojo.VideoLinks>> v = new HashMap<>();
}
