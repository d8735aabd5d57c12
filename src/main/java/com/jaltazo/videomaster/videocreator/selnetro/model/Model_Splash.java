/*
 * Receives a configuration reply parsed by Gson: a status code and message, update fields, integer
 * switches and counters for ads and the splash screen, and a list of Housedata entries. Gson
 * writes each private field from its @SerializedName key. The class has no setters or constructor,
 * so values are read only through the getters. Some getters are named after neither the field nor
 * the key, so the key is the reliable guide.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Model_Splash {

    @SerializedName(value = "res")
    private String res;

    /**
     * Every number is a boxed Integer: a key missing from the reply leaves null, and unboxing that
     * to int throws NullPointerException, so callers must check for null first.
     */
    @SerializedName(value = "status")
    private Integer status;

    @SerializedName(value = "is_house_ad")
    private Integer isHouseAd;

    @SerializedName(value = "ins_usr")
    private String insUsr;

    @SerializedName(value = "ins_regx")
    private String insRegx;

    @SerializedName(value = "app_update")
    private Integer appUpdate;

    @SerializedName(value = "update_msg")
    private String updateMsg;

    @SerializedName(value = "update_pkg")
    private String updatePkg;

    /**
     * The Java field name differs from its JSON key ad_timeout; getAdsTimeOut returns this field.
     */
    @SerializedName(value = "ad_timeout")
    private Integer AdsTimeOut;

    @SerializedName(value = "enable_splash")
    private Integer enableSplash;

    @SerializedName(value = "version_code")
    private Integer versionCode;

    @SerializedName(value = "back_native_ad")
    private Integer back_native_ad;

    @SerializedName(value = "lng_full_ad")
    private Integer lngFullAd;

    @SerializedName(value = "social_full_ad")
    private Integer socialFullAd;

    /**
     * Bound to the player_vid_ad key, while the field and its getter use the name PlayerBackAds.
     */
    @SerializedName(value = "player_vid_ad")
    private Integer PlayerBackAds;

    @SerializedName(value = "fab_down_ad")
    private Integer FabDownAd;

    @SerializedName(value = "time_ad_call")
    private Integer time_ad_call;

    @SerializedName(value = "count_ad_time")
    private Integer count_ad_time;

    @SerializedName(value = "count_ad_val")
    private Integer count_ad_val;

    /**
     * Stays null, not an empty list, when the reply has no house_list key, so iterate only after a
     * null check.
     */
    @SerializedName(value = "house_list")
    private List<Model_Splash.Housedata> mhouselist = null;

    /**
     * Returns the status key's value; there is no separate code field.
     */
    public Integer getCode() {
        return status;
    }

    public Integer getAdsTimeOut() {
        return AdsTimeOut;
    }

    public Integer getAppUpdate() {
        return appUpdate;
    }

    public Integer getBack_native_ad() {
        return back_native_ad;
    }

    public Integer getCount_ad_time() {
        return count_ad_time;
    }

    public Integer getCount_ad_val() {
        return count_ad_val;
    }

    public Integer getEnableSplash() {
        return enableSplash;
    }

    public Integer getFabDownAd() {
        return FabDownAd;
    }

    public String getInsRegx() {
        return insRegx;
    }

    public String getInsUsr() {
        return insUsr;
    }

    public Integer getIsHouseAd() {
        return isHouseAd;
    }

    public Integer getLngFullAd() {
        return lngFullAd;
    }

    public List<Housedata> getMhouselist() {
        return mhouselist;
    }

    /**
     * Returns the res key's value.
     */
    public String getMsg() {
        return res;
    }

    public Integer getPlayerBackAds() {
        return PlayerBackAds;
    }

    /**
     * Returns the value of the time_ad_call key.
     */
    public Integer getSecondAdvert() {
        return time_ad_call;
    }

    public Integer getSocialFullAd() {
        return socialFullAd;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getUpdatePkg() {
        return updatePkg;
    }

    public Integer getVersionCode() {
        return versionCode;
    }


    /**
     * One element of house_list, with six string fields and an integer a_top; a_rate is kept as a
     * string, so any numeric use needs parsing by the caller.
     */
    @Keep
    public static class Housedata {

        @SerializedName(value = "a_banner")
        private String a_banner;

        @SerializedName(value = "a_desc")
        private String a_desc;

        @SerializedName(value = "a_logo")
        private String a_logo;

        @SerializedName(value = "a_name")
        private String a_name;

        @SerializedName(value = "a_pkg")
        private String a_pkg;

        @SerializedName(value = "a_rate")
        private String a_rate;

        @SerializedName(value = "a_top")
        private Integer a_top;

        public String getA_banner() {
            return a_banner;
        }

        public String getA_desc() {
            return a_desc;
        }


        public String getA_logo() {
            return a_logo;
        }

        public String getA_name() {
            return a_name;
        }

        public String getA_pkg() {
            return a_pkg;
        }

        public String getA_rate() {
            return a_rate;
        }

        public Integer getA_top() {
            return a_top;
        }

    }
}
