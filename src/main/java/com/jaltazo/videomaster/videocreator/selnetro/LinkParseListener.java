/*
 * Turns a link-check result into either the error view or a stored list of links followed by a
 * move to ActivityVidLink. For code 1 the raw links are de-duplicated by height and reversed
 * before use. For code 2 they are copied as given. In both success paths the list goes into the
 * shared map before any ad is shown, and ActivityVidLink opens only from the showInterstitial
 * callback, on the UI thread, while the activity is not finishing. The progress view is hidden at
 * the end of every call unless the activity is finishing.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import android.content.Intent;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Vid_API_Parse_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the result of Utils.checkVideoLink for SocialPasteLinkActivity. Code 0 means failure, 1
 * means a parsed VidLinkPojo and 2 means a ready list of links. Usable links are stored in
 * MainBrowserAppActivity.linksByUrl under the pasted URL and ActivityVidLink is opened with request code
 * 8845. Otherwise the error view is shown.
 */
public class LinkParseListener implements Vid_API_Parse_Listen {

    /**
     * The listener reads urlSite, relativeError and relativeCheck through this reference and
     * starts the next screen from it, so it must be the activity that began the check.
     */
    public final SocialPasteLinkActivity activity;

    public LinkParseListener(SocialPasteLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParseResponse(int response_code, VidLinkPojo vidLinkPojo, ArrayList<VidLinkPojo.VideoLinks> readyLinks, String method) {
        if (response_code == 0) {
            activity.relativeError.setVisibility(View.VISIBLE);
        } else if (response_code == 1) {
            if (vidLinkPojo == null) {
                activity.relativeError.setVisibility(View.VISIBLE);
            } else {
                List<VidLinkPojo.VideoLinks> video_links = vidLinkPojo.getLinksLists();
                // keptHeights records each non-zero height already taken. The CopyOnWriteArrayList
                // is the type the shared map stores.
                final ArrayList<Integer> keptHeights = new ArrayList<>();
                CopyOnWriteArrayList<VidLinkPojo.VideoLinks> videoLinksArrayList = new CopyOnWriteArrayList<>();

                if (video_links != null && video_links.size() > 0) {
                    // keep only one link per non-zero height, in reverse order
                    for (int i = 0; i < video_links.size(); i++) {
                        // Links with height 0 skip the duplicate test, so every one of them is
                        // kept. Example heights 720, 480, 720, 0, 0 give 720a, then 480, the
                        // second 720 is skipped, then 0a and 0b. Inserting each at index 0 yields
                        // [0b, 0a, 480, 720a].
                        if (video_links.get(i).getN_link_height() != 0) {
                            if (!keptHeights.contains(video_links.get(i).getN_link_height())) {
                                keptHeights.add(video_links.get(i).getN_link_height());
                            } else {
                                continue;
                            }
                        }
                        videoLinksArrayList.add(0, video_links.get(i));
                    }
                    if (videoLinksArrayList.size() > 0) {
                        // put replaces any earlier list stored under the same URL, so pasting the
                        // same link again overwrites the previous result.
                        MainBrowserAppActivity.linksByUrl.put(activity.urlSite, videoLinksArrayList);

                        VidMakerApp.getInstance().showInterstitial(activity, 43, new AListener() {
                            @Override
                            public void AventListener(int id, int code) {
                                if (!activity.isFinishing()) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(activity, ActivityVidLink.class);
                                            intent.putExtra("d_url", activity.urlSite);
                                            // Because of the reversal, index 0 is the last kept
                                            // link in the original order. For the example above
                                            // that is the second height-0 link.
                                            intent.putExtra("d_title", videoLinksArrayList.get(0).getN_link_title());
                                            intent.putExtra("type_", "paste_link");
                                            activity.startActivityForResult(intent, 8845);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        activity.relativeError.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.relativeError.setVisibility(View.VISIBLE);
                }
            }
        } else if (response_code == 2) {
            if (readyLinks != null && readyLinks.size() > 0) {

                // Unlike code 1, no height filtering or reversal is applied here. The ready list
                // is stored in its received order.
                CopyOnWriteArrayList<VidLinkPojo.VideoLinks> videoLinksArrayList = new CopyOnWriteArrayList<>(readyLinks);
                MainBrowserAppActivity.linksByUrl.put(activity.urlSite, videoLinksArrayList);

                VidMakerApp.getInstance().showInterstitial(activity,43, new AListener() {
                    @Override
                    public void AventListener(int id, int code) {
                        if (!activity.isFinishing()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(activity, ActivityVidLink.class);
                                    intent.putExtra("d_url", activity.urlSite);
                                    // This reads readyLinks, not the copy. Both hold the same
                                    // first element at the time of the copy.
                                    intent.putExtra("d_title", readyLinks.get(0).getN_link_title());
                                    intent.putExtra("type_", "paste_link");
                                    activity.startActivityForResult(intent, 8845);
                                }
                            });
                        }
                    }
                });

            } else {
                activity.relativeError.setVisibility(View.VISIBLE);
            }
        }

        // This sits outside every branch, so the check view hides for codes 0, 1 and 2 and also
        // for any other code, which shows no error.
        if (!activity.isFinishing()) {
            activity.relativeCheck.setVisibility(View.GONE);
        }
    }
}
