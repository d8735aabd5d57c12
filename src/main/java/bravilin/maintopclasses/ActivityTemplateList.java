/*
 * Reads the template list from the intent, gives it to a PagerAdapter in a ViewPager with a
 * carousel page transformer, and jumps to the start position without animation. A cover tap first
 * goes through an interstitial, and the preview opens only when the ad step calls back, on the
 * main thread.
 */
package bravilin.maintopclasses;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.util.ArrayList;

import bravilin.adapter.PagerAdapter;
import bravilin.model.DataLocalTemlateLis;
import bravilin.overridclass.CarouselEffectTransformer;

/**
 * The templates of a listing (arr_model) as covers in a carousel, opened at current_pos. A tap on
 * a cover opens that template's preview, ActivityVideoPlayer, from "main".
 */
public class ActivityTemplateList extends AppCompatActivity {
    public ArrayList<DataLocalTemlateLis> templates;
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_list);
        // The unchecked cast relies on the sender putting an ArrayList of DataLocalTemlateLis
        // under arr_model.
        templates = (ArrayList<DataLocalTemlateLis>) getIntent().getSerializableExtra("arr_model");
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.viewPagerTemplates);
        // Keeps two pages built on each side of the current one, so the neighbouring covers are
        // ready for the carousel.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, new CarouselEffectTransformer(this));
        pagerAdapter = new PagerAdapter(this, templates, 0);
        pagerAdapter.setOnItemClickListener(new PagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, int action) {
                VidMakerApp.getInstance().showInterstitial(ActivityTemplateList.this, 511, (id, code) -> runOnUiThread(() -> {
                    Intent intent = new Intent(ActivityTemplateList.this, ActivityVideoPlayer.class);
                    intent.putExtra("model", templates.get(position));
                    intent.putExtra("from_", "main");
                    startActivity(intent);
                }));
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // A missing current_pos opens the first cover; false jumps straight to the position
        // without a scroll animation.
        viewPager.setCurrentItem(getIntent().getIntExtra("current_pos", 0), false);
    }
}
