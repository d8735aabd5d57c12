/*
 * Supplies a fixed set of fragments and tab titles to a ViewPager through FragmentPagerAdapter.
 * addFragment appends to two parallel lists, so index i of titles always names the fragment at
 * index i. The page count comes from the fragment list.
 */
package bravilin.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewpagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public ViewpagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Both lists grow together here, which keeps fragment and title indexes aligned.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Delegates to the default, which reports positions as unchanged, so notifyDataSetChanged
        // does not replace fragments already shown.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem, relying on addFragment keeping both lists aligned.
        return this.titles.get(position);
    }
}
