/*
 * Runs a four-page help pager with a line indicator, a Next / Got it button and a close icon.
 * onCreate creates four HelpFragments that differ only in their "int_data" argument, 0 to 3, and
 * adds them to ViewPagerAdapter. It also builds one indicator image per page. The page-change
 * listener updates the indicator and currentPage. onClick reads currentPage to advance or leave,
 * so the last index, 3, is used in both places.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.HelpFragment;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public LinearLayout sliderDots;
    public Button nextButton;
    public ImageView closeButton;
    public ViewPagerAdapter pagerAdapter;

    public ImageView[] dotImages;
    /**
     * For a new instance these fields start null, so each check in onCreate always creates its
     * page.
     */
    public HelpFragment firstPage = null, secondPage = null, thirdPage = null, fourthPage = null;

    public int pageCount;
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.how_to_activity);

        viewPager = findViewById(R.id.viewPager);
        sliderDots = findViewById(R.id.SliderDots);
        nextButton = findViewById(R.id.txtOK);
        closeButton = findViewById(R.id.imgClose);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (firstPage == null) {
            firstPage = new HelpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("int_data", 0);
            firstPage.setArguments(bundle);
        }
        if (secondPage == null) {
            secondPage = new HelpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("int_data", 1);
            secondPage.setArguments(bundle);
        }
        if (thirdPage == null) {
            thirdPage = new HelpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("int_data", 2);
            thirdPage.setArguments(bundle);
        }
        if (fourthPage == null) {
            fourthPage = new HelpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("int_data", 3);
            fourthPage.setArguments(bundle);
        }

        pagerAdapter.addFragment(firstPage, "0");
        pagerAdapter.addFragment(secondPage, "1");
        pagerAdapter.addFragment(thirdPage, "2");
        pagerAdapter.addFragment(fourthPage, "3");

        // One indicator image per page. With a weight sum equal to the page count and each weight
        // 1, four pages give each line a quarter of the width.
        pageCount = pagerAdapter.getCount();
        dotImages = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            sliderDots.setWeightSum(pageCount);
            dotImages[i] = new ImageView(this);
            dotImages[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_line));


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            params.setMargins(0, 0, 0, 0);
            params.weight = 1;


            sliderDots.addView(dotImages[i], params);
        }

        // Marking the first line active needs at least one page, which the four added pages
        // ensure.
        dotImages[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_lines));


        viewPager.setCurrentItem(0);
        currentPage = 0;
        // One page is kept alive on each side of the current page.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every line is reset to inactive before the selected one is lit, so only one line
                // is active at a time.
                for (int i = 0; i < pageCount; i++) {
                    dotImages[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_line));
                }

                dotImages[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_lines));

                currentPage = position;

                // Index 3 is the last of the four pages. If pages are added or removed, this check
                // and the one in onClick must change with them.
                if (currentPage == 3) {
                    nextButton.setText(getResources().getString(R.string.got_it));
                } else {
                    nextButton.setText(getResources().getString(R.string.next));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        closeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.imgClose:
                onBackPressed();
                break;
            case R.id.txtOK:
                // On the last page the button closes the screen; on any other page it moves one
                // page forward.
                if (currentPage == 3){
                    onBackPressed();
                }else {
                    viewPager.setCurrentItem(currentPage + 1);
                }
                break;
        }
    }

    /**
     * Keeps fragments and titles as parallel lists. addFragment appends to both, so the same index
     * refers to the same page in each list.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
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
            // The base FragmentPagerAdapter returns POSITION_UNCHANGED, so notifyDataSetChanged
            // does not recreate pages that are already shown.
            return super.getItemPosition(object);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are the strings "0" to "3" passed to addFragment in onCreate.
            return titles.get(position);
        }
    }
}
