package bravilin.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages with titles. Fragments and titles are kept in step by index.
 */
public class ViewpagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public ViewpagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Always add through this method so both lists grow together; getPageTitle relies on matching
     * indexes.
     */
    public void addFragment(Fragment fragment, String str) {
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getItemPosition(@NonNull Object obj) {
        // Keeps the default result, so existing pages are not recreated on notify.
        return super.getItemPosition(obj);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }
}
