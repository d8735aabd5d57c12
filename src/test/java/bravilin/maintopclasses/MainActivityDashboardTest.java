/*
 * Each test starts the dashboard with a seeded signed-in session and two top categories, all set
 * up fresh in setUp. The first test pages the grid by scrolling, including while offline, and
 * records the adapter's change notifications. The second hearts a card, waits for the HTTP client
 * to finish, then opens the favourites screen. name reads a card's title and is also used by the
 * search test, so it stays package-visible.
 */
package bravilin.maintopclasses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.List;

import bravilin.fragments.FragmenTemplates;
import bravilin.model.DataLocalTopCat;
import bravilin.util.DataConstantBalbina;
import bravilin.util.NewCntBaker;
import okhttp3.OkHttpClient;

/**
 * The template dashboard of the seeded user: the grid pages on scroll (not while offline), and a
 * hearted template shows in the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDashboardTest {
    /**
     * Assigned in setUp because Robolectric creates a new application for every test.
     */
    private ShadowApplication app;

    @Before
    public void setUp() {
        String files = AppTestSupport.server().baseUrl().replace("/api/", "/files/thumbs/");
        app = shadowOf(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_mvbitmaster", 0).edit()
                .putString("extrr_id", "1").putString("extroken", "demo-token").apply();
        // as the home tab stores them from initapplication
        DataConstantBalbina.topCategories.clear();
        DataConstantBalbina.topCategories.add(new DataLocalTopCat(558176, "All", files + "purple.png"));
        DataConstantBalbina.topCategories.add(new DataLocalTopCat(101, "Love", files + "red.png"));
    }

    /**
     * The holder must already be laid out; for a position not on screen it is null and this
     * throws, so callers wait first.
     */
    static String name(FragmenTemplates grid, int position) {
        RecyclerView.ViewHolder holder = grid.recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.txtName)).getText().toString();
    }

    @Test
    public void gridShowsFirstPageThenNextOnScroll() {
        MainActivityDashboard dashboard = Robolectric.buildActivity(MainActivityDashboard.class).setup().get();
        FragmenTemplates grid = dashboard.templates;
        // The first page holds ten templates.
        AppTestSupport.waitFor(() -> grid.adapter.getItemCount() == 10 && grid.recyclerView.getChildCount() > 0);
        assertEquals("Rose Heart", name(grid, 0));
        // what the grid is told of: the placeholder's row, then the new page's rows in its place
        List<String> told = AppTestSupport.told(grid.adapter);

        // offline the bottom asks for no page, and skips none once online again
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the scroll to the bottom must request nothing; back online, a 10 px scroll up
        // and a second scroll down make the bottom be reached again, which loads the next page.
        shadowOf(cm).setDefaultNetworkActive(false);
        grid.recyclerView.scrollBy(0, 100000);
        shadowOf(cm).setDefaultNetworkActive(true);
        grid.recyclerView.scrollBy(0, -10);
        grid.recyclerView.scrollBy(0, 100000);
        AppTestSupport.waitFor(() -> grid.adapter.getItemCount() == 20);
        // Exactly three notifications: any extra entry would mean the offline scroll also asked
        // for a page or a page was skipped.
        assertEquals(Arrays.asList("+10x1", "-10x1", "+10x10"), told);
        // Row 19 must be scrolled into view before its title can be read.
        grid.recyclerView.scrollToPosition(19);
        AppTestSupport.waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(19) != null);
        assertEquals("Lovebirds", name(grid, 19));
    }

    @Test
    public void heartedTemplateShowsInFavourites() {
        MainActivityDashboard dashboard = Robolectric.buildActivity(MainActivityDashboard.class).setup().get();
        FragmenTemplates grid = dashboard.templates;
        AppTestSupport.waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Hearts the third card in the grid.
        grid.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgLike).performClick();
        // The heart request goes through Retrofit's OkHttp client; waiting for its running calls
        // to reach zero means the favourite is stored before the favourites screen asks for it.
        OkHttpClient client = (OkHttpClient) NewCntBaker.retrofit.callFactory();
        AppTestSupport.waitFor(() -> client.dispatcher().runningCallsCount() == 0);

        dashboard.findViewById(R.id.iv_favourite).performClick();
        Intent favourites = AppTestSupport.nextStarted(app);
        // sub_cat_id 0 selects the favourites.
        assertEquals(0, favourites.getIntExtra("sub_cat_id", -1));
        ActivityTemplateFrag screen = Robolectric.buildActivity(ActivityTemplateFrag.class, favourites).setup().get();
        // The favourites screen hosts the same grid fragment in frameTemplates.
        FragmenTemplates list = (FragmenTemplates) screen.getSupportFragmentManager().findFragmentById(R.id.frameTemplates);
        AppTestSupport.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Only the hearted template is listed.
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Forever Us", name(list, 0));
    }
}
