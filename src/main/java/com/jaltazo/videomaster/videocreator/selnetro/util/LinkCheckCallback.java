/*
 * Turns OkHttp's answer for one link fetch into a VidLinkPojo and reports it to the listener on
 * the UI thread. A failed or non-2xx answer gives no links. A video content type gives one link to
 * the fetched URL itself. Any other body first goes to PhEx, then to VmEx if it looks like JSON,
 * and last to a scan of its video and source tags. The report carries code 1 and the pojo when at
 * least one link was found, and code 0 and null otherwise.
 */
package com.jaltazo.videomaster.videocreator.selnetro.util;

import android.app.Activity;
import android.webkit.URLUtil;

import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Vid_API_Parse_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;
import com.jaltazo.videomaster.videocreator.selnetro.somepa.BaseEx;
import com.jaltazo.videomaster.videocreator.selnetro.somepa.PhEx;
import com.jaltazo.videomaster.videocreator.selnetro.somepa.VmEx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Answer of Utils.checkVideoLink: a video answer is one link; a page goes to the finders (PhEx,
 * VmEx for JSON) and then to its video tags. Reports on the UI thread; a cancelled call reports
 * nothing.
 */
public final class LinkCheckCallback implements Callback {
    /**
     * Group 1 is the raw text between the title tags; a tag inside the title stops the match.
     */
    static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the src value of a video or source tag, quoted with ' or ", and may be relative.
     */
    static final Pattern VIDEO_SRC = Pattern.compile("<(?:video|source)\\b[^>]*\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    public final Activity activity;
    public final String url;
    public final String title;
    public final String method;
    public final Vid_API_Parse_Listen listener;

    public LinkCheckCallback(Activity activity, String url, String title, String method, Vid_API_Parse_Listen listener) {
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.method = method;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Cancelling the call through Utils.cancelRetroCall also ends here, but only a failure
        // that is not a cancel gets a report.
        if (!call.isCanceled()) report(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ArrayList<VidLinkPojo.VideoLinks> links = new ArrayList<>();
        // Closing the response through try-with-resources covers every path, including the early
        // return below.
        try (Response r = response) {
            // The "" default keeps startsWith from meeting a null when the header is absent.
            String type = r.header("Content-Type", "");
            if (!r.isSuccessful()) {
                report(null);
                return;
            }
            if (type.startsWith("video/")) {
                String name = URLUtil.guessFileName(url, null, type);
                // With no caller title, the guessed file name loses its extension, so a URL ending
                // in clip.mp4 is titled clip.
                links.add(link(url, title.isEmpty() ? name.substring(0, name.lastIndexOf('.')) : title));
            } else {
                String body = r.body().string();
                Matcher m = TITLE.matcher(body);
                // The caller's title wins; otherwise the trimmed page title is used; otherwise the
                // title is empty.
                String pageTitle = !title.isEmpty() ? title : m.find() ? m.group(1).trim() : "";
                // The finders hand what they find to this sink, which appends it to links.
                BaseEx found = links::addAll;
                new PhEx(found, pageTitle).findLinks(body);
                // VmEx runs only when PhEx found nothing and the body starts with '{'.
                if (links.isEmpty() && body.trim().startsWith("{")) new VmEx(found, pageTitle).findLinks(body);
                // This is fixed before the loop, so the tag scan runs only when both finders came
                // up empty.
                boolean plainPage = links.isEmpty();
                m = VIDEO_SRC.matcher(body);
                while (plainPage && m.find()) {
                    // Each src is resolved against the last request's URL, so relative paths
                    // follow redirects; resolve returns null for a value it cannot parse, and that
                    // value is skipped.
                    HttpUrl src = r.request().url().resolve(m.group(1));
                    if (src != null) links.add(link(src.toString(), pageTitle));
                }
            }
        }
        // The body read can take long, so the cancel is checked again before reporting.
        if (call.isCanceled()) return;
        VidLinkPojo pojo = new VidLinkPojo();
        pojo.setLinksLists(links);
        report(links.isEmpty() ? null : pojo);
    }

    static VidLinkPojo.VideoLinks link(String url, String title) {
        VidLinkPojo.VideoLinks link = new VidLinkPojo.VideoLinks();
        link.setN_link_url(url);
        String name = URLUtil.guessFileName(url, null, "video/mp4");
        // The extension is whatever follows the last '.' of the guessed name, with video/mp4 as
        // the type hint, so a URL ending in clip.webm gives webm.
        link.setN_link_extension(name.substring(name.lastIndexOf('.') + 1));
        link.setN_link_title(title);
        return link;
    }

    void report(VidLinkPojo pojo) {
        // The third argument to the listener is always null here.
        activity.runOnUiThread(() -> listener.onParseResponse(pojo == null ? 0 : 1, pojo, null, method));
    }
}
