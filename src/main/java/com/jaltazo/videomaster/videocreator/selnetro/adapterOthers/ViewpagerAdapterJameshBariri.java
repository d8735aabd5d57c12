/*
 * Gives a ViewPager its fragments and page titles from two parallel lists. addFragment is the only
 * method here that fills them, and it adds one entry to each list, so index i of both lists stays
 * paired. The page count comes from the fragment list alone, and getPageTitle reads the matching
 * title by position.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewpagerAdapterJameshBariri extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public ViewpagerAdapterJameshBariri(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegates to the superclass, whose default reports every page as unchanged, so
        // notifyDataSetChanged does not rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
