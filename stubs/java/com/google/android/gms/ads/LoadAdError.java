package com.google.android.gms.ads;


/** Stand-in for Google Mobile Ads (AdMob), which is not served here: loads answer no fill and nothing is shown. */
public class LoadAdError extends AdError {
    /** The "no fill" error every load of the stand-in reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }


}
