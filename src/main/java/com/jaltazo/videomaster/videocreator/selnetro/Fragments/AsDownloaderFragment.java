/*
 * Download hub fragment. onViewCreated binds the platform, paste-link and status rows, requests
 * one native ad into the ad_holder area, and registers the fragment as click listener for every
 * row. onClick maps each view id to a platform key. openPlatform shows an interstitial through the
 * application object, and once its callback fires it builds an intent for the browser screen or
 * the paste-link screen on the UI thread; the status rows open the status screen the same way.
 * Every deferred callback first checks that the activity still exists and is not finishing, and
 * onDestroy releases the native ad when one is held.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import ads.AListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jaltazo.videomaster.videocreator.selnetro.HelpActivity;
import com.jaltazo.videomaster.videocreator.selnetro.MainBrowserAppActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SocialPasteLinkActivity;
import com.jaltazo.videomaster.videocreator.selnetro.StatusActivity;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import app.listeners.dialogs.NativeAdLoadedListener;

/**
* A simple Fragment subclass.
 */
public class AsDownloaderFragment extends Fragment implements View.OnClickListener{
   /**
    * All view fields are assigned in onViewCreated and stay null before it; onClick assumes they
    * are bound.
    */
   public android.widget.LinearLayout whatsappStatusContainer;
   public android.widget.RelativeLayout allLinkLayout;
   public android.widget.RelativeLayout facebookLayout;
   public android.widget.RelativeLayout twitterLayout;
   public android.widget.RelativeLayout instagramLayout;
   public android.widget.RelativeLayout tikTokLayout;
   public android.widget.RelativeLayout vimeoLayout;
   public android.widget.RelativeLayout pinterestLayout;
   public android.widget.RelativeLayout nineGagLayout;
   public android.widget.RelativeLayout facebookPasteLayout;
   public android.widget.RelativeLayout twitterPasteLayout;
   public android.widget.RelativeLayout instagramPasteLayout;
   public android.widget.RelativeLayout allPasteLayout;
   public android.widget.RelativeLayout allLinkPasteLayout;
   public android.widget.RelativeLayout whatsappStatusLayout;
   public ImageView overflowIcon;
   /**
    * Released in onDestroy when non-null; nothing in this class assigns it, so it stays null
    * unless other code sets it.
    */
   public NativeAd nativeAd;


   public AsDownloaderFragment() {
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
      return inflater.inflate(R.layout.fragment_download, container, false);
   }

   @Override
   public void onViewCreated(final View view, Bundle savedInstanceState) {

      allLinkLayout = view.findViewById(R.id.realtiveAllLink);
      whatsappStatusContainer = view.findViewById(R.id.ll_whatsapp_status);

      // social save Platform
      facebookLayout = view.findViewById(R.id.realtive1);
      instagramLayout = view.findViewById(R.id.realtive2);
      tikTokLayout = view.findViewById(R.id.realtive3);
      twitterLayout = view.findViewById(R.id.realtive4);
      vimeoLayout = view.findViewById(R.id.realtive11);
      pinterestLayout = view.findViewById(R.id.realtive22);
      nineGagLayout = view.findViewById(R.id.realtive33);
      allLinkPasteLayout = view.findViewById(R.id.realtive44);
      overflowIcon = view.findViewById(R.id.icon_overflow);

      //link paste
      facebookPasteLayout = view.findViewById(R.id.realtive_fb_paste);
      twitterPasteLayout = view.findViewById(R.id.realtive_twitter_paste);
      allPasteLayout = view.findViewById(R.id.realtive_all_paste);
      instagramPasteLayout = view.findViewById(R.id.realtive_insta_paste);

      whatsappStatusLayout = view.findViewById(R.id.cv_whatsapp_status_downloadre);

      // The ad unit id is read from a string resource before the activity check, so this line
      // needs the fragment to be attached.
      String adUnitId=getString(R.string.dash_native_id_admob);
      // The ad is requested only while the host activity exists and is not finishing. Otherwise
      // the holder keeps its layout visibility, and the click wiring below still runs.
      if (getActivity()!=null && (!getActivity().isFinishing())) {

         View adHolder = view.findViewById(R.id.ad_holder);
         if (adHolder != null){
            // The holder is made visible before loading and hidden again only by the failure
            // callback, so its space is reserved while the request is in flight.
            adHolder.setVisibility(View.VISIBLE);
         }



         AdLoader adLoader=new AdLoader.Builder(getActivity(),adUnitId)
                 .forNativeAd(new NativeAdLoadedListener(this,view))
                 .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                       // The failure callback can arrive after the user has left, so a missing or
                       // finishing activity makes it skip touching the view.
                       if (getActivity()==null)
                          return;

                       if (getActivity().isFinishing())
                          return;

                       // GONE removes the empty placeholder from the layout entirely, so the rows
                       // below close the gap.
                       View adHolder = view.findViewById(R.id.ad_holder);
                       if (adHolder != null){
                          adHolder.setVisibility(View.GONE);
                       }
                    }
                 })
                 .build();

         AdRequest adRequest = new AdRequest.Builder().build();
         adLoader.loadAd(adRequest);
      }

      // Every bound view routes to the same onClick. A failed lookup for any of these ids would
      // throw here, so the layout must contain them all.
      allLinkLayout.setOnClickListener(this);
      whatsappStatusContainer.setOnClickListener(this);
      facebookLayout.setOnClickListener(this);
      instagramLayout.setOnClickListener(this);
      tikTokLayout.setOnClickListener(this);
      twitterLayout.setOnClickListener(this);
      vimeoLayout.setOnClickListener(this);
      pinterestLayout.setOnClickListener(this);
      nineGagLayout.setOnClickListener(this);
      allLinkPasteLayout.setOnClickListener(this);
      overflowIcon.setOnClickListener(this);
      facebookPasteLayout.setOnClickListener(this);
      allPasteLayout.setOnClickListener(this);
      twitterPasteLayout.setOnClickListener(this);
      instagramPasteLayout.setOnClickListener(this);
      whatsappStatusLayout.setOnClickListener(this);
   }


   /**
    * Shows the interstitial step with id 35 and only opens the target once its callback fires;
    * the platform key is matched ignoring case, so "TikTok" and "tiktok" are the same.
    */
   public final void openPlatform(final String platform) {

      // The cast requires the host to be an AppCompatActivity. The launch is deferred to the
      // listener, so nothing opens if showInterstitial never calls back.
      VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35,
              new AListener() {
                 @Override
                 public void AventListener(int id, int code) {

                    // The id and code arguments are not read, so every callback leads to the same
                    // launch; the activity checks stop it once the screen is gone.
                    if (getActivity() == null) return;
                    if (getActivity().isFinishing()) return;

                    // runOnUiThread runs the block at once when already on the main thread and
                    // posts it otherwise, so startActivity always happens on the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                       @Override
                       public void run() {

                          Intent intent;

                          // Example: "facebook" reaches the browser screen with "_type" set to
                          // "web" and "_webadd" set to the site address, while "all_link" opens
                          // the same screen with no extras.
                          if (platform.equalsIgnoreCase("all_link")) {

                             intent = new Intent(getContext(), MainBrowserAppActivity.class);

                          } else if (platform.equalsIgnoreCase("facebook")) {

                             intent = new Intent(getContext(), MainBrowserAppActivity.class);
                             intent.putExtra("_type", "web");
                             intent.putExtra("_webadd", "https://www.facebook.com");

                          } else if (platform.equalsIgnoreCase("instagram")) {

                             intent = new Intent(getContext(), MainBrowserAppActivity.class);
                             intent.putExtra("_type", "web");
                             intent.putExtra("_webadd", "https://www.instagram.com");

                          } else if (platform.equalsIgnoreCase("TikTok")) {

                             // This key goes to the paste-link screen with type "TikTok" rather
                             // than to a browser page, unlike the other site keys.
                             intent = new Intent(getContext(), SocialPasteLinkActivity.class);
                             intent.putExtra("type", "TikTok");


                          } else if (platform.equalsIgnoreCase("twitter")) {

                             intent = new Intent(getContext(), MainBrowserAppActivity.class);
                             intent.putExtra("_type", "web");
                             intent.putExtra("_webadd", "https://www.twitter.com");


                          } else if (platform.equalsIgnoreCase("vimeo")) {

                             intent = new Intent(getContext(), MainBrowserAppActivity.class);
                             intent.putExtra("_type", "web");
                             intent.putExtra("_webadd", "https://vimeo.com/watch");


                          } else if (platform.equalsIgnoreCase("pinterest")) {

                             intent = new Intent(getContext(), MainBrowserAppActivity.class);
                             intent.putExtra("_type", "web");
                             intent.putExtra("_webadd", "https://www.pinterest.com");

                          } else if (platform.equalsIgnoreCase("9gag")) {

                             intent = new Intent(getContext(), MainBrowserAppActivity.class);
                             intent.putExtra("_type", "web");
                             intent.putExtra("_webadd", "https://9gag.com");

                          }
                          else if (platform.equalsIgnoreCase("All_link_paster")) {

                             intent = new Intent(getContext(), SocialPasteLinkActivity.class);
                             intent.putExtra("type", "All");

                          } else if (platform.equalsIgnoreCase("Twitter_link")) {

                             intent = new Intent(getContext(), SocialPasteLinkActivity.class);
                             intent.putExtra("type", "Twitter");

                          } else if (platform.equalsIgnoreCase("Instagram_link")) {

                             intent = new Intent(getContext(), SocialPasteLinkActivity.class);
                             intent.putExtra("type", "Instagram");

                          } else if (platform.equalsIgnoreCase("Facebook_link")) {

                             intent = new Intent(getContext(), SocialPasteLinkActivity.class);
                             intent.putExtra("type", "Facebook");

                          } else {

                             // An unrecognised key returns here, so intent is always assigned when
                             // startActivity is reached, and unknown keys open nothing after the
                             // interstitial.
                             return;

                          }

                          startActivity(intent);


                       }
                    });


                 }
              });

   }

   @Override
   public void onClick(View v) {
      // Each row id maps to a fixed key for openPlatform. Both realtive44 and realtive_all_paste
      // send "All_link_paster", and the help icon opens HelpActivity directly without an
      // interstitial.
      switch (v.getId()) {

         case R.id.realtiveAllLink: {
            openPlatform("all_link");
         }
         break;
         case R.id.icon_overflow: {
            Intent intent = new Intent(getContext(), HelpActivity.class);

            startActivity(intent);
         }
         break;
         case R.id.realtive1: {
            openPlatform("facebook");
         }
         break;
         case R.id.realtive2: {
            openPlatform("instagram");
         }
         break;
         case R.id.realtive3: {
            openPlatform("TikTok");
         }
         break;
         case R.id.realtive4: {
            openPlatform("twitter");
         }
         break;
         case R.id.realtive11: {
            openPlatform("vimeo");
         }
         break;
         case R.id.realtive22: {
            openPlatform("pinterest");
         }
         break;
         case R.id.realtive33: {
            openPlatform("9gag");
         }
         break;
         case R.id.realtive44: {
            openPlatform("All_link_paster");
         }
         break;
         case R.id.realtive_fb_paste: {
            openPlatform("Facebook_link");
         }
         break;
         case R.id.realtive_twitter_paste: {
            openPlatform("Twitter_link");
         }
         break;
         case R.id.realtive_all_paste: {
            openPlatform("All_link_paster");
         }
         break;
         case R.id.realtive_insta_paste: {
            openPlatform("Instagram_link");
         }
         break;
         // Both status views share one case. They show the same interstitial and open
         // StatusActivity with the same activity checks and UI-thread posting as openPlatform, but
         // without a platform key.
         case R.id.ll_whatsapp_status:
         case R.id.cv_whatsapp_status_downloadre:

            VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35,
                    new AListener() {
                       @Override
                       public void AventListener(int id, int code) {

                          if (getActivity() == null) return;
                          if (getActivity().isFinishing()) return;

                          getActivity().runOnUiThread(new Runnable() {
                             @Override
                             public void run() {

                                Intent intent = new Intent(getContext(), StatusActivity.class);
                                startActivity(intent);
                             }
                          });


                       }
                    });
            break;

      }
   }

   @Override
   public void onDestroy() {

      // The native ad is destroyed when the fragment ends so its resources are released; a null
      // field is skipped.
      if (nativeAd != null) {
         nativeAd.destroy();
      }
      super.onDestroy();
   }
}
