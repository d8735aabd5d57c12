package bravilin.maintopclasses;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.jaltazo.videomaster.videocreator.selnetro.AppTestSupport;
import com.jaltazo.videomaster.videocreator.selnetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bravilin.fragments.FragmenTemplates;

/**
 * Search: the sub-category chips load and a keyword narrows the grid of every template, also
 * after the grid has paged.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySearcheTest {

    @Test
    public void keywordNarrowsTheGrid() {
        AppTestSupport.server();
        ActivitySearche search = Robolectric.buildActivity(ActivitySearche.class).setup().get();
        FragmenTemplates grid = search.templates;
        // The first page holds 10 templates, and the search screen shows 4 sub-category chips.
        AppTestSupport.waitFor(() -> grid.adapter.getItemCount() == 10 && search.chipAdapter.getItemCount() == 4);
        // a search after paging starts again from the first page
        grid.recyclerView.scrollBy(0, 100000);
        // The scroll loads a second page, making 20 items, so the search below must start again
        // from the first page.
        AppTestSupport.waitFor(() -> grid.adapter.getItemCount() == 20);

        ((EditText) search.findViewById(R.id.edtSearch)).setText("sunset");
        search.findViewById(R.id.imgSearch).performClick();
        // Three matches. The test waits until the last holder is bound, because name() reads views
        // and fails on an unbound position.
        AppTestSupport.waitFor(() -> grid.adapter.getItemCount() == 3
                && grid.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Sunset Love", MainActivityDashboardTest.name(grid, 0));
        assertEquals("Sunset Beach", MainActivityDashboardTest.name(grid, 2));
    }
}
