/*
 * Runs a tabbed WebView browser whose tabs form a stack. openLink pushes a new Tab and loads it,
 * currentTab is always the last entry, and Back first goes back in the top tab's history, then
 * pops and destroys that tab. WebClient and ChromeClient forward only the current tab's page
 * start, finish and title events to notifyUrlChanged and notifyTabChanged. Every loaded resource
 * goes to resourceUrlChecking and checkDownloadBtn, which sets the top tab's videoUrl when the URL
 * passes the VidMakerApp filter lists. The download button sends that URL to Utils.checkVideoLink,
 * and onParseResponse stores the returned links in linksByUrl before opening ActivityVidLink with
 * the key; history and bookmark screens return addresses through onActivityResult.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.jaltazo.videomaster.videocreator.selnetro.appUtils.PersistentDataManager;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Tab_Change_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Url_Change_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Vid_API_Parse_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.WebviewLink_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.listeners.AddBookmarkClickListener;
import app.listeners.SharePageClickListener;
import app.listeners.BrowserUiPostRunnable;
import app.listeners.CancelAuthClickListener;
import app.listeners.HistoryOpenClickListener;
import app.listeners.BookmarksOpenClickListener;
import app.listeners.DownloadStartListener;
import app.listeners.EnterKeyListener;
import app.listeners.HelpOpenClickListener;
import app.listeners.HistoryAddRunnable;
import app.listeners.InitFiltersRunnable;
import app.listeners.PageLoadRunnable;
import app.listeners.SearchCommitBridge;
import app.listeners.SearchSuggestionTouchListener;
import app.listeners.SslCancelListener;
import app.listeners.SslProceedListener;
import app.listeners.SuggestionClickListener;
import app.listeners.WebLongPressListener;

/**
 * In-app browser. {@link #linksByUrl} hands the links found for a page to the quality screen, keyed by the
 * page's URL. Tabs stack: a link opened in a new tab goes on top, Back leaves it. A page or a
 * resource it loads that the filter lists take for a video shows the download button.
 */
public class MainBrowserAppActivity extends AppAdvertUtil implements View.OnClickListener, Tab_Change_Listen, Url_Change_Listen, WebviewLink_Listen, Vid_API_Parse_Listen {
    /**
     * Static, so ActivityVidLink can look links up by key without passing them in an extra; its
     * entries last only as long as the process.
     */
    public static final Map<String, CopyOnWriteArrayList<VidLinkPojo.VideoLinks>> linksByUrl = new HashMap<>();

    public AutoCompleteTextView addressBar;
    public View homeLayout;
    public View downloadLayout;
    public View downloadButton;
    public View backButton;
    public View forwardButton;
    public FrameLayout webContainer;
    public Dialog actionSheet;
    public Dialog menuDialog;
    public PersistentDataManager historyDb;
    /**
     * Never empty after onCreate: onBackPressed pops only while more than one tab remains, and
     * currentTab reads the last entry.
     */
    public final List<Tab> tabs = new ArrayList<>();
    /**
     * pendingUrl and pendingTitle must be set before the storage permission is granted, because
     * startDownloadAfterPermission reads them then.
     */
    public String pendingUrl;
    public String pendingTitle;
    /**
     * A grant starts the pending download; a denial does nothing.
     */
    public final PermissionListener storagePermissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            startDownloadAfterPermission();
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
        }
    };

    /** One browser tab: its view, the page it shows and the video found on that page. */
    public static class Tab {
        public WebView webView;
        public String url = "about:blank";
        public String title = "";
        /**
         * Null until checkDownloadBtn finds a video, and reset to null when a new page starts
         * loading in the tab.
         */
        public String videoUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_browser_activity);
        historyDb = PersistentDataManager.getSQInstance(this);
        addressBar = findViewById(R.id.edtUrl);
        homeLayout = findViewById(R.id.homeLayout);
        downloadLayout = findViewById(R.id.downloadLayout);
        downloadButton = findViewById(R.id.txtDownload);
        backButton = findViewById(R.id.imgGoBack);
        forwardButton = findViewById(R.id.imgGoForward);
        webContainer = findViewById(R.id.webContainer);
        addressBar.setOnKeyListener(new EnterKeyListener(this));
        addressBar.setAdapter(new SearchAutocompleteAdapter(this, new SearchCommitBridge(this)));
        addressBar.setOnItemClickListener(new SuggestionClickListener(this));
        for (int id : new int[]{R.id.imgReload, R.id.imgMenu, R.id.imgGoBack, R.id.imgGoForward, R.id.imgHome, R.id.imgBookmark, R.id.txtDownload}) {
            findViewById(id).setOnClickListener(this);
        }
        menuDialog = new Dialog(this);
        menuDialog.setContentView(R.layout.browser_menu);
        menuDialog.findViewById(R.id.txtMenuHistory).setOnClickListener(new HistoryOpenClickListener(this));
        menuDialog.findViewById(R.id.txtMenuBookmarks).setOnClickListener(new BookmarksOpenClickListener(this));
        menuDialog.findViewById(R.id.txtMenuHelp).setOnClickListener(new HelpOpenClickListener(this));
        actionSheet = new BottomSheetDialog(this);
        actionSheet.setContentView(R.layout.browser_sheet);
        actionSheet.findViewById(R.id.txtAddBookmark).setOnClickListener(new AddBookmarkClickListener(this));
        actionSheet.findViewById(R.id.txtSharePage).setOnClickListener(new SharePageClickListener(this));
        String address = getIntent().getStringExtra("_webadd");
        // Only a "_type" of "web" together with a non-null "_webadd" opens that address. Otherwise
        // the first tab starts on about:blank, which shows the home layout.
        openLink("web".equals(getIntent().getStringExtra("_type")) && address != null ? address : "about:blank");
        smallAdLoads(true);
    }

    public Tab currentTab() {
        // Throws IndexOutOfBoundsException if tabs is empty, so nothing may call it before the
        // first openLink.
        return tabs.get(tabs.size() - 1);
    }

    public WebView getCurrentWebView() {
        return currentTab().webView;
    }

    /** Opens the URL in a new tab on top of the others. */
    public void openLink(String url) {
        Tab tab = new Tab();
        // Each tab has its own WebView and clients. The clients compare the reporting view with
        // getCurrentWebView, so page events from tabs below the top are dropped.
        tab.webView = new WebView(this);
        WebSettings settings = tab.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        tab.webView.setWebViewClient(new WebClient(this));
        tab.webView.setWebChromeClient(new ChromeClient(this));
        tab.webView.setDownloadListener(new DownloadStartListener(this));
        tab.webView.setOnLongClickListener(new WebLongPressListener(this));
        tab.url = url;
        tabs.add(tab);
        // The view is attached and the bars are set from tab.url before the load starts.
        showTab();
        tab.webView.loadUrl(url);
    }

    /** Puts the top tab's view on screen and its page state in the bars. */
    public void showTab() {
        // Only the top tab's view is attached; the others stay alive in tabs but off screen.
        webContainer.removeAllViews();
        webContainer.addView(currentTab().webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // about:blank acts as the home page, and for it the home layout shows over the empty view.
        homeLayout.setVisibility(currentTab().url.equals("about:blank") ? View.VISIBLE : View.GONE);
        new PageLoadRunnable(this, currentTab().url).run();
    }

    public void performSearch(String text) {
        performSearch(text, getCurrentWebView());
    }

    /** Loads an address as typed, or searches the web for any other text. */
    public void performSearch(String text, WebView webView) {
        String query = text.trim();
        if (query.isEmpty()) return;
        if (query.contains("://") || query.startsWith("about:")) {
            webView.loadUrl(query);
        } else if (Patterns.WEB_URL.matcher(query).matches()) {
            webView.loadUrl("https://" + query);
        } else {
            webView.loadUrl("https://www.google.com/search?q=" + Uri.encode(query));
        }
    }

    public void reloadPage() {
        getCurrentWebView().reload();
    }

    /** Updates the address bar, the back/forward buttons and the download button. */
    public void refreshToolbar() {
        Tab tab = currentTab();
        // Skipped while the address bar has focus, so typed text isn't overwritten. The false
        // argument stops AutoCompleteTextView from filtering for the new text, and about:blank
        // shows as an empty bar.
        if (!addressBar.hasFocus()) addressBar.setText(tab.url.equals("about:blank") ? "" : tab.url, false);
        backButton.setEnabled(tab.webView.canGoBack());
        forwardButton.setEnabled(tab.webView.canGoForward());
        downloadButton.setVisibility(tab.videoUrl != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the download button when the URL, loaded by the page tabUrl, is a video by the filter
     * lists: no unwanted part and a match of one video pattern.
     */
    public void checkDownloadBtn(String url, String tabUrl) {
        // While either list is null, no URL is marked.
        if (VidMakerApp.unwantedList == null || VidMakerApp.regexerList == null) return;
        // A URL containing any unwanted part is rejected, even if a pattern would match it.
        for (String part : VidMakerApp.unwantedList) {
            if (url.contains(part)) return;
        }
        for (String pattern : VidMakerApp.regexerList) {
            if (url.matches(pattern)) {
                // Marks the tab that is on top at the time of the check.
                currentTab().videoUrl = url;
                downloadButton.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void resourceUrlChecking(WebView webView, String link) {
        // Resource loads from tabs below the top are ignored.
        if (webView == getCurrentWebView()) checkDownloadBtn(link, currentTab().url);
    }

    /** Type 0: a page starts loading; 1: it has loaded, and is recorded in the history. */
    @Override
    public void notifyUrlChanged(String url, int type, boolean showAd, String currTabtitle) {
        Tab tab = currentTab();
        // Both start and finish overwrite the stored URL, so after a redirect the tab holds the
        // last URL reported.
        tab.url = url;
        if (type == 0) {
            // Clearing the old page's video before refreshToolbar hides the download button until
            // a resource of the new page matches.
            tab.videoUrl = null;
            if (!url.equals("about:blank")) homeLayout.setVisibility(View.GONE);
            refreshToolbar();
            return;
        }
        // The finished-page update is posted to the UI thread, and history recording runs on a
        // thread of its own.
        runOnUiThread(new PageLoadRunnable(this, url));
        // Both http and https pages pass this prefix test; about:blank does not and is never
        // recorded.
        if (url.startsWith("http")) {
            new Thread(new HistoryAddRunnable(this, url, currTabtitle, tab.webView.getFavicon())).start();
        }
    }

    @Override
    public void notifyTabChanged(String tabName, String url) {
        currentTab().title = tabName;
    }

    /** 11 bookmarks the page, 707 shares it, 22 opens the history, 44 the bookmarks. */
    public void handleMenuAction(int code) {
        Tab tab = currentTab();
        // Only web pages are bookmarked; code 11 on about:blank does nothing and shows no message.
        if (code == 11 && tab.url.startsWith("http")) {
            historyDb.AddFavorite(tab.url, tab.webView.getTitle(), tab.webView.getFavicon());
            Utils.showToastMsg(getString(R.string.bookmark_added), this, false);
        } else if (code == 707) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tab.url);
            startActivity(Intent.createChooser(share, getString(R.string.share_url)));
        } else if (code == 22) {
            // Request codes 22 and 44 repeat the menu codes. onActivityResult does not check them
            // and reads only the extras.
            startActivityForResult(new Intent(this, BrowserHistoryActivity.class), 22);
        } else if (code == 44) {
            startActivityForResult(new Intent(this, BowserBookmarkActivity.class), 44);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        // "open_url" loads in the current tab and "new_open_url" in a new tab; if both are set,
        // "open_url" wins.
        if (data.getStringExtra("open_url") != null) {
            performSearch(data.getStringExtra("open_url"));
        } else if (data.getStringExtra("new_open_url") != null) {
            openLink(data.getStringExtra("new_open_url"));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgReload) {
            reloadPage();
        } else if (id == R.id.imgMenu) {
            menuDialog.show();
        } else if (id == R.id.imgBookmark) {
            actionSheet.show();
        } else if (id == R.id.imgGoBack) {
            getCurrentWebView().goBack();
        } else if (id == R.id.imgGoForward) {
            getCurrentWebView().goForward();
        } else if (id == R.id.imgHome) {
            getCurrentWebView().loadUrl("about:blank");
        } else if (id == R.id.txtDownload) {
            downloadVideo();
        }
    }

    /** Checks the video found on the page; its qualities open on the quality screen. */
    public void downloadVideo() {
        // A null videoUrl is passed when no video was found on the page; the download button is
        // shown whenever videoUrl is set.
        Utils.checkVideoLink(this, currentTab().videoUrl, currentTab().title, "manual", this);
    }

    /** The checked video's links are handed to the quality screen under the first link's URL. */
    @Override
    public void onParseResponse(int code, VidLinkPojo response, ArrayList<VidLinkPojo.VideoLinks> readyLinks, String method) {
        // Code 1 with a non-null response takes the parsed links; any other case falls back to
        // readyLinks.
        List<VidLinkPojo.VideoLinks> links = code == 1 && response != null ? response.getLinksLists() : readyLinks;
        if (links == null || links.isEmpty()) {
            Utils.showToastMsg(getString(R.string.no_video_found), this, false);
            return;
        }
        // The first link's URL is the key that ActivityVidLink receives as "d_url" and looks up.
        // An earlier entry under the same key is replaced.
        String key = links.get(0).getN_link_url();
        linksByUrl.put(key, new CopyOnWriteArrayList<>(links));
        // The quality screen opens from the interstitial's callback whatever id and result it
        // reports, and runOnUiThread keeps startActivity on the UI thread.
        VidMakerApp.getInstance().showInterstitial(this, 43, (id, result) -> runOnUiThread(() -> startActivity(new Intent(this, ActivityVidLink.class)
                .putExtra("d_url", key).putExtra("d_title", links.get(0).getN_link_title()))));
    }

    /** Hands the file the page offered (pendingUrl, pendingTitle) to the download manager. */
    public void startDownloadAfterPermission() {
        // pendingTitle becomes the file name inside the app's external Downloads folder. It must
        // be non-null, since File(parent, null) throws NullPointerException.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), pendingTitle);
        Pump.download(pendingUrl, file.getPath(), VidMakerApp.getInstance().downloadExecutor);
        Utils.showToastMsg(getString(R.string.download_started), this, false);
    }

    /** Fills the filter lists off the main thread, then reloads the page so it is checked again. */
    public void handleWorkUpdate() {
        // Both runnables run on the calling thread, through run() rather than a new Thread: the
        // filter one first, then the UI one.
        new InitFiltersRunnable(this).run();
        new BrowserUiPostRunnable(this).run();
    }

    @Override
    public void onBackPressed() {
        // Back goes first through the top tab's history, then closes the top tab. Only with one
        // tab left and no history does the activity handle Back itself.
        if (getCurrentWebView().canGoBack()) {
            getCurrentWebView().goBack();
        } else if (tabs.size() > 1) {
            // The removed tab's WebView is destroyed to free it; showTab then attaches the tab
            // beneath.
            tabs.remove(tabs.size() - 1).webView.destroy();
            showTab();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Every tab's WebView is destroyed, not just the one on screen.
        for (Tab tab : tabs) tab.webView.destroy();
        destroyResads();
        super.onDestroy();
    }

    /** A tab's page events, as the engine reports them, passed on to the browser. */
    public static class WebClient extends WebViewClient {
        public final MainBrowserAppActivity activity;

        public WebClient(MainBrowserAppActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Start events from a tab that isn't on top are dropped, so they can't overwrite the
            // top tab's URL or video.
            if (view == activity.getCurrentWebView()) activity.notifyUrlChanged(url, 0, false, view.getTitle());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view == activity.getCurrentWebView()) activity.notifyUrlChanged(url, 1, false, view.getTitle());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // There is no view check here; resourceUrlChecking filters by tab.
            activity.resourceUrlChecking(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The dialog can't be dismissed without a button, so the pending load waits until the
            // user picks proceed or cancel.
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Alart_Dialog)
                    .setTitle(R.string.ssl_error)
                    .setMessage(R.string.ssl_error_msg)
                    .setPositiveButton(R.string.continue_text, new SslProceedListener(handler))
                    .setNegativeButton(R.string.cancel, new SslCancelListener(handler))
                    .setCancelable(false)
                    .create();
            dialog.show();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            LinearLayout form = new LinearLayout(activity);
            form.setOrientation(LinearLayout.VERTICAL);
            EditText user = new EditText(activity);
            user.setHint(R.string.user_name);
            EditText password = new EditText(activity);
            password.setHint(R.string.password);
            // Masks the password as it is typed.
            password.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            form.addView(user);
            form.addView(password);
            // Sign-in passes the typed name and password to handler.proceed, and like the SSL
            // dialog the form can't be dismissed without a button.
            new AlertDialog.Builder(activity, R.style.Alart_Dialog)
                    .setTitle(activity.getString(R.string.sign_in) + " " + host)
                    .setView(form)
                    .setPositiveButton(R.string.sign_in, (dialog, which) -> handler.proceed(user.getText().toString(), password.getText().toString()))
                    .setNegativeButton(R.string.cancel, new CancelAuthClickListener(handler))
                    .setCancelable(false)
                    .show();
        }
    }

    /** Passes a tab's page title on to the browser. */
    public static class ChromeClient extends WebChromeClient {
        public final MainBrowserAppActivity activity;

        public ChromeClient(MainBrowserAppActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Titles from tabs below the top are ignored.
            if (view == activity.getCurrentWebView()) activity.notifyTabChanged(title, view.getUrl());
        }
    }

    /** Address-bar suggestions: the visited pages whose title or address holds the typed text. */
    public static class SearchAutocompleteAdapter extends BaseAdapter implements Filterable {
        public final Context context;
        public final OnSearchCommitListener searchCommitListener;
        /**
         * publishResults replaces this list as a whole instead of editing it, so getView always
         * reads a complete list.
         */
        public List<String> items = new ArrayList<>();

        /** Receives a suggestion committed from its row. */
        public interface OnSearchCommitListener {
        }

        public SearchAutocompleteAdapter(Context context, OnSearchCommitListener searchCommitListener) {
            this.context = context;
            this.searchCommitListener = searchCommitListener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one. The root of row_suggestion must be a
            // TextView, or the cast fails.
            TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.row_suggestion, parent, false));
            row.setText(items.get(position));
            // A new touch listener on each bind carries the current position, because a recycled
            // row may now show another item.
            row.setOnTouchListener(new SearchSuggestionTouchListener(this, position));
            return row;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence text) {
                    // Filter runs performFiltering on a worker thread, so the history query stays
                    // off the UI thread.
                    List<String> found = new ArrayList<>();
                    // A null text, as from a cleared field, gives no suggestions.
                    if (text != null) {
                        String query = text.toString().toLowerCase();
                        Cursor cursor = PersistentDataManager.getSQInstance(context).GetAllHistory();
                        while (cursor.moveToNext()) {
                            String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                            String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                            if ((url + " " + title).toLowerCase().contains(query) && !found.contains(url)) found.add(url);
                        }
                        cursor.close();
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence text, FilterResults results) {
                    // Runs on the UI thread; a null values field gives an empty list.
                    items = results.values != null ? (List<String>) results.values : new ArrayList<>();
                    notifyDataSetChanged();
                }
            };
        }
    }
}
