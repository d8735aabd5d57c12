/*
 * Builds a horizontal chip list whose data arrives later from a signed request, and places a
 * FragmenTemplates in frameTemplates whose content the search box narrows. The search button and
 * the keyboard's search action both call search. search passes the trimmed text to the fragment
 * and hides the keyboard. A chip tap shows an interstitial, then opens ActivityTemplateFrag for
 * that sub-category once the ad step calls back.
 */
package bravilin.maintopclasses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.util.ArrayList;

import bravilin.adapter.AdapterHashCat;
import bravilin.fragments.FragmenTemplates;
import bravilin.model.DataSubCategor;
import bravilin.util.NewCntBaker;
import bravilin.util.UtilAzrBalbina;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import welvanor.utils.APIsAzrBaikal;

/**
 * Template search: sub-category chips from video/getsubcategorylist/ (a tap opens that category)
 * above the grid of every template (sub_cat_id 558176), which the typed keyword narrows.
 */
public class ActivitySearche extends AppCompatActivity {
    public EditText searchText;
    public RecyclerView chipsRecycler;
    public AdapterHashCat chipAdapter;
    /**
     * Filled only by the sub-category response. The chip adapter holds this same list, so
     * appending to it and notifying the adapter is enough to show the chips.
     */
    public final ArrayList<DataSubCategor.SubCatList> subCategories = new ArrayList<>();
    public FragmenTemplates templates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searche);
        searchText = findViewById(R.id.edtSearch);
        chipsRecycler = findViewById(R.id.rvSubCategory);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.imgSearch).setOnClickListener(v -> search());
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves other editor actions to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });

        chipsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chipAdapter = new AdapterHashCat(this, subCategories);
        chipAdapter.setOnItemClickListener(new AdapterHashCat.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int action) {
                // Read at tap time, before the ad, so the chip that opens is the one that was
                // tapped.
                final DataSubCategor.SubCatList subCat = subCategories.get(position);
                // The start runs through runOnUiThread, so it happens on the main thread whichever
                // thread the ad callback uses.
                VidMakerApp.getInstance().showInterstitial(ActivitySearche.this, 511, (id, code) -> runOnUiThread(() -> {
                    Intent intent = new Intent(ActivitySearche.this, ActivityTemplateFrag.class);
                    intent.putExtra("sub_cat_id", subCat.getSub_cat_id());
                    intent.putExtra("sub_cat_name", subCat.getSub_cat_name());
                    intent.putExtra("type", "main");
                    startActivity(intent);
                }));
            }
        });
        chipsRecycler.setAdapter(chipAdapter);

        templates = new FragmenTemplates();
        Bundle bundle = new Bundle();
        bundle.putInt("sub_cat_id", 558176);
        templates.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameTemplates, templates).commit();

        SharedPreferences prefs = getSharedPreferences("pref_mvbitmaster", MODE_PRIVATE);
        // Without stored credentials both values fall back to "x", and the request is still sent
        // with them.
        String userId = prefs.getString("extrr_id", "x");
        String userToken = prefs.getString("extroken", "x");
        NewCntBaker.getClient().create(APIsAzrBaikal.class)
                .getonlySubCaregoeyList(UtilAzrBalbina.signHmacSha256Base64(userId + userToken), userId, userToken)
                .enqueue(new Callback<DataSubCategor>() {
                    @Override
                    public void onResponse(Call<DataSubCategor> call, Response<DataSubCategor> response) {
                        // Chips are added only for msgcode 1; any other answer, or a null body,
                        // leaves the row empty.
                        if (response.body() != null && response.body().getMsgcode() == 1) {
                            subCategories.addAll(response.body().getSubCatList());
                            chipAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataSubCategor> call, Throwable t) {
                        // A failed request is only logged; the template grid is unaffected.
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Reloads the grid with the templates whose names hold the typed text.
     */
    public void search() {
        // An empty box passes an empty string on unchanged.
        templates.PassSearchableText(searchText.getText().toString().trim());
        UtilAzrBalbina.hideKeyboard(this);
    }
}
