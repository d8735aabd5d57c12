/*
 * Builds four pages in a ViewPager through addTab, linking each to a tab button by its index, then
 * opens the page given by defaultTab. Tab taps go through selectTab and swipes go through the page
 * listener. Both paths end in showSelected, so the marked button follows the page. Back asks for
 * confirmation before finishing.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.AppSettingFragment;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.AsDownloaderFragment;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.AsdMAnHomeFragment;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.ViewpagerAdapterJameshBariri;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PositiveButtonColorListener;

/**
 * Main screen: the home, downloader, creations and settings tabs in a pager with a tab bar.
 */
public class ActivityStartScreen extends AppCompatActivity {
    /**
     * Tab shown first; the splash sets it from the server's tab_selection.
     */
    public static int defaultTab;

    public ViewPager viewPager;
    public ViewpagerAdapterJameshBariri adapter;
    /**
     * Tab buttons in page order; a button's index in this list is also its page index in the
     * adapter.
     */
    public final List<View> tabViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        viewPager = findViewById(R.id.viewPagerMain);
        adapter = new ViewpagerAdapterJameshBariri(getSupportFragmentManager());
        addTab(R.id.tab_home, new AsdMAnHomeFragment(), R.string.tab_home);
        addTab(R.id.tab_downloader, new AsDownloaderFragment(), R.string.tab_downloader);
        addTab(R.id.tab_creations, new FragmentDownload(), R.string.tab_creations);
        addTab(R.id.tab_settings, new AppSettingFragment(), R.string.tab_settings);
        viewPager.setAdapter(adapter);
        // Three pages on each side means all four pages stay built while the user switches between
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        // defaultTab is static, so it holds whatever value was last set in this process, or 0 if
        // it was never set.
        selectTab(defaultTab);
    }

    /**
     * Adds a page and shows its button in the tab bar.
     */
    public void addTab(int tabId, Fragment fragment, int titleId) {
        // The index is read before the add, so the first tab gets 0. The adapter and this list
        // grow together, so the order of addTab calls fixes the page order.
        int index = tabViews.size();
        View tab = findViewById(tabId);
        tab.setVisibility(View.VISIBLE);
        tab.setOnClickListener(v -> selectTab(index));
        tabViews.add(tab);
        adapter.addFragment(fragment, getString(titleId));
    }

    public void selectTab(int index) {
        // false switches pages without a scroll animation.
        viewPager.setCurrentItem(index, false);
        // The button is marked here as well, because no page-selected event fires when the page
        // does not change, as with index 0 at start.
        showSelected(index);
    }

    private void showSelected(int index) {
        // An index outside 0..3 marks no button.
        for (int i = 0; i < tabViews.size(); i++) tabViews.get(i).setSelected(i == index);
    }

    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.exit_app_msg)
                .setPositiveButton(R.string.Yes, (d, which) -> finish())
                .setNegativeButton(R.string.No, null)
                .create();
        // Set as the show listener because the dialog's buttons exist only once it is shown.
        dialog.setOnShowListener(new PositiveButtonColorListener(dialog));
        dialog.show();
    }
}
