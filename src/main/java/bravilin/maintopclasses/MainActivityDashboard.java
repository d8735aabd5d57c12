/*
 * Builds the home screen from the global category list in DataConstantBalbina.topCategories, and
 * sends the user back to ActivityStartScreen when that list is empty. onCreate copies the global
 * entries into topCategories, shows them in a horizontal RecyclerView through AdapterTopCateg, and
 * hosts one FragmenTemplates page in the ViewPager. Category taps, the search, favourite and menu
 * icons, and the back button all call VidMakerApp.getInstance().showInterstitial and start their
 * next activity from its callback, posted to the UI thread. loadInterstitial runs in onCreate,
 * before any of those showInterstitial calls can happen.
 */
package bravilin.maintopclasses;

import ads.AListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.util.ArrayList;

import bravilin.adapter.AdapterTopCateg;
import bravilin.adapter.ViewpagerAdapter;
import bravilin.fragments.FragmenTemplates;
import bravilin.model.DataLocalTopCat;
import bravilin.util.DataConstantBalbina;

/**
 * Home screen listing the top categories in a horizontal strip above a single-page pager of
 * templates. Every navigation out of this screen runs only after the VidMakerApp showInterstitial
 * listener fires, so a listener that never calls back leaves the tap with no effect.
 */
public class MainActivityDashboard extends AppCompatActivity implements View.OnClickListener {
    public SharedPreferences prefs;

    public ViewPager viewPager;

    public AdapterTopCateg topCategAdapter;
    public RecyclerView postsRecycler;

    /**
     * Category id passed to the templates fragment in onCreate. A category tap overwrites it along
     * with subCatName, and the pending ad callback reads both fields when it fires, not when the
     * tap happened.
     */
    public int subCatId = 558176;
    public String subCatName = "";

    /**
     * Local copies of the global top categories, filled in onCreate. Click positions from
     * AdapterTopCateg index into this list.
     */
    public ArrayList<DataLocalTopCat> topCategories = new ArrayList<>();

    public ImageView menuImage;
    public ImageView searchImage;
    public ImageView favouriteImage;

    /**
     * Only page of the ViewPager, created in onCreate only while it is still null.
     */
    public FragmenTemplates templates;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_asata_entley);
        // topCategories is still empty on a new instance, so the choice rests on the global list.
        // If it has at least one entry, each one is copied into a new DataLocalTopCat (id, name,
        // preview image). If it has none, the screen closes and the start screen opens.
        if (DataConstantBalbina.topCategories.size() > 0 && topCategories.size() == 0) {
            for (int count = 0; count < DataConstantBalbina.topCategories.size(); count++) {
                DataLocalTopCat dataLocalTopCat = new DataLocalTopCat(DataConstantBalbina.topCategories.get(count).getSub_cat_id(),
                        DataConstantBalbina.topCategories.get(count).getSub_cat_name(),
                        DataConstantBalbina.topCategories.get(count).getPreview_image());
                topCategories.add(dataLocalTopCat);
            }
        } else {
            // finish() does not return from onCreate, so the view and adapter setup below still
            // runs on this path, over an empty list.
            finish();
            startActivity(new Intent(MainActivityDashboard.this, ActivityStartScreen.class));
        }


        // Each read falls back to "x" for the strings and 0 for the ints when the key is absent.
        prefs = getSharedPreferences("pref_mvbitmaster", MODE_PRIVATE);
        String userId = prefs.getString("extrr_id", "x");
        String userToken = prefs.getString("extroken", "x");
        int isPremium = prefs.getInt("extra_is_primium", 0);
        int userLogin = prefs.getInt("pref_user_login", 0);

        viewPager = findViewById(R.id.viewPager);
        menuImage = findViewById(R.id.img_menu);
        postsRecycler = findViewById(R.id.postsRecyclerView);
        searchImage = findViewById(R.id.iv_search);
        favouriteImage = findViewById(R.id.iv_favourite);

        // Loads an interstitial ahead of the showInterstitial calls made on every navigation path
        // below.
        VidMakerApp.getInstance().loadInterstitial(MainActivityDashboard.this);


        ViewpagerAdapter viewPagerAdapter = new ViewpagerAdapter(getSupportFragmentManager());
        // The fragment gets sub_cat_id from the field's initial value, because no category tap can
        // have happened yet.
        if (templates == null) {
            templates = new FragmenTemplates();
            Bundle bundle = new Bundle();
            bundle.putInt("sub_cat_id", subCatId);
            templates.setArguments(bundle);
        }
        viewPagerAdapter.addFragment(templates, "0");

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(1);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(MainActivityDashboard.this, LinearLayoutManager.HORIZONTAL, false);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        // Nested scrolling is turned off both through ViewCompat and directly on the view, so the
        // strip does not hand its scrolls to a scrolling parent.
        postsRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(postsRecycler, false);
        postsRecycler.setNestedScrollingEnabled(false);
        postsRecycler.setLayoutManager(layoutManager);

        topCategAdapter = new AdapterTopCateg(MainActivityDashboard.this, topCategories);
        postsRecycler.setAdapter(topCategAdapter);
        // This refresh comes straight after setAdapter, so it redraws the same data the adapter
        // was just given.
        topCategAdapter.notifyDataSetChanged();
        topCategAdapter.setOnItemClickListener(new AdapterTopCateg.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int action) {
                // position is an index into topCategories, not a sub_cat_id. Index -1 and
                // index 0 are both ignored, so the first category in the list can never be opened
                // from here.
                if (position != -1) {
                    if (position != 0) {
                        // Example: a tap on position 2 copies topCategories.get(2)'s id and name
                        // into the fields. The activity started later receives those values,
                        // unless another tap replaces them before the callback runs.
                        subCatId = topCategories.get(position).getSub_cat_id();
                        subCatName = topCategories.get(position).getSub_cat_name();
                        // ActivityTemplateFrag starts only if the listener is called. Its id and
                        // code arguments are not read, so every outcome leads to the same
                        // navigation.
                        VidMakerApp.getInstance().showInterstitial(MainActivityDashboard.this, 511, new AListener() {
                            @Override
                            public void AventListener(int id, int code) {
                                // runOnUiThread makes startActivity run on the main thread,
                                // whichever thread calls the listener.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(MainActivityDashboard.this, ActivityTemplateFrag.class);
                                        intent.putExtra("sub_cat_id", subCatId);
                                        intent.putExtra("sub_cat_name", subCatName);
                                        intent.putExtra("type", "main");
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

        menuImage.setOnClickListener(MainActivityDashboard.this);
        searchImage.setOnClickListener(MainActivityDashboard.this);
        favouriteImage.setOnClickListener(MainActivityDashboard.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is never called, so Back leaves this screen only once the listener
        // fires. It then opens ActivityStartScreen and finishes this activity.
        VidMakerApp.getInstance().showInterstitial(MainActivityDashboard.this, 523, new AListener() {
            @Override
            public void AventListener(int id, int code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainActivityDashboard.this, ActivityStartScreen.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Adds nothing to LinearLayoutManager. Because it is a non-static inner class, each instance
     * also holds a reference to the activity.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

    }

    @Override
    public void onClick(View view) {
        // Menu, search and favourite are the only views that register this listener in onCreate.
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.img_menu: {
                // The menu icon takes the same ad-then-start-screen path as the back button.
                onBackPressed();
                break;
            }

            case R.id.iv_search: {

                VidMakerApp.getInstance().showInterstitial(MainActivityDashboard.this, 512, new AListener() {
                    @Override
                    public void AventListener(int id, int code) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MainActivityDashboard.this, ActivitySearche.class);
                                startActivity(intent);
                            }
                        });
                    }
                });

                break;
            }

            case R.id.iv_favourite: {
                VidMakerApp.getInstance().showInterstitial(MainActivityDashboard.this, 513, new AListener() {
                    @Override
                    public void AventListener(int id, int code) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MainActivityDashboard.this, ActivityTemplateFrag.class);
                                // Favourites reuse ActivityTemplateFrag with sub_cat_id 0 and the
                                // fixed name Favorites, where a category tap would pass the chosen
                                // category's id and name.
                                intent.putExtra("sub_cat_id", 0);
                                intent.putExtra("sub_cat_name", "Favorites");
                                intent.putExtra("type", "main");
                                startActivity(intent);
                            }
                        });
                    }
                });
                break;
            }
        }
    }
}
