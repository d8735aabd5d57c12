/*
 * Gson model of a login response: a message code, type and message, plus a list of UserProfile
 * entries. Each entry holds the user's contact details, token, id, and premium and ad flags.
 * Fields are filled by reflection through the SerializedName keys, and @Keep stops code shrinking
 * from renaming them.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DadaUserLogin {

    /**
     * Integer, not int, so a missing msgcode stays null. Unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("msgcode")
    private Integer msgcode;
    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;
    @SerializedName("user_profile")
    private List<UserProfile> userProfile = null;

    public String getMessage() {
        return message;
    }

    public Integer getMsgcode() {
        return msgcode;
    }

    public String getType() {
        return type;
    }

    public List<UserProfile> getUserProfile() {
        return userProfile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserProfile(List<UserProfile> userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Non-static inner class, so code outside this type can create one only through an existing
     * DadaUserLogin instance, as in login.new UserProfile().
     */
    @Keep
    public class UserProfile {

        @SerializedName("email")
        private String email;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("name")
        private String name;
        @SerializedName("token")
        private String token;
        @SerializedName("userID")
        private String userID;

        /**
         * Both flags are Integer with no default, so an absent key reads back as null, not 0.
         */
        @SerializedName("is_user_premium")
        private Integer isUserPremium;

        @SerializedName("is_ad_enabled")
        private Integer isAdEnabled;

        public String getEmail() {
            return email;
        }

        public Integer getIsAdEnabled() {
            return isAdEnabled;
        }

        public Integer getIsUserPremium() {
            return isUserPremium;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public String getUserID() {
            return userID;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIsAdEnabled(Integer isAdEnabled) {
            this.isAdEnabled = isAdEnabled;
        }

        public void setIsUserPremium(Integer isUserPremium) {
            this.isUserPremium = isUserPremium;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

    }
}
