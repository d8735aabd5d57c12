package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

/** Stand-in for Google Mobile Ads (AdMob), which is not served here: loads answer no fill and nothing is shown. */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answerNoFill(callback::onAdFailedToLoad);
    }

    /** Hands a no-fill error to a load callback on the main thread. */
    public static void answerNoFill(Consumer<LoadAdError> onFailed) {
        // Posted, so failure arrives after load returns, as with the SDK.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(() -> onFailed.accept(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
