/*
 * Click handler that shows a full-screen, non-cancelable white dialog while an interstitial ad
 * loads. The dialog is stored in the activity's progressDialog field, and the activity is passed
 * to WelcomeInterstitialLoadCallback. The activity is therefore the shared state between this
 * click and the load result.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.WelcomeJaltazoActivity;
import com.jaltazo.videomaster.videocreator.selnetro.WelcomeInterstitialLoadCallback;

public final class ShowInterstitialAdListener implements View.OnClickListener {
    public final WelcomeJaltazoActivity activity;

    public ShowInterstitialAdListener(WelcomeJaltazoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click builds a new dialog and overwrites the field.
        activity.progressDialog = new Dialog(activity);
        activity.progressDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.empty_ad_view, null));
        activity.progressDialog.setCancelable(false);
        // Neither the back key nor a touch outside closes this dialog, so only other code can
        // dismiss it.
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
        // The load is asynchronous, so the dialog is shown right after the request starts, while
        // the ad is still loading.
        InterstitialAd.load(activity, activity.getString(R.string.welcome_inter_id_admob), new AdRequest.Builder().build(), new WelcomeInterstitialLoadCallback(activity));
        activity.progressDialog.show();
        activity.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
