/*
 * Settings screen fragment. onViewCreated binds the views, loads the stored "app_adblocker" flag
 * from the default shared preferences into the switch, and writes every later toggle back. One
 * click handler sends taps on four rows to a help screen, a share chooser, the privacy-policy page
 * in a browser, or the store listing. The static OpenUrlInBrowser helper takes any activity, so
 * other classes can call it too.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaltazo.videomaster.videocreator.selnetro.HelpActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

public class AppSettingFragment extends Fragment implements View.OnClickListener {

    /**
     * The view and preference fields stay null until onViewCreated assigns them, so onClick and
     * the toggle listener depend on that method having run first.
     */
    public TextView versionText;

    public com.github.angads25.toggle.widget.LabeledSwitch adBlockerSwitch;
    public android.widget.RelativeLayout howUseLayout;
    public android.widget.RelativeLayout shareAppLayout;
    public android.widget.RelativeLayout privacyPolicyLayout;
    public android.widget.RelativeLayout rateUsLayout;

    public SharedPreferences preferences;


    public AppSettingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize views
        versionText = view.findViewById(R.id.txt_virson);
        adBlockerSwitch = view.findViewById(R.id.SwitchAdBlocker);
        howUseLayout = view.findViewById(R.id.realtiveHowUse);
        shareAppLayout = view.findViewById(R.id.realtiveShareApp);
        privacyPolicyLayout = view.findViewById(R.id.realtivePrivacyPolicy);
        rateUsLayout = view.findViewById(R.id.realtiveAppRateus);

        versionText.setText("V 2.1");

        // The application object serves as the context here, so the lookup does not depend on the
        // fragment being attached; the default preferences file is the same either way.
        preferences = PreferenceManager.getDefaultSharedPreferences(VidMakerApp.getInstance());

        // A missing key reads as true, so on a fresh install the switch starts on until the user
        // turns it off.
        boolean isAdsOn = preferences.getBoolean("app_adblocker", true);

        // The state is set before the toggle listener is attached, so this first setOn writes
        // nothing back to preferences.
        adBlockerSwitch.setOn(isAdsOn);

        // Listeners
        howUseLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);

        adBlockerSwitch.setOnToggledListener(new com.github.angads25.toggle.interfaces.OnToggledListener() {
            @Override
            public void onSwitched(com.github.angads25.toggle.model.ToggleableView toggleableView, boolean isOn) {
                try {

                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads of "app_adblocker" see the new value right away.
                    preferences.edit().putBoolean("app_adblocker", isOn).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id; a view whose id matches none of the four rows does
        // nothing.
        if (v.getId() == R.id.realtiveHowUse) {
            startActivity(new Intent(getActivity(), HelpActivity.class));
        } else if (v.getId() == R.id.realtiveShareApp) {
            // The share text resource and the download-link resource are joined directly, with no
            // separator added between them.
            String shareMessage = getResources().getString(R.string.ShareAppMsg) + this.getString(R.string.appdownload_link);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Wrapping the intent in a chooser makes the system show the app picker each time
            // instead of reusing a default share target.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else if (v.getId() == R.id.realtivePrivacyPolicy) {
            String privacyPolicy = getResources().getString(R.string.app_privacy_policy);
            OpenUrlInBrowser(getActivity(), privacyPolicy);
        } else if (v.getId() == R.id.realtiveAppRateus) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A market: URI opens only if a store app handles it. Any failure, including
                // having no handler, is printed and ignored, so the tap simply does nothing.
                intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens url with an ACTION_VIEW intent on the given activity; when no app can show it,
     * ActivityNotFoundException is printed and swallowed instead of crashing the caller.
     */
    public static void OpenUrlInBrowser(final Activity activity, String url) {
        try {
            try {
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException ignored) {
        }

    }
}
