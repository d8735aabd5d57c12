/*
 * Receives the result of parsing a video page and updates the video link screen. Status 0 only
 * ends the parse. Status 1 appends the found links, keeping at most one per nonzero height, and
 * may mark one as selected. Status 2 shows a list of options instead. After status 0 or 1, the
 * activity's onParseFinished is called.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Vid_API_Parse_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

import java.util.ArrayList;
import java.util.List;

public final class VidLinkParseListener implements Vid_API_Parse_Listen {
    public final ActivityVidLink activity;

    @Override
    public final void onParseResponse(int status, VidLinkPojo vidLinkPojo, ArrayList options, String msg) {
        if (status == 0) {
            activity.onParseFinished();
        } else if (status == 1) {
            // Links are skipped only when infoOnly is set and the info is already loaded; that
            // path still clears infoLoaded.
            if (!activity.infoOnly || !activity.infoLoaded) {
                List<VidLinkPojo.VideoLinks> linkLists = vidLinkPojo.getLinksLists();
                ArrayList<Integer> addedHeights = new ArrayList<>();

                // Keep one link per height; the first one added is selected unless auto-selection is off
                if (linkLists != null && linkLists.size() > 0) {
                    int selectCount = 0;
                    for (int i = 0; i < linkLists.size(); i++) {
                        // Height-0 links are never deduplicated. Example: heights 720, 720, 0, 360
                        // add three links, and the first 720 becomes selected.
                        if (linkLists.get(i).getN_link_height() == 0) {
                            if (activity.noAutoSelect || selectCount != 0) {
                                linkLists.get(i).setIs_selected(false);
                            } else {
                                // selectedIndex is read before the add, so it points at this link
                                // even when earlier calls already filled videoLinks.
                                activity.selectedIndex = activity.videoLinks.size();
                                linkLists.get(i).setIs_selected(true);
                            }
                        } else {
                            if (addedHeights.contains(linkLists.get(i).getN_link_height())) {
                                continue;
                            }
                            addedHeights.add(linkLists.get(i).getN_link_height());
                            if (activity.noAutoSelect || selectCount != 0) {
                                linkLists.get(i).setIs_selected(false);
                            } else {
                                activity.selectedIndex = activity.videoLinks.size();
                                linkLists.get(i).setIs_selected(true);
                            }
                        }
                        activity.videoLinks.add(linkLists.get(i));
                        selectCount++;
                    }
                    activity.videoLinksAdapter.notifyDataSetChanged();
                    activity.infoLoaded = false;
                }
            } else {
                activity.infoLoaded = false;
            }
            activity.onParseFinished();
        } else if (status == 2) {
            activity.showOptions(options);
        }
    }

    public VidLinkParseListener(ActivityVidLink activity) {
        this.activity = activity;
    }
}
