/*
 * Shows a paged, pull-to-refresh list of quotes fetched over Retrofit, and lets the user open,
 * copy or share one after an interstitial. onCreate reads the list type and the stored
 * credentials. onViewCreated wires the RecyclerView, the scroll and refresh listeners and the
 * error view, then calls refresh. refresh, the scroll listener and the swipe gesture all call
 * fetchNews, whose callback fills newsItems and notifies the adapter. pageIndex, canLoadMore,
 * lastItemPosition and requestSeed are shared between the listeners and the callback: a null
 * placeholder row is appended at lastItemPosition before each later page and removed when that
 * page answers or fails.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import ads.AListener;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import java.util.ArrayList;
import java.util.Random;

import bravilin.util.NewCntBaker;
import bravilin.util.UtilAzrBalbina;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import welvanor.utils.APIsAzrBaikal;

public class FragmentNotiContainer extends Fragment implements View.OnClickListener {

    public static final int defaultValue = 0;
    public ImageView errorImage;

    public AdapterTab3InfoNews adapter;
    public WrapContentLinearLayoutManager layoutManager;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public View loaderView;
    public View errorView;
    public TextView headerText, retryText;

    public SharedPreferences prefs;

    /**
     * Zero-based page sent with each request; the callback reads it when the answer arrives, so 0
     * means the list is replaced and a higher value means rows are appended.
     */
    public int pageIndex = 0;
    /**
     * Gate for the scroll listener: cleared while a page is in flight or when the server returns
     * no more rows, and set again after a page arrives or a later page fails.
     */
    public boolean canLoadMore = true;
    /**
     * Index of the null placeholder row for a pending later page; the callback removes that index
     * and inserts the new rows starting from it.
     */
    public int lastItemPosition = 0;
    /**
     * Drawn afresh only for page 0 and resent unchanged with every later page, so all pages of one
     * listing carry the same value.
     */
    public long requestSeed=0;
    /**
     * Item of the last click; the interstitial callbacks read it when they run, so a newer click
     * replaces it before an older callback fires.
     */
    public DataNewsMaker.NewsList selectedItem = null;

    /**
     * Rows shown by the adapter, which is notified after each change made here; a null entry is
     * the loading placeholder at the end.
     */
    public final ArrayList<DataNewsMaker.NewsList> newsItems = new ArrayList<>();
    /**
     * Most recent request, kept so onDestroy and a swipe refresh can cancel it.
     */
    public Call<DataNewsMaker> newsCall;

    /**
     * Credentials sent with every list request; "x" is used when none are stored.
     */
    public String userId = "", userToken = "", contentType= "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be created with an arguments bundle, since a null getArguments()
        // throws here; the type is later passed on to the detail screen.
        contentType = getArguments().getString("type");
        prefs = getActivity().getSharedPreferences("pref_mvbitmaster", 0);
        userId = prefs.getString("extrr_id", "x");
        userToken = prefs.getString("extroken", "x");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        recyclerView =  view.findViewById(R.id.postsRecyclerView);
        swipeRefresh = view.findViewById(R.id.mSwipeRefreshLayout);
        loaderView = view.findViewById(R.id.relative_loader);
        errorView = view.findViewById(R.id.relative_error);
        errorImage = view.findViewById(R.id.imgErrorImage);
        headerText = view.findViewById(R.id.txtHeadetText);
        retryText = view.findViewById(R.id.txtTapToRetry);

        // The subclass below catches IndexOutOfBoundsException during layout, so a mismatch
        // between list changes and adapter notifications does not crash the screen.
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(recyclerView,false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterTab3InfoNews(getActivity(), newsItems);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new AdapterTab3InfoNews.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int clickID, String contentID) {
                // NO_POSITION is reported for a row that is being removed or rebound, and it would
                // be an invalid index into newsItems.
                if (position != RecyclerView.NO_POSITION) {
                    // Kept in a field because the listeners below read it later, after showInterstitial
                    // calls back.
                    selectedItem =  newsItems.get(position);
                    // The loading placeholder is a null entry, so a click on it is ignored.
                    if(selectedItem !=null){
                        if (clickID == 0)
                        {
                            //open details
                            VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 201, new AListener() {
                                @Override
                                public void AventListener(int id, int code) {   if (getActivity() != null && !getActivity().isFinishing()) {getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(getActivity(), ActivityThoughtDet.class);
                                            intent.putExtra("quotes", selectedItem.getQuotes());
                                            intent.putExtra("author", selectedItem.getAuthor());
                                            intent.putExtra("type", contentType);
                                            startActivity(intent);
                                        }
                                    });
                                    }
                                }
                            });
                        }else{
                            // copy to clipboard
                            if(clickID == 51)
                            {
                                VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 202, new AListener() {
                                    @Override
                                    public void AventListener(int id, int code) {
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {

                                                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                        // Plain-text clip with no label holding the quote;
                                                        // if the clipboard service is null, nothing is
                                                        // copied and no toast is shown.
                                                        ClipData clip = ClipData.newPlainText(null, selectedItem.getQuotes());
                                                        if (clipboard != null) {
                                                            clipboard.setPrimaryClip(clip);
                                                            UtilAzrBalbina.showToastShort("saved to clipboard", getActivity());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        UtilAzrBalbina.showToastShort("error!", getActivity());
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                            if(clickID == 52)
                            {
                                VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 203, new AListener() {
                                    @Override
                                    public void AventListener(int id, int code) {   if (getActivity() != null && !getActivity().isFinishing()) {getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent();
                                            intent.setType("text/plain");
                                            intent.setAction(Intent.ACTION_SEND);
                                            // Tying the intent to one package makes startActivity
                                            // throw when that app is absent, and the catch below
                                            // turns this into a toast.
                                            intent.setPackage("com.whatsapp");
                                            // Shared text is the quote, a space, the share string
                                            // resource and the app's package name, with no
                                            // separator between the last two.
                                            intent.putExtra(Intent.EXTRA_TEXT, selectedItem.getQuotes() + " " + getActivity().getString(R.string.share) + getActivity().getPackageName());
                                            try {
                                                getActivity().startActivity(intent);
                                            } catch (Exception ex) {
                                                UtilAzrBalbina.showToastShort("Whatsapp not installed.", getActivity());
                                            }

                                        }
                                    });
                                    }
                                    }
                                });

                            }
                            if(clickID == 53)
                            {
                                VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 204, new AListener() {
                                    @Override
                                    public void AventListener(int id, int code) {
                                        if (getActivity() != null && !getActivity().isFinishing()) {getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent();
                                            intent.setType("text/plain");
                                            intent.setAction(Intent.ACTION_SEND);
                                            // Same text as the previous action but with no package
                                            // set, so any app that handles ACTION_SEND for plain
                                            // text can receive it.
                                            intent.putExtra(Intent.EXTRA_TEXT, selectedItem.getQuotes() + " " + getActivity().getString(R.string.share) + getActivity().getPackageName());
                                            try {
                                                getActivity().startActivity(intent);
                                            } catch (Exception ex) {
                                                UtilAzrBalbina.showToastShort("Whatsapp not installed.", getActivity());
                                            }

                                        }
                                    });
                                    }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
        // item scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (canLoadMore) {
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                            if (recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() <= recyclerView.getHeight()) {
                                if (UtilAzrBalbina.isNetworkAvailable(getActivity())) {
                                    // Cleared before the request so that further scroll events
                                    // cannot start a second page while this one is loading.
                                    canLoadMore = false;
                                    pageIndex++;
                                    // With 20 rows, lastItemPosition becomes 20 and the null
                                    // placeholder is appended at index 20.
                                    lastItemPosition = adapter.getItemCount();
                                    newsItems.add(null);
                                    // Posted because RecyclerView rejects adapter notifications
                                    // made while it is dispatching a scroll callback.
                                    recyclerView.post(new Runnable() {
                                        public void run() {
                                            adapter.notifyItemInserted(lastItemPosition);
                                            recyclerView.scrollToPosition(lastItemPosition);
                                        }
                                    });
                                    // Requests the page that pageIndex was just raised to.
                                    fetchNews();

                                } else {
                                    hideLoadingMore();
                                }
                            }
                        }
                    }
                }
            }
        });

        //on refresh listner
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                // Without a network the spinner is stopped at once; the posted runnable checks the
                // network again before loading.
                if (!UtilAzrBalbina.isNetworkAvailable(getActivity())) {
                    swipeRefresh.setRefreshing(false);
                    hideLoadingMore();
                }

                // The Handler is created on the main thread, so the reload runs there after this
                // callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        if (UtilAzrBalbina.isNetworkAvailable(getActivity())) {

                            // A later page still in flight is cancelled, so its answer is not
                            // taken for the first page.
                            if (newsCall != null) newsCall.cancel();
                            pageIndex = 0;
                            // Keeps the scroll listener from asking for a page until page 0
                            // answers and the callback sets this again.
                            canLoadMore = false;
                            fetchNews();
                        } else
                            hideLoadingMore();
                    }

                });
            }
        });

        // First load; its progress shows in the full-screen loader rather than the swipe spinner.
        refresh();
        // A tap on the error screen retries through onClick.
        errorView.setOnClickListener(this);

    }

    /**
     * Loads page 0 behind the full-screen loader and hides the list until the callback shows it
     * again; without a network it shows the no-connection screen instead.
     */
    public final void refresh() {
        if (UtilAzrBalbina.isNetworkAvailable(getActivity())) {
            hideErrorView();
            loaderView.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);

            pageIndex = 0;
            fetchNews();

        } else showErrorState(1);

    }

    /**
     * Starts an asynchronous request for the current page; the callback decides between replacing
     * and appending by reading pageIndex when the answer arrives.
     */
    public final void fetchNews() {
        if (pageIndex == 0) {
            Random rand = new Random();
            // nextInt(900000000) gives 0 to 899999999, so the seed falls between -100000000 and
            // 799999999.
            requestSeed = rand.nextInt(900000000) - 100000000;
        }

        // Stored in newsCall before enqueue, so a cancel from onDestroy or a refresh reaches this
        // request.
        newsCall = NewCntBaker.getClient().create(APIsAzrBaikal.class).getNewsList(userId, userToken, pageIndex, requestSeed);
        newsCall.enqueue(new Callback<DataNewsMaker>() {

            @Override
            public void onFailure(Call<DataNewsMaker> call, Throwable t) {
                // A cancelled call comes from onDestroy or a refresh; touching the views then is
                // skipped.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if ((pageIndex) > 0) {
                        hideLoadingMore();
                        // The page is asked for again on the next scroll to the end.
                        pageIndex--;
                        canLoadMore = true;
                        // Removes the null placeholder that the scroll listener appended at
                        // lastItemPosition.
                        newsItems.remove(lastItemPosition);
                        adapter.notifyItemRemoved(lastItemPosition);
                        recyclerView.scrollToPosition(lastItemPosition);
                    } else {
                        // A failed first page shows the "Something went wrong" screen.
                        showErrorState(2);
                    }
                    if (loaderView != null) {
                        loaderView.setVisibility(View.GONE);
                    }
                    // Shows the list again after refresh hid it, and stops any swipe spinner.
                    swipeRefresh.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call<DataNewsMaker> call, Response<DataNewsMaker> response) {

                try {
                    // On page 0 the list is cleared before the body is checked, so a failed first
                    // page leaves an empty list behind the error screen.
                    if ((pageIndex) == 0) {
                        loaderView.setVisibility(View.GONE);
                        newsItems.clear();
                        adapter.notifyDataSetChanged();
                    }


                    // An HTTP error status is handled like a network failure: a later page is
                    // rolled back, and page 0 shows the error screen.
                    if (!response.isSuccessful()) {

                        if ((pageIndex) > 0) {
                            hideLoadingMore();
                            pageIndex--;
                            canLoadMore = true;
                            newsItems.remove(lastItemPosition);
                            adapter.notifyItemRemoved(lastItemPosition);
                            recyclerView.scrollToPosition(lastItemPosition);
                        } else {
                            showErrorState(2);
                        }
                    } else {

                    // msgcode 100 only shows the server message, 1 carries rows, 0 means there are
                    // none, and other codes change nothing. A null body throws here and ends up in
                    // the catch block below.
                    switch (response.body().getMsgcode())
                    {
                        case 100:
                            UtilAzrBalbina.showToastShort(response.body().getMessage(),getActivity());
                            break;

                        case 1:
                            //load data

                            if (response.body().getNewsList().size() > 0) {

                                for (int i = 0; i < response.body().getNewsList().size(); i++) {
                                    {
                                        // Each row is rebuilt from its id, quote and author, with
                                        // UtilAzrBalbina.getRandomUserProfle() as the fourth
                                        // value.
                                        newsItems.add(new DataNewsMaker.NewsList(response.body().getNewsList().get(i).getData_id(), response.body().getNewsList().get(i).getQuotes(),response.body().getNewsList().get(i).getAuthor(), UtilAzrBalbina.getRandomUserProfle()));
                                    }

                                }

                                if ((pageIndex) == 0) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Example: 20 rows plus the placeholder at 20, and 10 new rows
                                    // land at 21 to 30. Removing index 20 shifts them to 20 to 29,
                                    // which matches the removal and the range insert of 10 at 20.
                                    newsItems.remove(lastItemPosition);
                                    adapter.notifyItemRemoved(lastItemPosition);
                                    adapter.notifyItemRangeInserted(lastItemPosition, response.body().getNewsList().size());
                                    recyclerView.scrollToPosition(lastItemPosition);
                                }

                                canLoadMore = true;
                            } else {
                                // An empty page 0 leaves newsItems empty after the clear above, so
                                // the "No data" screen shows. A later page still holds its
                                // placeholder, which is removed, and paging stops.
                                if (newsItems.size() == 0) {
                                    showErrorState(3);
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = false;
                                    newsItems.remove(lastItemPosition);
                                    adapter.notifyItemRemoved(lastItemPosition);
                                    recyclerView.scrollToPosition(lastItemPosition);
                                }
                            }
                            break;
                        case 0:
                            //no data
                            if ((pageIndex) > 0) {

                                canLoadMore = false;
                                newsItems.remove(lastItemPosition);
                                adapter.notifyItemRemoved(lastItemPosition);
                                recyclerView.scrollToPosition(lastItemPosition);
                                hideErrorView();
                            }
                            else{
                                canLoadMore = true;
                                showErrorState(3);
                            }
                            // The server message is shown as a toast in both branches.
                            UtilAzrBalbina.showToastShort(""+response.body().getMessage(),getActivity());
                            break;

                        default:
                            break;
                    }
                    }



                } catch (Exception e) {

                    // Any exception raised while handling the answer, including a null body,
                    // removes the placeholder on a later page or shows the error screen on page 0.
                    if ((pageIndex) > 0) {
                        hideLoadingMore();
                        newsItems.remove(lastItemPosition);
                        adapter.notifyItemRemoved(lastItemPosition);
                        recyclerView.scrollToPosition(lastItemPosition);
                    } else {
                        showErrorState(2);
                    }
                    e.printStackTrace();
                }
                        // Runs after every answer, whether it succeeded or not, so the list
                        // becomes visible again and the spinner stops.
                        swipeRefresh.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);


            }
        });
    }

    public final void hideLoadingMore() {
    }

    /**
     * LinearLayoutManager that prints an IndexOutOfBoundsException raised during layout and
     * returns, instead of letting it crash the app.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_recykjcle_swiper, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Cancelling makes onFailure see isCanceled and skip its view updates after the fragment
        // is gone.
        if (newsCall != null) {
            newsCall.cancel();
        }
        super.onDestroy();
    }

    public final void hideErrorView() {
        errorView.setVisibility(View.GONE);

    }

    /**
     * Type 1 shows no connection, 2 a failure and 3 no data, all with the same image. Any other
     * value keeps the previous header and image but still shows the view with the retry text.
     */
    public final void showErrorState(int type) {
        retryText.setText("Tap to retry");
        switch (type) {
            case 1:
                headerText.setText("No Internet Connection");
                errorImage.setImageResource(R.drawable.imtyeonardo_haji);
                break;

            case 2:

                headerText.setText("Something went wrong !");
                errorImage.setImageResource(R.drawable.imtyeonardo_haji);

                break;

            case 3:
                headerText.setText("No data Found !");
                errorImage.setImageResource(R.drawable.imtyeonardo_haji);
                break;

        }

        errorView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The error view is the only view this fragment registers with this listener.
        switch (v.getId()) {
            case R.id.relative_error:
                refresh();
                break;
        }
    }
}
