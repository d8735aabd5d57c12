/*
 * Extracts video links from a page's HTML or script text and passes them to a BaseEx listener. It
 * first looks for an embedded JSON array of media definitions and keeps each entry that has a
 * video URL. Only when that step yields nothing does it fall back to rebuilding URLs from script
 * variables that are joined with '+'. The listener, if one was given, is called once per findLinks
 * call, with an empty list when the input is empty or nothing could be parsed.
 */
package com.jaltazo.videomaster.videocreator.selnetro.somepa;

import android.text.TextUtils;

import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PhEx {
    public final BaseEx listener;
    public final String linkTitle;

    public PhEx(BaseEx listener, String title) {
        this.linkTitle = title;
        this.listener = listener;
    }

    public final void findLinks(String snapshot) {
        ArrayList<VidLinkPojo.VideoLinks> extractedLinks = new ArrayList<>();
        if (!TextUtils.isEmpty(snapshot)) {
            try {
                // The greedy (.*) capture runs to the last "}]," in the text; if the captured text
                // is not valid JSON, the constructor below throws and the catch block swallows the
                // error.
                Matcher htmlMatcher = Pattern.compile("\"mediaDefinitions\":\\[\\{(.*)\\}\\],").matcher(snapshot);
                if (htmlMatcher.find()) {
                    // Puts the stripped outer brackets and braces back, so the captured body
                    // becomes a parseable array again.
                    JSONArray playlistArray = new JSONArray("[{" + htmlMatcher.group(1) + "}]");
                    if (playlistArray.length() > 0) {
                        for (int i = 0; i < playlistArray.length(); i++) {
                            JSONObject jsonObject = playlistArray.optJSONObject(i);
                            // optString returns "" for a missing key, so entries without a
                            // videoUrl are skipped.
                            if (!jsonObject.optString("videoUrl").isEmpty()) {
                                VidLinkPojo.VideoLinks videoLinks = new VidLinkPojo.VideoLinks();
                                videoLinks.setN_link_url(jsonObject.optString("videoUrl"));
                                videoLinks.setN_link_extension(jsonObject.optString("format"));
                                videoLinks.setN_link_title(this.linkTitle);
                                extractedLinks.add(videoLinks);
                            }
                        }
                    }
                }
                // The fallback runs only when the first strategy produced no links, including when
                // the media definitions pattern did not match at all.
                if (extractedLinks.size() == 0) {
                    // Captures the name of the first flashvars variable that is followed by a
                    // number, for example "flashvars_123".
                    Matcher flashVarMatcher = Pattern.compile("var\\s+(flashvars_\\d+)\\s+=").matcher(snapshot);
                    if (flashVarMatcher.find()) {
                        // Each assignment such as flashvars_123["k"] = v; gives the key in group 1
                        // and the right-hand side in group 2; group 2 is then treated as a
                        // variable name.
                        Matcher linkMatcher = Pattern.compile(flashVarMatcher.group(1) + "\\[\"([^\"]*)\"\\]\\s+=\\s+([^;]*);").matcher(snapshot);
                        new JSONArray();
                        while (linkMatcher.find()) {
                            String formatter = linkMatcher.group(2);
                            // Looks up the declaration of that variable, whose value is expected
                            // to be a '+'-joined list of other variable names.
                            Matcher formatMatcher = Pattern.compile("var\\s+" + linkMatcher.group(2) + "=([^;]*);").matcher(snapshot);
                            if (formatMatcher.find()) {
                                String[] baseElements = formatMatcher.group(1).replaceAll("/\\*.*?\\*/", "").split("\\+");
                                StringBuilder resultBuilder = new StringBuilder();
                                for (String s : baseElements) {
                                    // Each part names another variable whose literal value is
                                    // appended after quotes, plus signs and spaces are removed.
                                    // For example, var a="htt"+"p:"; contributes "http:". A part
                                    // with no declaration adds nothing.
                                    Matcher subMatcher = Pattern.compile("var\\s+" + s.trim() + "=([^;]*);").matcher(snapshot);
                                    if (subMatcher.find() && subMatcher.group(1) != null) {
                                        resultBuilder.append(subMatcher.group(1).trim().replaceAll("\"", "").replaceAll("\\+", "").replaceAll(" ", "").trim());
                                    }
                                }
                                // When no part resolved to text, no link is added for this
                                // assignment.
                                if (!resultBuilder.toString().isEmpty()) {
                                    VidLinkPojo.VideoLinks videoLinks2 = new VidLinkPojo.VideoLinks();
                                    videoLinks2.setN_link_url(resultBuilder.toString());
                                    videoLinks2.setN_link_extension("mp4");
                                    videoLinks2.setN_link_title(this.linkTitle);
                                    // The format field stores the variable name taken from the
                                    // assignment, and the image field reuses the rebuilt URL.
                                    videoLinks2.setN_link_format(formatter);
                                    videoLinks2.setN_link_image(resultBuilder.toString());
                                    extractedLinks.add(videoLinks2);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        // The listener is optional, and the links are delivered even if parsing threw partway
        // through.
        if (this.listener != null) {
            this.listener.parseData(extractedLinks);
        }
    }
}
