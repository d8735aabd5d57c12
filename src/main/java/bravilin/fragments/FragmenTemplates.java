/*
 * Shows a paged two-column grid of video templates fetched from a server through Retrofit, with
 * native ads mixed into the same list, pull-to-refresh, scroll-to-load-more, search and a
 * full-screen error panel. The adapter and fragment share one list, items, which holds template
 * entries, NativeAd entries and, while a further page loads, a null placeholder row. onCreate
 * reads the user fields and sub category from preferences and arguments, then onViewCreated binds
 * views and listeners and calls reload. reload and the listeners call fetchTemplates, whose
 * response handler reads pageIndex, loadMorePos and canLoadMore to decide whether to replace the
 * list, append to it or close paging.
 */
package bravilin.fragments;

import ads.AListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jaltazo.videomaster.videocreator.selnetro.ActivityStartScreen;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bravilin.adapter.AdaptrTuberTem;
import bravilin.maintopclasses.ActivityTemplateList;
import bravilin.model.DataLocalTemlateLis;
import bravilin.model.DataMainTemplate;
import bravilin.util.NewCntBaker;
import bravilin.util.UtilAzrBalbina;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import welvanor.utils.APIsAzrBaikal;

/**
 * Implements View.OnClickListener so that taps on the error panel, registered in onViewCreated,
 * reach onClick and start a reload.
 */
public class FragmenTemplates extends Fragment implements View.OnClickListener {


    public static final int DEFAULT_INT = 0;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager gridManager;
    public AdaptrTuberTem adapter;
    public View loaderView, errorView;
    public ImageView errorImage;
    public TextView headerText, descText, retryText;
    public SharedPreferences prefs;
    public AdLoader adLoader;
    public Call<DataMainTemplate> templatesCall;
    /**
     * pageIndex is the page sent to the server, and 0 means a fresh listing whose response clears
     * items. currentPos is an index into localTemplates, not into items.
     */
    public int pageIndex = 0, currentPos = 0;
    /**
     * Gates the scroll listener. It is set false while a further page is in flight and when the
     * server ends the list, and set true again after a non-empty page.
     */
    public boolean canLoadMore = true;
    /**
     * Index where the null placeholder row was appended. The response handler removes the entry at
     * this same index.
     */
    public int loadMorePos = 0;
    public String searchText = "";
    /**
     * Sent with every page request and redrawn only when pageIndex is 0, so all pages of one
     * listing carry the same value.
     */
    public long randomSeed = 0;
    /**
     * Passed to the adapter in onViewCreated, so every change here must be followed by a matching
     * notify call on the adapter.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public String userId = "";
    public String userToken = "";
    public int isPremium = 0;
    public int subCatId = 0;

    public ArrayList<DataLocalTemlateLis> localTemplates = null;

    /**
     * Native ads loaded for the current listing. insertAds picks from them at random, so one ad
     * can appear at several positions.
     */
    public final List<NativeAd> adList = new ArrayList<>();
    public int adCount = 0;
    /**
     * List indices already given an ad, so a later insertAds call skips them instead of inserting
     * a second ad there.
     */
    public final ArrayList<Integer> adPositions = new ArrayList<>();
    public String adProvider = "admob";

    /**
     * Inserts an ad at each index that is a multiple of 7 and not yet recorded. For example, with
     * 20 items, ads go in at 7 and then 14, leaving 22 entries. A later call after 10 more items
     * are appended skips 7 and 14 and fills 21 and 28. Does nothing when no ad has loaded yet.
     */
    public static void insertAds(FragmenTemplates fragment) {
        if (fragment.adProvider.equalsIgnoreCase("admob")) {
            if (fragment.adList.size() <= 0) {
                return;
            }
            // The bound is read once before the loop, so entries inserted during the loop do not
            // extend it.
            fragment.adCount = fragment.adapter.getItemCount();
            // The first ad slot is index 7, which the loop only reaches when the count is at least
            // 8.
            if (fragment.adCount > 6) {
                for (int i = 1; i < fragment.adCount; i++) {
                    if (i % 7 == 0 && !fragment.adPositions.contains(i)) {
                        NativeAd nativeAd = fragment.adList.get(new Random().nextInt(fragment.adList.size()));
                        fragment.items.add(i, nativeAd);
                        fragment.adPositions.add(i);
                        fragment.adapter.notifyItemInserted(i);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        refreshLayout = v.findViewById(R.id.mSwipeRefreshLayout);
        recyclerView = v.findViewById(R.id.postsRecyclerView);
        loaderView = v.findViewById(R.id.relative_loader);
        errorView = v.findViewById(R.id.relative_error);
        errorImage = v.findViewById(R.id.imgErrorImage);
        headerText = v.findViewById(R.id.txtHeadetText);
        descText = v.findViewById(R.id.txtDesc);
        retryText = v.findViewById(R.id.txtTapToRetry);

        refreshLayout.setColorSchemeResources(R.color.solid_one, R.color.color_registered, R.color.color_completed);

        gridManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridManager);
        // Without an item animator, the inserts and removals from paging and ad placement appear
        // at once.
        recyclerView.setItemAnimator(null);
        // isPremium is already set here because onCreate runs before onViewCreated.
        adapter = new AdaptrTuberTem(getActivity(), items, isPremium);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new AdaptrTuberTem.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int action, String basicItem) {
                // A position of -1 is ignored. Ad rows take no action, since they cannot be cast
                // to a template.
                if (position != -1) {
                    if (items.get(position) instanceof NativeAd) return;
                    final DataMainTemplate.TemplateList template = (DataMainTemplate.TemplateList) items.get(position);
                    // Action 0 opens the detail screen for the whole current list, and action 568
                    // marks the tapped template as favourite.
                    if (action == 0) {
                        // Builds a flat copy of every template in items, skipping ad rows and the
                        // null placeholder, so the detail screen can page through the same list.
                        localTemplates = new ArrayList<>();
                        currentPos = 0;
                        for (int j = 0; j < items.size(); j++) {
                            if (items.get(j) != null) {
                                if (!(items.get(j) instanceof NativeAd)) {
                                    // The first argument is 1 only for the entry taken from items
                                    // index 0 and 0 for all others.
                                    DataLocalTemlateLis model = new DataLocalTemlateLis((j == 0 ? 1 : 0),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getVideo_id(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getName(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getVideo_thumb(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getVisited_count(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getUsed_count(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getIs_paid(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getIs_lock(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getIs_new(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getIs_favourite(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getVideo_link(),
                                            ((DataMainTemplate.TemplateList) items.get(j)).getVideo_zip());

                                    localTemplates.add(model);
                                }
                            }
                        }

                        // Maps the tapped template to its index in the ad-free copy by id. For
                        // example, a tap on items index 9, with an ad at 7, gives currentPos 8.
                        // currentPos stays 0 if no id matches.
                        if (localTemplates.size() > 0) {
                            for (int l = 0; l < localTemplates.size(); l++) {
                                if (localTemplates.get(l).getTemplate_id().equals(template.getVideo_id())) {
                                    currentPos = l;
                                    break;
                                }
                            }
                        }

                        // The detail screen opens only when the callback returns the same id 511
                        // that was passed in.
                        VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 511, new AListener() {
                            @Override
                            public void AventListener(final int id, int code) {
                                // The callback may arrive after the fragment has left its
                                // activity, in which case nothing is started.
                                if (getActivity() == null || getActivity().isFinishing()) return;
                                // The Intent is built and started on the UI thread, whichever
                                // thread the callback arrives on.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (id == 511) {
                                            Intent intent = new Intent(getActivity(), ActivityTemplateList.class);
                                            // The ArrayList goes through the Serializable overload
                                            // of putExtra, so every DataLocalTemlateLis in it must
                                            // be serializable for the start to succeed.
                                            intent.putExtra("arr_model", localTemplates);
                                            intent.putExtra("sub_cat_id", subCatId);
                                            intent.putExtra("sub_cat_name", "JaltaZoMaster");
                                            intent.putExtra("current_pos", currentPos);
                                            intent.putExtra("is_data", 1);
                                            intent.putExtra("randomPage", randomSeed);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        });

                    } else if (action == 568) {
                        // favourite button
                        UtilAzrBalbina.callApiForAction("favourite", getActivity(), userId, userToken, template.getVideo_id());
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a further page.
                if (dy > 0) {
                    int visibleItemCount = gridManager.getChildCount();
                    int totalItemCount = gridManager.getItemCount();
                    int pastVisibleItems = gridManager.findFirstVisibleItemPosition();
                    if (canLoadMore) {
                        // The end counts as reached when the first visible index plus the visible
                        // count meets the total. For example, first visible 16 with 4 children and
                        // 20 items gives 20 >= 20.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                            // The last child must also sit fully inside the view before a page is
                            // requested.
                            if (lastChild.getBottom() <= recyclerView.getHeight()) {
                                if (getActivity() == null || getActivity().isFinishing()) return;
                                if (UtilAzrBalbina.isNetworkAvailable(getActivity())) {
                                    // The gate closes before the request so further scroll events
                                    // cannot queue a second page. The placeholder index is the
                                    // adapter count taken before the null is appended.
                                    pageIndex++;
                                    canLoadMore = false;
                                    loadMorePos = adapter.getItemCount();
                                    items.add(null);
                                    // The notify is posted because RecyclerView rejects adapter
                                    // change notifications made inside a scroll callback.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyItemInserted(loadMorePos);
                                            recyclerView.scrollToPosition(loadMorePos);
                                        }
                                    });
                                    fetchTemplates();
                                } else {
                                    // When offline, the gate and page stay unchanged, so a later
                                    // scroll can try again.
                                    showSnackbar(1);
                                }
                            }
                        }
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (!UtilAzrBalbina.isNetworkAvailable(getActivity())) {
                    refreshLayout.setRefreshing(false);
                    showSnackbar(1);
                }
                // Posted with a Handler so the reload runs on a later pass of the message loop.
                // The network is checked again there before any state is reset.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        if (UtilAzrBalbina.isNetworkAvailable(getActivity())) {
                            if (adProvider.equalsIgnoreCase("admob")) {
                                // Ads and their recorded positions are dropped because the page 0
                                // response clears items and loads a new ad set.
                                adList.clear();
                                adPositions.clear();
                            }
                            // A next page still in flight is cancelled, so its answer is not
                            // taken for page 0. Resetting to page 0 makes the response handler
                            // clear the list and draw a new random seed.
                            if (templatesCall != null) templatesCall.cancel();
                            pageIndex = 0;
                            canLoadMore = true;
                            fetchTemplates();
                        } else {
                            UtilAzrBalbina.ShowLongSnakeBarForFeedList(getActivity(), 1);
                        }
                    }
                });
            }
        });

        errorView.setOnClickListener(this);

        // First load. It shows the full-screen loader and hides the list until a response or
        // failure.
        reload();
    }

    /**
     * A new search reloads from page 0, as the refresh path does.
     */
    public void PassSearchableText(String text) {
        // searchText is also part of the signed request string, so every page of a search uses the
        // same text.
        this.searchText = text;
        pageIndex = 0;
        canLoadMore = true;
        reload();
    }

    /**
     * Shows the loader and hides the swipe layout. The Retrofit callbacks make the layout visible
     * again. When offline, it shows the no-internet panel and sends no request.
     */
    public final void reload() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (UtilAzrBalbina.isNetworkAvailable(getActivity())) {
            hideErrorView();
            loaderView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            fetchTemplates();
        } else {
            showErrorState(1);
        }
    }

    public final void fetchTemplates() {
        // nextInt(900000000) yields 0 to 899999999, so the seed falls between -100000000 and
        // 799999999.
        if (pageIndex == 0) {
            randomSeed = new Random().nextInt(900000000) - 100000000;
        }
        // The signature covers userId, subCatId, searchText, pageIndex and userToken joined as
        // strings, with no separator and without the seed. For example, user "x", category 3,
        // search "cat", page 0 and token "x" sign "x3cat0x".
        templatesCall = NewCntBaker.getClient().create(APIsAzrBaikal.class).getTemplatedataList(
                UtilAzrBalbina.signHmacSha256Base64(userId + subCatId + searchText + pageIndex + userToken),
                userId,
                userToken,
                subCatId,
                searchText,
                pageIndex,
                randomSeed);
        // On Android, Retrofit delivers these callbacks on the main thread, so the views and items
        // are changed directly.
        templatesCall.enqueue(new Callback<DataMainTemplate>() {
            @Override
            public void onResponse(Call<DataMainTemplate> call, Response<DataMainTemplate> response) {
                try {
                    // pageIndex is read when the response arrives, not when the request was sent.
                    // A page 0 answer clears items, including any placeholder.
                    if (pageIndex == 0) {
                        loaderView.setVisibility(View.GONE);
                        items.clear();
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getMsgcode() == 1) {
                            // An empty page on a fresh listing shows the no-data panel. On a later
                            // page it ends paging and removes the placeholder.
                            if (response.body().getTemplateList().size() <= 0) {
                                if (items.size() == 0) {
                                    showErrorState(3);
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = false;
                                    items.remove(loadMorePos);
                                    adapter.notifyItemRemoved(loadMorePos);
                                    recyclerView.scrollToPosition(loadMorePos);

                                }
                            } else {
                                // On a later page the new entries land after the placeholder and
                                // then shift down by one when it is removed. For example, with 20
                                // templates and the null at 20, adding 10 puts them at 21 to 30,
                                // and removing index 20 leaves them at 20 to 29, matching the
                                // notifications below.
                                items.addAll(response.body().getTemplateList());
                                if (pageIndex == 0) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (adProvider.equalsIgnoreCase("admob")) {
                                            // Ads are requested only for a fresh listing. Later
                                            // pages reuse the same adList.
                                            AdLoader.Builder builder = new AdLoader.Builder(getActivity(),
                                                    getActivity().getString(R.string.native_list_id_admob));
                                            // Each loaded ad is kept, and placement waits until
                                            // the loader no longer reports loading. adLoader is
                                            // assigned before loadAd is called, so it is set when
                                            // this runs.
                                            builder.forNativeAd(nativeAd -> {
                                                // collect loaded ads and place them once loading is done
                                                adList.add(nativeAd);
                                                if (!adLoader.isLoading()) {
                                                    insertAds(FragmenTemplates.this);
                                                }
                                            });
                                            adLoader = builder
                                                    .withAdListener(new AdListener() {
                                                        @Override
                                                        public void onAdFailedToLoad(LoadAdError errorCode) {
                                                            if (getActivity() == null || getActivity().isFinishing())
                                                                return;
                                                            // A failed load still places any ads already
                                                            // collected. insertAds returns at once when none are
                                                            // held.
                                                            if (!adLoader.isLoading()) {
                                                                insertAds(FragmenTemplates.this);
                                                            }
                                                        }
                                                    }).build();

                                            adLoader.loadAd(new AdRequest.Builder().build());
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                    if (items.size() == 0) {
                                        showErrorState(3);
                                    }
                                } else {
                                    items.remove(loadMorePos);
                                    adapter.notifyItemRemoved(loadMorePos);
                                    adapter.notifyItemRangeInserted(loadMorePos, response.body().getTemplateList().size());
                                    // Places ads into the newly appended range, skipping positions
                                    // filled earlier.
                                    if (adProvider.equalsIgnoreCase("admob")) {
                                        insertAds(FragmenTemplates.this);
                                    }
                                }
                                canLoadMore = true;
                                hideErrorView();
                            }

                        } else if (response.body().getMsgcode() == 0) {
                            // Code 0 on a fresh listing shows the no-data panel but leaves the
                            // gate open. On a later page it ends paging and drops the placeholder.
                            if (pageIndex <= 0) {
                                canLoadMore = true;
                                showErrorState(3);
                            } else {
                                canLoadMore = false;
                                items.remove(loadMorePos);
                                adapter.notifyItemRemoved(loadMorePos);
                                recyclerView.scrollToPosition(loadMorePos);
                                hideErrorView();
                            }
                        } else if (response.body().getMsgcode() == 99) {
                            UtilAzrBalbina.UserPrefLogout(getActivity().getApplicationContext());
                        } else if (response.body().getMsgcode() == 100) {
                            if (getActivity() == null) return;
                            UtilAzrBalbina.showToastShort(response.body().getMessage(), getActivity());
                            // Clears every stored preference before restarting at the start screen
                            // in a new task that replaces the current one.
                            prefs.edit().clear().apply();
                            getActivity().finish();
                            Intent intent = new Intent(getActivity(), ActivityStartScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        // A non-2xx reply shows the request-failed panel. The placeholder row, if
                        // any, is left in place.
                        showErrorState(2);
                    }
                } catch (Exception e) {
                    showErrorState(2);
                    e.printStackTrace();
                }
                // Runs after every response so the spinner stops and the list reappears, whichever
                // branch was taken.
                refreshLayout.setRefreshing(false);
                refreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<DataMainTemplate> call, Throwable t) {
                // Calls cancelled by a refresh leave the views unchanged, since the newer request
                // will update them.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    showErrorState(2);
                    if (loaderView != null)
                        loaderView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * 1 means no internet, 2 means request failed and 3 means no data. Any other value keeps the
     * previous texts but still shows the panel.
     */
    public final void showErrorState(int what) {
        retryText.setText("Tap to retry");
        switch (what) {
            case 1: // no internet
                headerText.setText("No Internet Connection");
                descText.setText("You are not connected to the internet. Make sure Wi-Fi or Mobile data is on, Airplane Mode is off and try again.");
                errorImage.setImageResource(R.drawable.img_as_p_no_t_ameson_hakim);
                break;
            case 2: // request failed
                headerText.setText("Something went wrong !");
                descText.setText("We're sorry. Something went wrong at our end. Please refresh this page or try after sometime.");
                errorImage.setImageResource(R.drawable.img_as_p_err_eonardo_jafari);
                break;
            case 3: // no data
                headerText.setText("No data Found !");
                descText.setText("We can not find any data, you are searching for ! May be little spelling mistake or actually there is no data !");
                errorImage.setImageResource(R.drawable.img_as_p_nodata_awyer_hanisi);
                break;
        }
        errorView.setVisibility(View.VISIBLE);
    }


    public final void showSnackbar(int what) {
        // Forwards the same code to the long snackbar used by the refresh path.
        UtilAzrBalbina.ShowLongSnakeBarForFeedList(getActivity(), what);
    }


    @Override
    public void onClick(View v) {
        // Only the error panel is registered with this listener, so this check matches every tap
        // it receives.
        if (v.getId() == R.id.relative_error) {
            reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing user id and token default to "x", and premium defaults to 0.
        prefs = getActivity().getSharedPreferences("pref_mvbitmaster", Context.MODE_PRIVATE);

        // getArguments must be non-null here. getInt returns 0 when "sub_cat_id" is absent.
        subCatId = getArguments().getInt("sub_cat_id");

        userId = prefs.getString("extrr_id", "x");
        userToken = prefs.getString("extroken", "x");
        isPremium = prefs.getInt("extra_is_primium", 0);
        prefs.getInt("pref_user_login", 0);

        adProvider = "admob";
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main_bea, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
