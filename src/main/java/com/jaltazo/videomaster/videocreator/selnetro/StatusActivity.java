/*
 * Shows a three-page status browser. On start it reads a saved document-tree URI from the default
 * shared preferences under "app_wa_path". If one is stored, StatusLoadTask splits the listed files
 * into image and video lists and builds the pager's fragments. Otherwise the allow-access button
 * asks for storage permission at API 29 and below, then openWaStatusFolder launches the system
 * folder picker with request code 710. onActivityResult checks the chosen URI against
 * Utils.fWaPath(), keeps read access to it, stores it and recreates the activity so that onCreate
 * loads again.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WaWabFragmentIndirect;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.WhatsAppsavedStatus;
import com.jaltazo.videomaster.videocreator.selnetro.model.MediaFilesCharacter;
import com.jaltazo.videomaster.videocreator.selnetro.model.RoronowaModel;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import app.listeners.StatusFirstTabClickListener;
import app.listeners.StatusSecondTabClickListener;
import app.listeners.StatusThirdTabClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bravilin.adapter.ViewpagerAdapter;

/**
 * Extends AppAdvertUtil, whose smallAdLoads and destroyResads are called after loading and on
 * destroy.
 */
public class StatusActivity extends AppAdvertUtil {

    /**
     * Filled on the background thread by StatusLoadTask and handed to the fragments in
     * onPostExecute; nothing in this class clears them, so each run of the task on the same
     * instance appends to them.
     */
    public final ArrayList<RoronowaModel> imageList = new ArrayList<>();
    public final ArrayList<RoronowaModel> videoList = new ArrayList<>();

    public static final int initialTabIndex = 0;

    /**
     * Each fragment is created at most once, on the first onPostExecute, and is reused if the task
     * runs again on the same instance.
     */
    public WaWabFragmentIndirect imagesFragment;
    public WaWabFragmentIndirect videosFragment;
    public WhatsAppsavedStatus savedFragment;

    public ImageView backButton;
    public TextView headerText;
    public RelativeLayout progressLayout;
    public ViewPager statusPager;
    public TextView firstTabText;
    public TextView secondTabText;
    public TextView thirdTabText;

    public RelativeLayout firstTabLayout;
    public RelativeLayout secondTabLayout;
    public RelativeLayout thirdTabLayout;

    public PermissionListener permissionListener;

    public RelativeLayout permissionLayout;
    public Button allowAccessButton;
    public ImageView whatsAppIcon;

    public SharedPreferences preferences;
    /**
     * Read once in onCreate; StatusLoadTask lists files from this field, not from the local of the
     * same name declared later in onCreate.
     */
    public String waPath;

    public View adHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_whatsapp_main);
        adHolder = findViewById(R.id.ad_holder);

        backButton = findViewById(R.id.imgBackPress);
        headerText = findViewById(R.id.txtHeaderName);
        headerText.setText(R.string.t_WhatsApp_Status);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        statusPager = findViewById(R.id.viewPagerSub);
        firstTabText = findViewById(R.id.txtTba1Text);
        secondTabText = findViewById(R.id.txtTba2Text);
        thirdTabText = findViewById(R.id.txtTba3Text);

        firstTabLayout = findViewById(R.id.realtiveTab1);
        secondTabLayout = findViewById(R.id.realtiveTab2);
        thirdTabLayout = findViewById(R.id.realtiveTab3);

        allowAccessButton = findViewById(R.id.allow_access);
        permissionLayout = findViewById(R.id.relative_permission);
        whatsAppIcon = findViewById(R.id.imgWaWab);
        progressLayout = findViewById(R.id.relativeProgress);
        progressLayout.setVisibility(View.GONE);
        // The preferences come from the application instance, so the stored path outlives this
        // activity and is read again after recreate().
        preferences = PreferenceManager.getDefaultSharedPreferences(VidMakerApp.getInstance());


        // Runs only after the permission library reports the storage permissions granted; the
        // picker is then opened just as on newer API levels.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                openWaStatusFolder();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };


        whatsAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The launch intent is null if the package has no launcher entry; starting it then
                // throws, and the toast in the inner catch is shown.
                Intent intent =
                        getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                try {
                    StatusActivity.this.startActivity(intent);
                } catch (Exception e) {
                    Intent fallbackIntent = getPackageManager()
                            .getLaunchIntentForPackage("com.whatsapp");
                    try {
                        StatusActivity.this.startActivity(fallbackIntent);
                    } catch (Exception ex) {
                        Utils.showToastMsg("Whatsapp is not installed", StatusActivity.this, false);
                    }
                }
            }
        });

        allowAccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Above API 29 no storage permission is requested and the flow goes straight to
                // the folder picker.
                if (Build.VERSION.SDK_INT > 29) {

                    openWaStatusFolder();

                } else {

                    // The builder shows a rationale dialog first and, on denial, a dialog with a
                    // settings button; check() starts the request and reports back to
                    // permissionListener.
                    TedPermission.create()
                            .setPermissionListener(permissionListener)
                            .setRationaleTitle("Storage Permission")
                            .setRationaleMessage("Please allow storage permission to view your status")
                            .setDeniedTitle("Permission denied")
                            .setDeniedMessage("If you reject permission,you can not use this feature\n\nPlease turn on permissions at [Setting] > [Permission]")
                            .setGotoSettingButtonText("Settings")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE).check();

                }
            }
        });

        // Replaces the header text set earlier in this method.
        headerText.setText(R.string.t_WA_Status);

        // An empty string means no folder has been picked yet, or that the last pick was
        // cancelled.
        waPath = preferences.getString("app_wa_path", "");

        firstTabLayout.setOnClickListener(new StatusFirstTabClickListener(this));
        secondTabLayout.setOnClickListener(new StatusSecondTabClickListener(this));
        thirdTabLayout.setOnClickListener(new StatusThirdTabClickListener(this));

        // Binding of ViewPager+Swipe Listener
        statusPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe has already moved the pager, so selectTab mainly restyles the tabs; its
                // setCurrentItem call targets the page already shown.
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        String waPath = preferences.getString("app_wa_path", "");

        // Any non-empty stored value is enough to start loading here; an empty one leaves the
        // views as the layout sets them until the user taps allow access.
        if (!waPath.isEmpty() || waPath.contains(Utils.fWaPath())) {
            // The task runs off the main thread; the progress layout is shown right after
            // execute() returns, before the task posts its results.
            new StatusLoadTask().execute();
            progressLayout.setVisibility(View.VISIBLE);
            statusPager.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Loads directly when a stored tree URI contains fWaPath(); otherwise opens the folder picker
     * aimed at the status folder, whose result comes back to onActivityResult with code 710.
     */
    public final void openWaStatusFolder() {

        String waPath = preferences.getString("app_wa_path", "");

        if (!waPath.isEmpty() && waPath.contains(Utils.fWaPath())) {
            new StatusLoadTask().execute();
            progressLayout.setVisibility(View.VISIBLE);
            statusPager.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);

        } else {

            // If Utils reports the package as not installed, only a toast is shown and no picker
            // opens.
            if (Utils.isAppInstalled("com.whatsapp")) {
                Intent intent;
                StorageManager sm = (StorageManager) this.getSystemService(Context.STORAGE_SERVICE);
                String statusFolder = Utils.fetchWaOrWaBPath("com.whatsapp");
                if (Build.VERSION.SDK_INT >= 29) {
                    StorageVolume volume = sm.getPrimaryStorageVolume();
                    intent = volume.createOpenDocumentTreeIntent();
                    // The volume's picker intent carries an initial URI with a /root/ segment; it
                    // is rewritten to /document/ and the folder is appended after an encoded
                    // colon, so an extra ending in /root/primary becomes /document/primary%3A
                    // followed by statusFolder.
                    String initialUri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/");
                    initialUri = initialUri + "%3A" + statusFolder;
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
                } else {
                    // Below API 29 the initial URI is built by hand on the external storage
                    // provider's primary volume, in the same document-id form.
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + statusFolder));
                }
                // The write, read, prefix and persistable URI grant flags let the tree URI
                // returned by the picker be persisted in onActivityResult.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                try {
                    // The request code must match the check in onActivityResult, or the picked URI
                    // is never stored.
                    startActivityForResult(intent, 710);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToastMsg("Unable to open the folder picker", StatusActivity.this, false);
                }
            } else {
                Utils.showToastMsg("App is not Installed", StatusActivity.this, false);
            }
        }
    }

    /**
     * Lists the direct children of the stored tree's root document. It keeps only entries judged
     * to be video, each as a MediaFilesCharacter that carries the display name twice, the size
     * string and the child document URI. Any exception, including one from an empty or unparsable
     * stored value, returns the list as built so far. The lint suppression covers reading cursor
     * columns by fixed index.
     */
    @SuppressLint("Range")
    public final ArrayList<MediaFilesCharacter> loadStatusFiles() {

        ArrayList<MediaFilesCharacter> fileList = new ArrayList<>();
        try {
            Uri treeUri = Uri.parse(preferences.getString("app_wa_path", ""));
            String root = DocumentsContract.getTreeDocumentId(treeUri);
            Uri rootUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, root);
            // The projection order fixes the indices used below: 0 is the display name, 1 the
            // document id and 2 the size.
            Cursor cursor = VidMakerApp.getInstance().getContentResolver().query(rootUri, new String[]{"_display_name", "document_id", "_size"}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(rootUri, cursor.getString(1));
                    // .nomedia entries are skipped before any type check.
                    if (cursor.getString(0).equalsIgnoreCase(".nomedia")) {
                        continue;
                    }

                    // The MIME type is taken from the document id parsed as a URI, not from
                    // fileUri built above.
                    if (Utils.getMimeType(Uri.parse(cursor.getString(1))).contains("video")) {
                        fileList.add(new MediaFilesCharacter("",
                                cursor.getString(0),
                                cursor.getString(0), cursor.getString(2),
                                "",
                                fileUri.toString(), ""));
                    }


                }
            } finally {
                // The null test lets the finally block run even when the query returned no cursor.
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return fileList;
    }

    /**
     * Indices 0, 1 and 2 match the page order Images, Videos and Saved set by the adapter. The
     * chosen tab gets white text and the select drawable, and the other two get palletBlue text
     * and the unselect drawable. Any other index leaves the styling unchanged but still moves the
     * pager.
     */
    public final void selectTab(int index) {
        if (index == 0) {
            firstTabText.setTextColor(getResources().getColor(R.color.white));
            secondTabText.setTextColor(getResources().getColor(R.color.palletBlue));
            thirdTabText.setTextColor(getResources().getColor(R.color.palletBlue));
            firstTabLayout.setBackgroundResource(R.drawable.drawable_tab_select_indirect);
            secondTabLayout.setBackgroundResource(R.drawable.drawable_tab_unselect_variation);
            thirdTabLayout.setBackgroundResource(R.drawable.drawable_tab_unselect_variation);
        } else if (index == 1) {
            firstTabText.setTextColor(getResources().getColor(R.color.palletBlue));
            secondTabText.setTextColor(getResources().getColor(R.color.white));
            thirdTabText.setTextColor(getResources().getColor(R.color.palletBlue));
            firstTabLayout.setBackgroundResource(R.drawable.drawable_tab_unselect_variation);
            secondTabLayout.setBackgroundResource(R.drawable.drawable_tab_select_indirect);
            thirdTabLayout.setBackgroundResource(R.drawable.drawable_tab_unselect_variation);
        } else if (index == 2) {
            firstTabText.setTextColor(getResources().getColor(R.color.palletBlue));
            secondTabText.setTextColor(getResources().getColor(R.color.palletBlue));
            thirdTabText.setTextColor(getResources().getColor(R.color.white));
            firstTabLayout.setBackgroundResource(R.drawable.drawable_tab_unselect_variation);
            secondTabLayout.setBackgroundResource(R.drawable.drawable_tab_unselect_variation);
            thirdTabLayout.setBackgroundResource(R.drawable.drawable_tab_select_indirect);
        }
        // Passing true makes the pager scroll smoothly to the page instead of jumping.
        statusPager.setCurrentItem(index, true);
    }

    /**
     * Listing happens in doInBackground; views are touched only in onPostExecute, which runs on
     * the main thread.
     */
    public final class StatusLoadTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... voids) {

            try {

                // Lists from the waPath field set in onCreate; an empty result returns false, but
                // onPostExecute still builds the pager.
                ArrayList<RoronowaModel> allFiles = Utils.NewListFiles(waPath);

                if (!allFiles.isEmpty()) {
                    Iterator<RoronowaModel> it;
                    // Null entries and entries without a URI are dropped. A MIME type containing
                    // "video" goes to videoList; every other type, for example "image/jpeg", goes
                    // to imageList.
                    for (it = allFiles.iterator(); ; ) {

                        if (!it.hasNext())
                            break;

                        RoronowaModel m = it.next();

                        if (m != null) {
                            if (m.getFileUri() != null && !m.getFileUri().isEmpty()) {
                                String mimeType = Utils.getMimeType(Uri.parse(m.getFileUri()));
                                if (mimeType.contains("video")) {
                                    videoList.add(new RoronowaModel(m.getFileName(), m.getFileUri(), "video"));
                                } else {
                                    imageList.add(new RoronowaModel(m.getFileName(), m.getFileUri(), "image"));
                                }

                            }
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean done) {
            super.onPostExecute(done);
            // The done flag is not read, so the pager is built whether loading succeeded or not.
            progressLayout.setVisibility(View.VISIBLE);
            statusPager.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);

            // The ad holder is shown and a small ad is loaded only when at least one image entry
            // was found.
            if (imageList.size() > 0) {
                adHolder.setVisibility(View.VISIBLE);
                smallAdLoads(true);
            }else {
                adHolder.setVisibility(View.GONE);
            }

            ViewpagerAdapter adapter = new ViewpagerAdapter(getSupportFragmentManager());


            // The image and video fragments both receive a fresh loadStatusFiles() list under
            // "files_list_video" and differ only in the "files_list" they get.
            if (imagesFragment == null) {
                imagesFragment = new WaWabFragmentIndirect();
                Bundle params = new Bundle();
                params.putSerializable("files_list_video", loadStatusFiles());
                params.putSerializable("files_list", imageList);
                imagesFragment.setArguments(params);
            }

            if (videosFragment == null) {
                videosFragment = new WaWabFragmentIndirect();
                Bundle params = new Bundle();
                params.putSerializable("files_list_video", loadStatusFiles());
                params.putSerializable("files_list", videoList);
                videosFragment.setArguments(params);
            }

            if (savedFragment == null) {
                savedFragment = new WhatsAppsavedStatus();
                Bundle params = new Bundle();
                savedFragment.setArguments(params);
            }
            // The order of addFragment calls fixes the page indices that selectTab relies on: 0
            // Images, 1 Videos, 2 Saved.
            adapter.addFragment(imagesFragment, "Images");
            adapter.addFragment(videosFragment, "Videos");
            adapter.addFragment(savedFragment, "Saved");
            statusPager.setAdapter(adapter);
            // callOnClick fires the first tab's listener once the adapter is set, so the first
            // page is shown.
            firstTabLayout.callOnClick();
            // Hides the progress layout that was shown when the task was started.
            progressLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (requestCode == 710) {

            // A cancelled or failed pick clears the stored path, so the next onCreate does not
            // start loading.
            if (resultCode != RESULT_OK) {
                preferences.edit().putString("app_wa_path", "").apply();
            } else {
                if (resultIntent != null && resultIntent.getData() != null) {
                    Uri uri = resultIntent.getData();
                    // The picked URI must contain fWaPath(); otherwise a toast is shown and
                    // nothing is stored.
                    if (!uri.toString().contains(Utils.fWaPath())) {
                        Utils.showToastMsg("Invalid Path Selection. Please try later", StatusActivity.this, false);
                    } else {
                        grantUriPermission(getPackageName(), uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Persisting read access keeps the tree readable after the app restarts;
                        // it relies on the persistable grant flag set on the picker intent.
                        getContentResolver().takePersistableUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        preferences.edit().putString("app_wa_path", uri.toString()).apply();
                        // recreate() runs onCreate again, which now finds the stored URI and
                        // starts StatusLoadTask.
                        recreate();

                    }

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ad resources are released before the superclass finishes destroying the activity.
        destroyResads();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button acts like the back button and consumes the event.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
