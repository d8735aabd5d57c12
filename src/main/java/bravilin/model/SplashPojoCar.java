/*
 * Maps a JSON reply carrying app settings under app_info and a list of tab categories under
 * tab_category, alongside message and msgcode. app_info is read as an array, so the settings
 * arrive as a list of AppInfo objects. A caller must pick an element, such as the first, and must
 * handle an empty or null list. Neither this class nor its nested types implements Serializable.
 * Both nested types are inner, non-static classes, so each one belongs to an enclosing
 * SplashPojoCar instance.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SplashPojoCar {

    @SerializedName("app_info")

    private List<AppInfo> appInfo = null;
    @SerializedName("message")

    private String message;
    @SerializedName("msgcode")

    private Integer msgcode;

    /**
     * The tab_category key lands in Arrtabcategory. Its items use the same three keys as the
     * sub-category entries in DataSubCategor, but they are a separate type, and values cannot be
     * passed between the two directly.
     */
    @SerializedName("tab_category")

    private List<TabCategory> Arrtabcategory = null;

    public List<AppInfo> getAppInfo() {
        return appInfo;
    }

    public List<TabCategory> getArrtabcategory() {
        return Arrtabcategory;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMsgcode() {
        return msgcode;
    }

    public void setAppInfo(List<AppInfo> appInfo) {
        this.appInfo = appInfo;
    }

    public void setArrtabcategory(List<TabCategory> arrtabcategory) {
        Arrtabcategory = arrtabcategory;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }

    /**
     * Because this class is declared without static, code that builds one directly must write
     * outer.new TabCategory() with an existing SplashPojoCar. Each instance holds a hidden
     * reference to that outer object.
     */
    @Keep
    public class TabCategory {

        @SerializedName("sub_cat_name")

        private String sub_cat_name;
        @SerializedName("preview_image")

        private String preview_image;
        @SerializedName("sub_cat_id")

        private Integer sub_cat_id;

        public String getPreview_image() {
            return preview_image;
        }

        public Integer getSub_cat_id() {
            return sub_cat_id;
        }

        public String getSub_cat_name() {
            return sub_cat_name;
        }

        public void setPreview_image(String preview_image) {
            this.preview_image = preview_image;
        }

        public void setSub_cat_id(Integer sub_cat_id) {
            this.sub_cat_id = sub_cat_id;
        }

        public void setSub_cat_name(String sub_cat_name) {
            this.sub_cat_name = sub_cat_name;
        }

    }

@Keep
public class AppInfo {

    /**
     * This is a boxed Integer, so a missing version_code is null. Unboxing it, for example in a
     * numeric comparison, throws NullPointerException in that case.
     */
    @SerializedName("version_code")

    private Integer versionCode;
    @SerializedName("update_message")

    private String updateMessage;
    @SerializedName("store_url")

    private String storeUrl;
    /**
     * These four flags are Integers taken straight from the reply. The class gives their values no
     * meaning and does no conversion to boolean.
     */
    @SerializedName("is_user_premium")

    private Integer isUserPremium;
    @SerializedName("is_compulsory_update")

    private Integer isCompulsoryUpdate;
    @SerializedName("is_app_maintenance")

    private Integer isAppMaintenance;
    @SerializedName("is_ad_enabled")

    private Integer isAdEnabled;
    @SerializedName("maintainance_message")

    private String maintainanceMessage;
    /**
     * ads_priority is kept as one raw string, and this class does not split or parse it.
     */
    @SerializedName("ads_priority")

    private String ads_priority;
    /**
     * ad_limit_count is null when absent, whereas a primitive int would have defaulted to 0.
     */
    @SerializedName("ad_limit_count")

    private Integer ad_limit_count;

    public Integer getAd_limit_count() {
        return ad_limit_count;
    }

    public String getAds_priority() {
        return ads_priority;
    }

    public Integer getIsAdEnabled() {
        return isAdEnabled;
    }

    public Integer getIsAppMaintenance() {
        return isAppMaintenance;
    }

    public Integer getIsCompulsoryUpdate() {
        return isCompulsoryUpdate;
    }

    public Integer getIsUserPremium() {
        return isUserPremium;
    }

    public String getMaintainanceMessage() {
        return maintainanceMessage;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setAd_limit_count(Integer ad_limit_count) {
        this.ad_limit_count = ad_limit_count;
    }

    public void setAds_priority(String ads_priority) {
        this.ads_priority = ads_priority;
    }

    public void setIsAdEnabled(Integer isAdEnabled) {
        this.isAdEnabled = isAdEnabled;
    }

    public void setIsAppMaintenance(Integer isAppMaintenance) {
        this.isAppMaintenance = isAppMaintenance;
    }

    public void setIsCompulsoryUpdate(Integer isCompulsoryUpdate) {
        this.isCompulsoryUpdate = isCompulsoryUpdate;
    }

    public void setIsUserPremium(Integer isUserPremium) {
        this.isUserPremium = isUserPremium;
    }

    public void setMaintainanceMessage(String maintainanceMessage) {
        this.maintainanceMessage = maintainanceMessage;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

}
}
