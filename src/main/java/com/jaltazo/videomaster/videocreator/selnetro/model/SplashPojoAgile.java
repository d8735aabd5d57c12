/*
 * Receives another Gson-parsed configuration reply with a message and message code, splash and
 * welcome switches, and several click counters plus a seconds value. It also carries three home
 * strings, an ad type string, a version code and a compulsory-update flag. Gson fills the private
 * fields by their @SerializedName keys, and the class exposes only getters. Fields and getters are
 * interleaved, but declaration order has no effect on parsing.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SplashPojoAgile {
    /**
     * Integer fields stay null when their key is absent, so unboxing them without a check throws
     * NullPointerException.
     */
    @SerializedName(value = "real_click_count")
    private   Integer realClickCount;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "msgcode")
    private Integer msgcode;
    @SerializedName(value = "is_enable_splash")
    private Integer isEnableSplash;

    /**
     * A getter may come before the field it returns, because Java resolves fields anywhere in the
     * class body.
     */
    public Integer getTab_selection() {
        return tab_selection;
    }

    @SerializedName(value = "tab_selection")
    private Integer tab_selection;

    public Integer getIsEnableWelcom() {
        return isEnableWelcom;
    }

    @SerializedName(value = "is_enable_welcom")
    private Integer isEnableWelcom;
    @SerializedName(value = "n_click_count")
    private Integer nClickCount;
    @SerializedName(value = "n_click_sec")
    private Integer nClickSec;

    @SerializedName(value = "home_one")
    private String home_one;

    @SerializedName(value = "home_two")
    private String home_two;

    @SerializedName(value = "home_three")
    private String home_three;

    @SerializedName(value = "ad_first_type")
    private String ad_first_type;


    public String getAd_first_type() {
        return ad_first_type;
    }

    public String getHome_one() {
        return home_one;
    }

    public String getHome_two() {
        return home_two;
    }

    public String getHome_three() {
        return home_three;
    }

    /**
     * Typed Integer rather than boolean, so the reply must carry a number here; a JSON true or
     * false for this key makes Gson fail to parse.
     */
    @SerializedName(value = "is_compulsory_update")
    private Integer isCompulsoryUpdate;


    @SerializedName(value = "click_count")
    private Integer clickCount;

    public String getMessage() {
        return message;
    }

    public Integer getMsgcode() {
        return msgcode;
    }

    public Integer getIsEnableSplash() {
        return isEnableSplash;
    }

    public Integer getnClickCount() {
        return nClickCount;
    }

    public Integer getnClickSec() {
        return nClickSec;
    }

    public Integer getIsCompulsoryUpdate() {
        return isCompulsoryUpdate;
    }

    @SerializedName(value = "version_code")
    private Integer versionCode;

    public Integer getClickCount() {
        return clickCount;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public Integer getRealClickCount() {
        return realClickCount;
    }

}
