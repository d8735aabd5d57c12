/*
 * Robolectric test that reaches the quotes feed from the start screen's home tab and checks the
 * first page of 10 items, the next page fetched on scroll, and a quote's detail screen with its
 * share. The feed fragment's newsItems list is the shared state: a null entry marks the loading
 * row until the next page takes its place.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.List;

/**
 * The quotes feed: the stand-in's first page, the next page on scroll, a quote's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNotificationListTest {

    @Test
    public void feedPagesOnScrollAndOpensAQuote() {
        AppTestSupport.server();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityStartScreen start = Robolectric.buildActivity(ActivityStartScreen.class).setup().get();
        // the creations tab asks for storage as it starts; not this job
        while (app.getNextStartedActivity() != null) {
        }
        start.findViewById(R.id.tab_home).performClick();
        start.findViewById(R.id.ll_whatsapp_status).performClick();
        Intent feedIntent = AppTestSupport.nextStarted(app);
        assertEquals("main", feedIntent.getStringExtra("type"));
        ActivityNotificationList activity = Robolectric.buildActivity(ActivityNotificationList.class, feedIntent).setup().get();
        FragmentNotiContainer feed = (FragmentNotiContainer) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        AppTestSupport.waitFor(() -> feed.newsItems.size() == 10);
        RecyclerView list = activity.findViewById(R.id.postsRecyclerView);
        // what the list is told of: the placeholder's row, then the new page's rows in its place
        List<String> told = AppTestSupport.told(list.getAdapter());

        list.scrollBy(0, 2000);
        // Scrolling to the end fetches page two; the list is done when it holds 20 items and no
        // null placeholder remains.
        AppTestSupport.waitFor(() -> feed.newsItems.size() == 20 && !feed.newsItems.contains(null));
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("+10x1", "-10x1", "+10x10"), told);
        // The item at index 10, first of page two, has data id 11, so ids run on from page one.
        assertEquals(11, feed.newsItems.get(10).getData_id());

        list.scrollToPosition(0);
        // Scrolling back to the top and waiting for position 0's holder makes sure the first row
        // is laid out before it is clicked.
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = AppTestSupport.nextStarted(app);
        assertEquals(ActivityThoughtDet.class.getName(), detail.getComponent().getClassName());

        ActivityThoughtDet thought = Robolectric.buildActivity(ActivityThoughtDet.class, detail).setup().get();
        // The detail screen shows the first quote's text, and its share intent, taken out of the
        // chooser's EXTRA_INTENT, begins with that text.
        assertEquals(feed.newsItems.get(0).getQuotes(), ((TextView) thought.findViewById(R.id.txtQuote)).getText().toString());
        thought.findViewById(R.id.txtShare).performClick();
        Intent share = shadowOf(thought).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(feed.newsItems.get(0).getQuotes()));
    }
}
