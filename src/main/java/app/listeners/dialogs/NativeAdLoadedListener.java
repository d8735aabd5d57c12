/*
 * Callback for a small native ad that places the ad into the fragment's ad slot. A newly loaded ad
 * replaces the one the fragment holds, and the old one is destroyed so only one stays alive. The
 * ad's fields are bound into a freshly inflated NativeAdView. The view is registered with the ad
 * and then swapped into the place_ad container, while the placeholder text is hidden. If the
 * screen is already closing, the new ad is destroyed and nothing is shown.
 */
package app.listeners.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.AsDownloaderFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AsDownloaderFragment fragment;
    public final View container;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A late ad load can arrive after the activity has started closing, or after the fragment
        // has left it; binding views then would touch a dead screen.
        boolean isDead = fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()
                || fragment.getActivity().isFinishing()
                || fragment.getActivity().isChangingConfigurations();

        if (!isDead) {
            // The fragment holds at most one ad; the previous one is destroyed before the field is
            // overwritten.
            if (fragment.nativeAd != null) {
                fragment.nativeAd.destroy();
            }

            fragment.nativeAd = nativeAd;

            RelativeLayout placeAd = container.findViewById(R.id.place_ad);
            TextView placeTxt = container.findViewById(R.id.place_txt);

            // Inflated with a null parent, so it takes no layout params from place_ad until it is
            // added below.
            NativeAdView adView = (NativeAdView) fragment.getLayoutInflater()
                    .inflate(R.layout.native_small_dashboard_ad, null);

            // The slot is shown and the placeholder text removed before binding, so a binding
            // failure below still leaves the slot visible.
            placeAd.setVisibility(View.VISIBLE);
            placeTxt.setVisibility(View.GONE);

            // The asset views must be registered with the NativeAdView before setNativeAd, so the
            // library knows which views hold which asset.
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

            // A missing view in the layout, or a wrong cast, throws here. It is only logged, and
            // the ad is still attached with whatever fields were set.
            try {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                // Body, call to action and stars turn INVISIBLE when absent, so they keep their
                // space; a missing icon turns GONE and frees its space.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                // getStarRating returns a Double, so it is null-checked before floatValue to avoid
                // unboxing null.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Called after every asset is set; this links the view to the ad for click and
            // impression handling.
            adView.setNativeAd(nativeAd);
            // Clears any earlier ad view, so repeated loads never stack views in the slot.
            placeAd.removeAllViews();
            placeAd.addView(adView);
        } else {
            // An ad that is not shown is destroyed here, because no other reference to it is kept.
            nativeAd.destroy();
        }
    }


    public NativeAdLoadedListener(AsDownloaderFragment fragment, View container) {
        this.fragment = fragment;
        this.container = container;
    }
}
