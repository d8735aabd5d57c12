/*
 * Tests the in-app browser without a real web engine. The Robolectric WebView only records loads,
 * so the load helper calls the activity's own WebViewClient callbacks in the order a page load
 * produces them, then runs the main looper. Each test opens the browser with or without a site
 * extra and checks one feature: site tiles, the address bar, history suggestions and search, video
 * detection, downloads offered by a page, history, and bookmarks. Several tests read the
 * activity's fields directly, such as addressBar, homeLayout and menuDialog.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.appUtils.PersistentDataManager;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import apiserver.ApiServer;

/**
 * The in-app browser: the page events come through its own WebView clients, as the engine would
 * call them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBrowserAppActivityTest {
    /**
     * In-process API server; it also serves the test page.
     */
    private ApiServer server;
    /**
     * URL of the test page on the same server.
     */
    private String page;

    @Before
    public void setUp() {
        // Drops the cached PersistentDataManager so it is created again for this test's
        // application.
        PersistentDataManager.instance = null;
        // The download manager must be running for the download tests.
        AppTestSupport.startDownloadProvider();
        server = AppTestSupport.server();
        // The base URL ends in /api/, which is replaced by the page's path.
        page = server.baseUrl().replace("/api/", "/pages/videopage.html");
    }

    /**
     * Without a site the browser opens on its home layout; with one, the _type and _webadd extras
     * make it load that address.
     */
    private MainBrowserAppActivity open(String site) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainBrowserAppActivity.class);
        if (site != null) intent.putExtra("_type", "web").putExtra("_webadd", site);
        return Robolectric.buildActivity(MainBrowserAppActivity.class, intent).setup().get();
    }

    /** The engine's events for a page load of the current tab, with the resources it fetches. */
    private static void load(MainBrowserAppActivity browser, String url, String... resources) {
        // The events go to the client the activity installed on its current tab.
        WebView web = browser.getCurrentWebView();
        web.getWebViewClient().onPageStarted(web, url, null);
        // Each resource is reported between the page's start and its finish, as during a real
        // load.
        for (String resource : resources) web.getWebViewClient().onLoadResource(web, resource);
        web.getWebViewClient().onPageFinished(web, url);
        // Runs the work the callbacks posted to the main thread before the test checks the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the row count and closes the cursor so that it is not left open.
     */
    private static int count(Cursor cursor) {
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    @Test
    public void siteTileOpensBrowserOnThatSite() {
        // Builds the browser from the intent a downloader tile starts. It must load the tile's
        // site, show it in the address bar and hide the home layout.
        MainBrowserAppActivity browser = Robolectric.buildActivity(MainBrowserAppActivity.class,
                AppTestSupport.fromDownloaderTab(R.id.realtive2)).setup().get();
        assertEquals("https://www.instagram.com", shadowOf(browser.getCurrentWebView()).getLastLoadedUrl());
        assertEquals("https://www.instagram.com", browser.addressBar.getText().toString());
        assertEquals(View.GONE, browser.homeLayout.getVisibility());
    }

    @Test
    public void typedAddressLoadsThePage() {
        MainBrowserAppActivity browser = open(null);
        assertEquals(View.VISIBLE, browser.homeLayout.getVisibility());
        browser.addressBar.setText(page);
        // Enter in the address bar loads the typed URL unchanged.
        browser.addressBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(page, shadowOf(browser.getCurrentWebView()).getLastLoadedUrl());

        // The home layout hides and the download bar shows only after the page-load events arrive.
        load(browser, page);
        assertEquals(View.GONE, browser.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, browser.downloadLayout.getVisibility());
    }

    @Test
    public void searchUsesHistorySuggestionsAndWordsGoToSearch() {
        MainBrowserAppActivity browser = open(null);
        // A page visited twice is one entry, suggested once.
        PersistentDataManager.getSQInstance(browser).VerifyAndAddHistory(page, "Sample", null);
        // The same URL with a new title does not add a second entry, so the suggestion adapter
        // ends with one item.
        PersistentDataManager.getSQInstance(browser).VerifyAndAddHistory(page, "Sample video", null);
        browser.addressBar.requestFocus();
        browser.addressBar.setText("sample");
        // Suggestions arrive after the text changes, so the test waits for the adapter count.
        AppTestSupport.waitFor(() -> browser.addressBar.getAdapter().getCount() == 1);
        assertEquals(page, browser.addressBar.getAdapter().getItem(0));
        View row = browser.addressBar.getAdapter().getView(0, null, browser.webContainer);
        // A down touch on the suggestion row loads its URL and puts it in the address bar.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10000, 5, 0));
        assertEquals(page, shadowOf(browser.getCurrentWebView()).getLastLoadedUrl());
        assertEquals(page, browser.addressBar.getText().toString());

        // Words that are not a URL go to a search URL, with the space encoded as %20.
        browser.performSearch("cat videos");
        assertEquals("https://www.google.com/search?q=cat%20videos", shadowOf(browser.getCurrentWebView()).getLastLoadedUrl());
    }

    @Test
    public void videoResourceShowsDownloadButtonWhichListsItsQualities() {
        String video = AppTestSupport.host() + "/files/video/sample.mp4";
        // Supplies the media metadata, so the quality list shows 320x240.
        AppTestSupport.probeSample(video);
        MainBrowserAppActivity browser = open(page);
        load(browser, page);
        // A page with no video resource keeps the button hidden; reporting the video resource
        // shows it.
        assertEquals(View.GONE, browser.downloadButton.getVisibility());
        load(browser, page, video);
        assertEquals(View.VISIBLE, browser.downloadButton.getVisibility());

        // The button opens the quality list for the found video.
        browser.downloadButton.performClick();
        Intent next = AppTestSupport.nextStarted(shadowOf(RuntimeEnvironment.getApplication()));
        assertEquals(ActivityVidLink.class.getName(), next.getComponent().getClassName());
        ActivityVidLink qualities = Robolectric.buildActivity(ActivityVidLink.class, next).setup().get();
        assertEquals("320x240", SocialPasteLinkActivityTest.row(qualities, R.id.txtQuality).getText().toString());
    }

    @Test
    public void fileOfferedByPageIsDownloaded() {
        String video = AppTestSupport.host() + "/files/video/sample.mp4";
        MainBrowserAppActivity browser = open(page);
        // Calls the WebView's download listener as the engine would. The activity answers with a
        // confirmation dialog, and its positive button (-1) starts the download.
        shadowOf(browser.getCurrentWebView()).getDownloadListener().onDownloadStart(video, "", "", "video/mp4", 9790);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<InfoDownload> all = Pump.getAllDownloadList();
        // The newest download is the last one in the list.
        InfoDownload download = all.get(all.size() - 1);
        AppTestSupport.waitFor(download::isFinished);
        // Saved under the URL's file name, with the sample's exact bytes.
        assertTrue(download.getFilePath().endsWith("/sample.mp4"));
        assertArrayEquals(AppTestSupport.SAMPLE, AppTestSupport.read(download.getFilePath()));
    }

    @Test
    public void historyOpensVisitedPageAndClears() {
        MainBrowserAppActivity browser = open(page);
        load(browser, page);
        PersistentDataManager db = PersistentDataManager.getSQInstance(browser);
        // History is written after the page loads, so the test waits until it holds one entry.
        AppTestSupport.waitFor(() -> count(db.GetAllHistory()) == 1);
        // Moves to another page, so that loading the page from history shows up as a change of the
        // last loaded URL.
        browser.performSearch("about:blank");
        load(browser, "about:blank");

        browser.findViewById(R.id.imgMenu).performClick();
        browser.menuDialog.findViewById(R.id.txtMenuHistory).performClick();
        // History is opened for a result; the test builds that activity itself and later feeds its
        // result back by hand.
        ShadowActivity.IntentForResult request = shadowOf(browser).getNextStartedActivityForResult();
        BrowserHistoryActivity history = Robolectric.buildActivity(BrowserHistoryActivity.class, request.intent).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on an entry finishes the history screen with a result. receiveResult delivers it
        // to the browser, which then loads the chosen page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(history.isFinishing());
        shadowOf(browser).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        assertEquals(page, shadowOf(browser.getCurrentWebView()).getLastLoadedUrl());

        // A new history screen for the clear step; its delete button asks for confirmation first.
        history = Robolectric.buildActivity(BrowserHistoryActivity.class, request.intent).setup().get();
        history.findViewById(R.id.imgDelete).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All entries are gone, and the history screen shows its empty view.
        assertEquals(0, count(db.GetAllHistory()));
        assertEquals(View.VISIBLE, history.findViewById(R.id.relative_error).getVisibility());
    }

    @Test
    public void bookmarkIsAddedListedAndDeleted() {
        MainBrowserAppActivity browser = open(page);
        load(browser, page);
        // The add entry of the bookmark action sheet saves the current page.
        browser.findViewById(R.id.imgBookmark).performClick();
        browser.actionSheet.findViewById(R.id.txtAddBookmark).performClick();

        browser.findViewById(R.id.imgMenu).performClick();
        browser.menuDialog.findViewById(R.id.txtMenuBookmarks).performClick();
        // Bookmarks are opened for a result too, but only the intent is needed here.
        Intent next = shadowOf(browser).getNextStartedActivityForResult().intent;
        BowserBookmarkActivity bookmarks = Robolectric.buildActivity(BowserBookmarkActivity.class, next).setup().get();
        RecyclerView list = bookmarks.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(page, ((android.widget.TextView) row.findViewById(R.id.txtUrl)).getText().toString());

        // The row's popup menu is driven through its click listener. Item 0 deletes the bookmark,
        // which leaves the list empty and the empty view shown.
        row.findViewById(R.id.imgSettings).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.relative_error).getVisibility());
    }
}
