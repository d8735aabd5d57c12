/*
 * Robolectric tests that lay out a WhatsApp status folder under the emulated external storage,
 * serve it through StorageDocsProvider under the external-storage documents authority, and then
 * drive StatusActivity and the viewer and player screens it starts. setUp builds the files, the
 * provider, a primary storage volume and an installed WhatsApp package before each test. The
 * helpers chain: open launches the activity, pick goes on to press allow-access and answer the
 * folder picker, openGranted stores the grant in shared preferences before opening, and shown, row
 * and click wait for or settle the UI between steps. The preference key app_wa_path and the
 * savedDir folder are the state the assertions read back.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WhatsAppsavedStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;

/**
 * The status saver as the downloader tab's WhatsApp card opens it, on a device whose storage
 * provider serves a WhatsApp status folder holding an image and a video.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
    /**
     * Percent-encoded tree URI whose document id is primary: followed by the status folder path
     * that setUp creates; pick expects the picker's initial URI to be this string with /tree/
     * turned into /document/, and a granted activity stores exactly this string.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    /**
     * Body of the a.jpg status; its bytes carry no meaning and serve only for byte-for-byte checks
     * of saved copies.
     */
    static final byte[] IMAGE = {1, 2, 3};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder under the external storage root where saved statuses are expected; set in setUp and
     * read back by the save and delete tests.
     */
    File savedDir;

    /**
     * The device's external-storage documents provider: document and child-document URIs over the
     * folders they name (a plain ContentProvider, as Robolectric's resolver uses the query form
     * that DocumentsProvider refuses).
     */
    public static class StorageDocsProvider extends ContentProvider {
        /**
         * Maps a document or child URI onto a real file: the document id loses its primary: prefix
         * and is resolved under the external storage directory, with name appended as a child when
         * given. For example, id primary:Android/media/x with name a.jpg gives
         * <root>/Android/media/x/a.jpg, while a null name gives whatever the id itself names.
         */
        static File file(Uri uri, String name) {
            String id = DocumentsContract.getDocumentId(uri).substring("primary:".length());
            return new File(Environment.getExternalStorageDirectory(), name == null ? id : id + "/" + name);
        }

        /**
         * Takes the type from the file name's extension, so a.jpg and b.mp4 get image and video
         * types, while names whose extension the map does not know, such as .nomedia, get null.
         */
        static String mime(File f) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(f.getName()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI whose path ends in /children lists every entry of the folder, .nomedia
            // included; any other URI goes through the loop once with a null name and so describes
            // the document itself.
            String[] names = uri.getPath().endsWith("/children") ? file(uri, null).list() : new String[]{null};
            for (String name : names) {
                File f = file(uri, name);
                // Each child's id is its parent's id plus /name, so a URI built from it resolves
                // back to the same file through file(); MatrixCursor drops any of these four
                // columns that the caller's projection did not ask for.
                cursor.newRow().add("document_id", DocumentsContract.getDocumentId(uri) + (name == null ? "" : "/" + name))
                        .add("_display_name", f.getName()).add("_size", f.length()).add("mime_type", mime(f));
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return mime(file(uri, null));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every open is read-only whatever mode is asked for.
            return ParcelFileDescriptor.open(file(uri, null), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes through the resolver change nothing: insert gives no URI, and delete and
            // update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        File root = Environment.getExternalStorageDirectory();
        AppTestSupport.deviceStorage();
        File statuses = new File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // The folder holds exactly one image and one video next to the empty .nomedia file, which
        // the listing test expects to be left off both tabs.
        Files.write(new File(statuses, "a.jpg").toPath(), IMAGE);
        Files.write(new File(statuses, "b.mp4").toPath(), AppTestSupport.SAMPLE);
        Files.write(new File(statuses, ".nomedia").toPath(), new byte[0]);
        savedDir = new File(root, "Download/SocialVideos/SocialStatus");

        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        // Registers the provider under the same authority as TREE, so resolver calls on status
        // URIs reach StorageDocsProvider.
        Robolectric.buildContentProvider(StorageDocsProvider.class).create(info);
        // Adds a mounted, primary, emulated volume with id primary, rooted at the same directory
        // the files were written under.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                root, "Internal storage", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installs a package named com.whatsapp, so a package lookup for WhatsApp finds it.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
    }

    ActivityController<StatusActivity> open() {
        // setup() runs the activity through create, start and resume, launched with the intent
        // AppTestSupport builds for the downloader tab's WhatsApp card.
        return Robolectric.buildActivity(StatusActivity.class, AppTestSupport.fromDownloaderTab(R.id.cv_whatsapp_status_downloadre)).setup();
    }

    /** Opened after the folder was granted once, so its pages are built. */
    StatusActivity openGranted() {
        // Stores the same value a successful pick writes, as the first test checks; apply()
        // updates the in-memory preferences at once, so the activity created next reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("app_wa_path", TREE).apply();
        return shown(open());
    }

    static StatusActivity shown(ActivityController<StatusActivity> controller) {
        // The images page is ready only once the fragment field is set and its view has been
        // created; a fragment can exist before its view does, so both are checked.
        AppTestSupport.waitFor(() -> controller.get().imagesFragment != null && controller.get().imagesFragment.getView() != null);
        return controller.get();
    }

    static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.appRecyclerview);
        // getChildAt counts attached rows in layout order, so position matches the adapter
        // position only while the list has not been scrolled.
        AppTestSupport.waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as adapter updates, toasts
        // or dialogs, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Allow access, then the picker answers with the given folder. */
    ActivityController<StatusActivity> pick(String tree) {
        ActivityController<StatusActivity> controller = open();
        StatusActivity activity = controller.get();
        click(activity.findViewById(R.id.allow_access));
        // The allow-access button must start the folder picker for a result; taking it off the
        // shadow's queue lets the answer be sent back to that request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(TREE.replace("/tree/", "/document/"), picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        // Answers with RESULT_OK and the given tree as data, as a picker does after a choice; the
        // idle after it lets the activity finish handling the result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void allowAccessGrantsTheStatusFolderAndListsImagesAndVideosOnTheirTabs() {
        StatusActivity activity = shown(pick(TREE));
        assertEquals(TREE, PreferenceManager.getDefaultSharedPreferences(app).getString("app_wa_path", ""));
        assertEquals(View.GONE, activity.findViewById(R.id.relative_permission).getVisibility());
        // The provider lists .nomedia too, yet each tab holds exactly its one matching file.
        assertEquals(1, activity.imagesFragment.files.size());
        assertEquals("a.jpg", activity.imagesFragment.files.get(0).getFileName());
        assertEquals(1, activity.videosFragment.files.size());
        assertEquals("b.mp4", activity.videosFragment.files.get(0).getFileName());
        // An image row hides the video marker; the video row below expects it shown.
        assertEquals(View.GONE, row(activity.imagesFragment.getView(), 0).findViewById(R.id.imgVideo).getVisibility());

        click(activity.findViewById(R.id.realtiveTab2));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPagerSub)).getCurrentItem());
        View videoRow = row(activity.videosFragment.getView(), 0);
        assertEquals(View.VISIBLE, videoRow.findViewById(R.id.imgVideo).getVisibility());
        click(videoRow.findViewById(R.id.imgVideo_share));
        // The started intent is a chooser, and the share intent sits in its EXTRA_INTENT extra,
        // carrying the status's own URI string as the stream.
        Intent share = AppTestSupport.nextStarted(shadowOf(app)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(activity.videosFragment.files.get(0).getFileUri(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void aWrongFolderIsRefused() {
        StatusActivity activity = pick("content://com.android.externalstorage.documents/tree/primary%3ADCIM").get();
        // A tree outside the status folder gives this toast, leaves app_wa_path unset (read here
        // with an empty default) and keeps the permission panel on screen.
        assertEquals("Invalid Path Selection. Please try later", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("app_wa_path", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_permission).getVisibility());
    }

    /** Deletes the Saved page's first row through its dialog. */
    static void deleteFirst(WhatsAppsavedStatus saved) {
        // The delete icon opens an AlertDialog whose positive button confirms; click idles the
        // looper after each step, so the dialog exists before its button is fetched.
        click(row(saved.getView(), 0).findViewById(R.id.imgVideo_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void savedStatusesAreOnTheSavedTabWhereTheyOpenAndAreDeleted() throws Exception {
        // A second image gives two rows on the images page, so two downloads can be tapped.
        Files.write(new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/c.jpg").toPath(), IMAGE);
        StatusActivity activity = openGranted();
        click(row(activity.imagesFragment.getView(), 0).findViewById(R.id.txt_download));
        click(row(activity.imagesFragment.getView(), 1).findViewById(R.id.txt_download));
        // Toast text is matched exactly, including its capital S.
        assertEquals("Status Saved", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(savedDir, "a.jpg").toPath()));
        assertEquals(View.GONE, row(activity.imagesFragment.getView(), 0).findViewById(R.id.txt_download).getVisibility());

        click(activity.findViewById(R.id.realtiveTab3));
        WhatsAppsavedStatus saved = activity.savedFragment;
        // The test waits until the Saved page holds both copies before reading its rows.
        AppTestSupport.waitFor(() -> saved.models.size() == 2);
        assertEquals(View.VISIBLE, row(saved.getView(), 0).findViewById(R.id.relative_downloaded).getVisibility());
        deleteFirst(saved);
        // The remaining model's file URI is used below as a plain file path, through new
        // File(left), for the byte comparison.
        String left = saved.models.get(0).getFileUri();
        click(row(saved.getView(), 0));
        Intent open = AppTestSupport.nextStarted(shadowOf(app));
        assertEquals(left, open.getStringExtra("file_uri"));
        // The viewer is built from the intent the row started; its share button starts a chooser
        // whose inner intent holds the stream URI.
        click(Robolectric.buildActivity(ImgViewerActivity.class, open).setup().get().shareButton);
        Uri stream = AppTestSupport.nextStarted(shadowOf(app)).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(stream)) {
            // Reading that stream through the content resolver must give the same bytes as the
            // saved file on disk.
            assertArrayEquals(Files.readAllBytes(new File(left).toPath()), in.readAllBytes());
        }
        deleteFirst(saved);
        // Deleting the last copy gives this toast, trailing space included, empties savedDir and
        // the model list, and swaps the list for the error panel with its message.
        assertEquals("Status Deleted ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedDir.list().length);
        assertEquals(0, saved.models.size());
        assertEquals(View.VISIBLE, saved.getView().findViewById(R.id.relative_error).getVisibility());
        assertEquals("No status found", ((TextView) saved.getView().findViewById(R.id.txtHeadetText)).getText().toString());
    }

    @Test
    public void rowsScrolledInAfterASavedOneStillOfferTheirDownload() throws Exception {
        // Twenty more images plus a.jpg give 21 rows, enough to scroll off screen and make the
        // RecyclerView reuse row views.
        for (int i = 0; i < 20; i++) {
            Files.write(new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/s" + i + ".jpg").toPath(), IMAGE);
        }
        View page = openGranted().imagesFragment.getView();
        click(row(page, 0).findViewById(R.id.txt_download));
        RecyclerView list = page.findViewById(R.id.appRecyclerview);
        // the saved row scrolls off, and its view comes back for unsaved ones
        for (int step = 0; step < 10; step++) {
            // Ten steps of 200 pixels; after each, every attached row, including any bound into
            // the saved row's reused view, must show its download button.
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.txt_download).getVisibility());
            }
        }
    }

    @Test
    public void theViewerSavesAStatusImage() throws Exception {
        click(row(openGranted().imagesFragment.getView(), 0));
        // Tapping an image row starts ImgViewerActivity, built here from that started intent.
        ImgViewerActivity viewer = Robolectric.buildActivity(ImgViewerActivity.class, AppTestSupport.nextStarted(shadowOf(app))).setup().get();
        assertEquals(View.VISIBLE, viewer.saveLayout.getVisibility());
        click(viewer.saveButton);
        // The viewer saves under the same file name into savedDir, then hides its save layout.
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(savedDir, "a.jpg").toPath()));
        assertEquals(View.GONE, viewer.saveLayout.getVisibility());
        click(viewer.backButton);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void thePlayerOpensAStatusVideoAndSavesACopy() throws Exception {
        StatusActivity activity = openGranted();
        click(activity.findViewById(R.id.realtiveTab2));
        click(row(activity.videosFragment.getView(), 0));
        VidPlayerActivity player = Robolectric.buildActivity(VidPlayerActivity.class, AppTestSupport.nextStarted(shadowOf(app))).setup().get();
        // The player's VideoView gets the status's file URI string, and its name text shows the
        // file name.
        assertEquals(activity.videosFragment.files.get(0).getFileUri(), shadowOf(player.videoView).getVideoURIString());
        assertEquals("b.mp4", player.videoNameText.getText().toString());
        click(player.saveLayout);
        // This screen's toast is matched with a lower-case s, unlike the one the list page shows.
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(AppTestSupport.SAMPLE, Files.readAllBytes(new File(savedDir, "b.mp4").toPath()));
        assertEquals(View.GONE, player.saveLayout.getVisibility());

        // the rotation button's first tap hands rotation back to the user's setting
        click(player.rotationButton);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_USER, player.getRequestedOrientation());
        // a screenshot is shown
        ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(activity.videosFragment.files.get(0).getFileUri()), 0,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        click(player.screenshotButton);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
