/*
 * Receives a loaded native ad and shows it in the activity's ad container, replacing the
 * placeholder text. The ad is kept in the activity's nativeAd field so the next load or the screen
 * itself can release it. generalLayout picks between the general and the dashboard templates. Each
 * asset view is registered on the ad view, filled from the ad or hidden when the ad lacks it, and
 * only then is the ad bound.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltazo.videomaster.videocreator.selnetro.AppAdvertUtil;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final AppAdvertUtil activity;
    public final boolean generalLayout;

    public NativeAdLoader(AppAdvertUtil activity, boolean generalLayout) {
        this.activity = activity;
        this.generalLayout = generalLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The screen is gone or being recreated, so the ad would never be shown
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            // Destroy the ad here, since nothing else holds it and its resources would otherwise
            // never be released.
            ad.destroy();
            return;
        }
        // Release the ad shown before, because only one is kept per activity.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        RelativeLayout adContainer = activity.findViewById(R.id.relative_ad);
        TextView placeholder = activity.findViewById(R.id.placeholder_txt);
        // Inflated with no parent; it is attached to the container at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(generalLayout ? R.layout.native_template_general : R.layout.native_template_dashboard, null);
        adContainer.setVisibility(View.VISIBLE);
        placeholder.setVisibility(View.GONE);
        
        try {
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            
            // A missing body or call to action is made INVISIBLE and keeps its space in the
            // layout, while a missing icon or advertiser below is made GONE and collapses.
            if (ad.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }
            
            if (ad.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
            }
            
            if (ad.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            
            if (ad.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            
            // Bind the ad last, after every asset view has been registered and filled, so the
            // views are tied to this ad.
            adView.setNativeAd(ad);
        } catch (Exception e) {
            // On any failure the partly filled ad view is still added below.
            e.printStackTrace();
        }
        
        // Clearing the container first means it never holds more than one ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
