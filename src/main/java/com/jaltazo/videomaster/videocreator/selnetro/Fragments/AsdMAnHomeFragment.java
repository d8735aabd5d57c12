/*
 * Shows the home screen: three remotely configured banner cards plus entry points to signup or the
 * dashboard, a notification list and slideshow creation. onViewCreated binds the views, loads
 * banner URLs cached in the "pref_mvbitmaster" preferences, builds a storage-permission listener
 * and routes every click to onClick. Banner and magic clicks send an initApplication request whose
 * reply reaches SplashCallback, which passes successful bodies to the static handleSplashResponse
 * to refill the shared top-category list and navigate. The notification click shows an
 * interstitial first and navigates from its callback, and the slideshow card passes through a
 * TedPermission check whose listener reads sourceType.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import SelneTro.photoeditor.videomaker.activities.SelectedPhotoActivity;

import ads.AListener;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;
import com.jaltazo.videomaster.videocreator.selnetro.notifi.ActivityNotificationList;

import java.util.List;

import bravilin.maintopclasses.ActivityNewSignup;
import bravilin.maintopclasses.MainActivityDashboard;
import bravilin.model.DataLocalTopCat;
import bravilin.model.SplashPojoCar;
import bravilin.util.DataConstantBalbina;
import bravilin.util.NewCntBaker;
import bravilin.util.UtilAzrBalbina;

import retrofit2.Call;

import welvanor.utils.APIsAzrBaikal;
import welvanor.utils.UtilsQuinn;

public class AsdMAnHomeFragment extends Fragment implements android.view.View.OnClickListener {

    public CardView cardImageOne, cardImageTwo, cardImageThree;
    public ImageView mainImageOne, mainImageTwo, mainImageThree;
    public LinearLayout magicClickLayout, whatsappStatusLayout;
    /**
     * userId and userToken are reloaded from preferences on each banner or magic click, and
     * handleSplashResponse reads userId later to choose signup or dashboard, so both must be set
     * before the request is enqueued.
     */
    public String userId = "", userToken = "", homeImageOneUrl = "", homeImageTwoUrl = "", homeImageThreeUrl = "";
    public SharedPreferences prefs;
    public CardView createSlideShowCard;
    public PermissionListener permissionListener;
    /**
     * Read by permissionListener once permission is granted: "slideshow" opens
     * SelectedPhotoActivity and "creation" opens SlideshowVideoes; any other value is granted
     * without navigating.
     */
    public String sourceType = "slideshow";


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // its container itself.
        return layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // initialize layout data !
        this.mainImageOne = view.findViewById(R.id.imgMainOne);
        this.mainImageTwo = view.findViewById(R.id.imgMainTwo);
        this.mainImageThree = view.findViewById(R.id.imgMainThree);
        this.cardImageOne = view.findViewById(R.id.cardImageOne);
        this.cardImageTwo = view.findViewById(R.id.cardImageTwo);
        this.cardImageThree = view.findViewById(R.id.cardImageThree);
        this.createSlideShowCard = view.findViewById(R.id.cv_create_slide_show);
        ImageView magicImageView = view.findViewById(R.id.imgBraviLin);
        this.magicClickLayout = view.findViewById(R.id.linerMagicClick);
        this.whatsappStatusLayout = view.findViewById(R.id.ll_whatsapp_status);

        // Mode 0 is Context.MODE_PRIVATE; this same preferences file supplies the banner URLs here
        // and the user id and token read in onClick.
        prefs = getActivity().getSharedPreferences("pref_mvbitmaster", 0);

        // mark app state !
        prefs.edit().putInt("app_app_state", 1).apply();

        // retrieve home images from shared preference !
        homeImageOneUrl = prefs.getString("pref_home_one", "");
        homeImageTwoUrl = prefs.getString("pref_home_two", "");
        homeImageThreeUrl = prefs.getString("pref_home_three", "");

        // load images into the layout image views !
        if (!homeImageOneUrl.isEmpty()) {
            // Placeholder, error and fallback all use the same default drawable, so the card shows
            // it while loading, after a failed load and for a null model alike.
            Glide.with(getActivity()).
                    load(UtilAzrBalbina.getGlideUrl(homeImageOneUrl))
                    .placeholder(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .error(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .fallback(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .into(mainImageOne);
        }

        if (!homeImageTwoUrl.isEmpty()) {
            Glide.with(getActivity()).
                    load(UtilAzrBalbina.getGlideUrl(homeImageTwoUrl))
                    .placeholder(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .error(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .fallback(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .into(mainImageTwo);
        }

        if (!homeImageThreeUrl.isEmpty()) {
            Glide.with(getActivity()).
                    load(UtilAzrBalbina.getGlideUrl(homeImageThreeUrl))
                    .placeholder(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .error(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .fallback(R.drawable.default_img_ver_sdfgmall_ameson_badru)
                    .into(mainImageThree);
        }


        // Built once per view creation and reused by every permission check from onClick;
        // TedPermission calls it with the result of the storage permission request.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

                if (sourceType.equalsIgnoreCase("slideshow")) {
                    VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35, new AListener() {
                        @Override
                        public void AventListener(int id, int code) {
                            // The ad callback can arrive after the user has left, when
                            // getActivity() returns null or the activity is finishing; starting an
                            // activity then would throw, so the navigation is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            if (getActivity().isFinishing()) {
                                return;
                            }

                            // Posting to the UI thread makes the navigation run on the main
                            // thread, whichever thread the ad library calls back on.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getActivity(),SelectedPhotoActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                } else if (sourceType.equalsIgnoreCase("creation")) {

                    VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35, new AListener() {
                        @Override
                        public void AventListener(int id, int code) {
                            if (getActivity() == null) {
                                return;
                            }
                            if (getActivity().isFinishing()) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getActivity(), SlideshowVideoes.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    });

                }

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // Denial only shows a toast; sourceType keeps its value, so the next grant
                // navigates by whatever onClick last set.
                UtilsQuinn.showToastShort("Storage permission denied !", getActivity());
            }
        };


        // set on click listener on layout components !
        this.cardImageOne.setOnClickListener(this);
        this.cardImageTwo.setOnClickListener(this);
        this.cardImageThree.setOnClickListener(this);
        this.createSlideShowCard.setOnClickListener(this);
        this.magicClickLayout.setOnClickListener(this);
        this.whatsappStatusLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Resource ids in case labels must be compile-time constants, which holds in an
        // application module but not in a library module, where R fields are not final.
        switch (view.getId()) {

            case R.id.cardImageOne:
            case R.id.cardImageTwo:
            case R.id.cardImageThree:
            case R.id.linerMagicClick:

                // take user id and token from shared preference !
                // "x" is the sentinel for a user who has no stored id; handleSplashResponse compares
                // against the same literal to route to signup, so both places must change together.
                userId = prefs.getString("extrr_id", "x");
                userToken = prefs.getString("extroken", "x");

                // Without a network the request is never built and no progress dialog opens, so
                // the toast is the only feedback.
                if (UtilsQuinn.isNetworkAvailable(getActivity())) {
                    UtilAzrBalbina.ShowProgressDialog((AppCompatActivity) getActivity(), "Please wait ...");
                    APIsAzrBaikal service = NewCntBaker.getClient().create(APIsAzrBaikal.class);
                    // The signature covers the concatenation of id and token; for a user with
                    // nothing stored both are "x", so the signed input is "xx".
                    String token = UtilAzrBalbina.signHmacSha256Base64(userId + userToken);

                    Call<SplashPojoCar> call = service.initApplication(
                            token, userId, userToken
                    );

                    // enqueue runs the request asynchronously; SplashCallback hides the progress
                    // dialog opened above in both onResponse and onFailure, so every outcome
                    // closes it.
                    call.enqueue(new SplashCallback(this));

                } else {
                    UtilsQuinn.showToastShort("No Internet connection !", getActivity());
                }

                break;

            case R.id.ll_whatsapp_status:

                // Same guarded interstitial-then-navigate pattern as the permission listener, here
                // opening ActivityNotificationList with the "type" extra set to "main".
                VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35, new AListener() {
                    @Override
                    public void AventListener(int id, int code) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getContext(), ActivityNotificationList.class);
                                intent.putExtra("type", "main");
                                startActivity(intent);
                            }
                        });
                    }
                });

                break;

            case R.id.cv_create_slide_show:

                // Set before the permission check because the listener reads sourceType only
                // later, when the grant arrives.
                this.sourceType = "slideshow";

                if (this.sourceType.equalsIgnoreCase("creation")) {
                    TedPermission.create()
                            .setPermissionListener(permissionListener)
                            .setRationaleTitle("Storage access permission !")
                            .setRationaleMessage("This permission will help to Show Your Creations")
                            .setDeniedTitle("Permission denied ?")
                            .setDeniedMessage("If you denied storage access permission you will not be retrieve your status files")
                            .setGotoSettingButtonText("Setting")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                } else {
                    // TedPermission shows the rationale and denied texts around the system prompt
                    // for both storage permissions, and the outcome comes back through
                    // permissionListener.
                    TedPermission.create()
                            .setPermissionListener(permissionListener)
                            .setRationaleTitle("Storage access permission !")
                            .setRationaleMessage("This permission will help to find Images from phone storage")
                            .setDeniedTitle("Permission denied ?")
                            .setDeniedMessage("If you denied storage access permission you will not be retrieve your status files")
                            .setGotoSettingButtonText("Setting")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                }
                break;
        }
    }

    /**
     * Static and called by SplashCallback.onResponse only when the body's message code is 1; it
     * takes the fragment explicitly so it can read userId and start the next activity from it.
     */
    public static void handleSplashResponse(AsdMAnHomeFragment fragment, SplashPojoCar mainPojo) {

        // over write top categories data !
        DataConstantBalbina.topCategories.clear();

        // The global list is cleared just before this loop, so a repeated request replaces the
        // entries rather than appending to them; each tab category becomes a DataLocalTopCat of
        // sub-category id, name and preview image, in response order.
        for (int i = 0; i < mainPojo.getArrtabcategory().size(); i++) {
            DataLocalTopCat category = new DataLocalTopCat(
                    mainPojo.getArrtabcategory().get(i).getSub_cat_id(),
                    mainPojo.getArrtabcategory().get(i).getSub_cat_name(),
                    mainPojo.getArrtabcategory().get(i).getPreview_image());
            DataConstantBalbina.topCategories.add(category);
        }

        // navigate to corresponding activity !
        if (fragment.userId.equalsIgnoreCase("x")) {
            fragment.startActivity(new Intent(fragment.getActivity(), ActivityNewSignup.class));
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), MainActivityDashboard.class));
        }

    }
}
