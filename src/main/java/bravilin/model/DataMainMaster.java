/*
 * Gson model of a home feed response: msgcode and message, then three lists. featured_list holds
 * sub-categories, popular_list holds templates, and main_list holds categories, each with its own
 * sub_cat_list of sub-category entries. Each JSON key is mapped through SerializedName, so the
 * Java field names, which mix camelCase and snake_case, can change without affecting parsing.
 * @Keep preserves them through shrinking, and every nested type is a non-static inner class of
 * this one.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DataMainMaster {

    @SerializedName("msgcode")
    private Integer msgcode;
    @SerializedName("message")
    private String message;
    /**
     * All three lists start as null and stay null when their key is missing, so callers must check
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("featured_list")
    private List<FeaturedList> featuredList = null;
    @SerializedName("popular_list")
    private List<PopularList> popularList = null;
    @SerializedName("main_list")
    private List<MainList> mainList = null;

    /**
     * Getters return the stored list itself, so changes made through it show up in this object.
     */
    public List<FeaturedList> getFeaturedList() {
        return featuredList;
    }

    public List<MainList> getMainList() {
        return mainList;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMsgcode() {
        return msgcode;
    }

    public List<PopularList> getPopularList() {
        return popularList;
    }

    /**
     * Setters store the given reference as it is, replacing the whole list.
     */
    public void setFeaturedList(List<FeaturedList> featuredList) {
        this.featuredList = featuredList;
    }

    public void setMainList(List<MainList> mainList) {
        this.mainList = mainList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }

    public void setPopularList(List<PopularList> popularList) {
        this.popularList = popularList;
    }

    /**
     * Sub-category entry used in MainList.subCatList. It has the same nine JSON keys as
     * FeaturedList but is a separate type, so neither can be assigned to the other.
     */
    @Keep
    public class SubCatList {

        /**
         * These two fields use the same sub_cat_id and sub_cat_name keys that DataLocalTopCat
         * reads.
         */
        @SerializedName("sub_cat_id")
        private Integer subCatId;
        @SerializedName("sub_cat_name")
        private String subCatName;
        @SerializedName("featured_image")
        private String featuredImage;
        @SerializedName("preview_image")
        private String previewImage;
        /**
         * The two thumb image fields keep snake_case Java names while their neighbours use
         * camelCase. Their accessor names follow the field names, as in getFeature_thumb_image.
         */
        @SerializedName("feature_thumb_image")
        private String feature_thumb_image;
        @SerializedName("preview_thumb_image")
        private String preview_thumb_image;
        /**
         * The flags are boxed Integer, so an absent key leaves null. Unboxing that into int throws
         * NullPointerException.
         */
        @SerializedName("is_new")
        private Integer isNew;
        @SerializedName("is_paid")
        private Integer isPaid;
        @SerializedName("is_lock")
        private Integer isLock;

        public String getFeature_thumb_image() {
            return feature_thumb_image;
        }

        public String getFeaturedImage() {
            return featuredImage;
        }

        public Integer getIsLock() {
            return isLock;
        }

        public Integer getIsNew() {
            return isNew;
        }

        public Integer getIsPaid() {
            return isPaid;
        }

        public String getPreviewImage() {
            return previewImage;
        }

        public String getPreview_thumb_image() {
            return preview_thumb_image;
        }

        public Integer getSubCatId() {
            return subCatId;
        }

        public String getSubCatName() {
            return subCatName;
        }

        public void setFeature_thumb_image(String feature_thumb_image) {
            this.feature_thumb_image = feature_thumb_image;
        }

        public void setFeaturedImage(String featuredImage) {
            this.featuredImage = featuredImage;
        }

        public void setIsLock(Integer isLock) {
            this.isLock = isLock;
        }

        public void setIsNew(Integer isNew) {
            this.isNew = isNew;
        }

        public void setIsPaid(Integer isPaid) {
            this.isPaid = isPaid;
        }

        public void setPreviewImage(String previewImage) {
            this.previewImage = previewImage;
        }

        public void setPreview_thumb_image(String preview_thumb_image) {
            this.preview_thumb_image = preview_thumb_image;
        }

        public void setSubCatId(Integer subCatId) {
            this.subCatId = subCatId;
        }

        public void setSubCatName(String subCatName) {
            this.subCatName = subCatName;
        }

    }

    /**
     * Template entry of popular_list. Compared with DataLocalTemlateLis, it has file_url in place
     * of video_link and video_zip and has no is_selected. The two types are unrelated, so turning
     * one into the other means copying field by field.
     */
    @Keep
    public class PopularList {

        @SerializedName("template_id")
        private Integer templateId;
        @SerializedName("template_name")
        private String templateName;
        @SerializedName("preview_image")
        private String previewImage;
        @SerializedName("file_url")
        private String fileUrl;
        @SerializedName("visited_count")
        private Integer visitedCount;
        @SerializedName("used_count")
        private Integer usedCount;
        @SerializedName("is_paid")
        private Integer isPaid;
        @SerializedName("is_lock")
        private Integer isLock;
        @SerializedName("is_new")
        private Integer isNew;

        /**
         * In this class, only is_favourite keeps the JSON key as its Java name, so its accessors
         * are getIs_favourite and setIs_favourite.
         */
        @SerializedName("is_favourite")
        private Integer is_favourite;

        public String getFileUrl() {
            return fileUrl;
        }

        public Integer getIsLock() {
            return isLock;
        }

        public Integer getIsNew() {
            return isNew;
        }

        public Integer getIsPaid() {
            return isPaid;
        }

        public Integer getIs_favourite() {
            return is_favourite;
        }

        public String getPreviewImage() {
            return previewImage;
        }

        public Integer getTemplateId() {
            return templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public Integer getUsedCount() {
            return usedCount;
        }

        public Integer getVisitedCount() {
            return visitedCount;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setIsLock(Integer isLock) {
            this.isLock = isLock;
        }

        public void setIsNew(Integer isNew) {
            this.isNew = isNew;
        }

        public void setIsPaid(Integer isPaid) {
            this.isPaid = isPaid;
        }

        public void setIs_favourite(Integer is_favourite) {
            this.is_favourite = is_favourite;
        }

        public void setPreviewImage(String previewImage) {
            this.previewImage = previewImage;
        }

        public void setTemplateId(Integer templateId) {
            this.templateId = templateId;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setUsedCount(Integer usedCount) {
            this.usedCount = usedCount;
        }

        public void setVisitedCount(Integer visitedCount) {
            this.visitedCount = visitedCount;
        }

    }

    /**
     * One category in main_list, with its id, name and nested sub-category list.
     */
    @Keep
    public class MainList {

        @SerializedName("category_id")
        private Integer categoryId;
        @SerializedName("category_name")
        private String categoryName;
        /**
         * Null until set or parsed from a sub_cat_list key. An empty array gives an empty list.
         */
        @SerializedName("sub_cat_list")
        private List<SubCatList> subCatList = null;

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<SubCatList> getSubCatList() {
            return subCatList;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setSubCatList(List<SubCatList> subCatList) {
            this.subCatList = subCatList;
        }

    }

    /**
     * Entry of featured_list. Its fields match SubCatList key for key and differ only in
     * declaration order (is_paid before is_new), which Gson ignores because it maps by key.
     */
    @Keep
    public class FeaturedList {

        @SerializedName("sub_cat_id")
        private Integer subCatId;
        @SerializedName("sub_cat_name")
        private String subCatName;
        /**
         * featured_image, preview_image and their two thumb variants are four separate strings.
         * None is derived from another in this class.
         */
        @SerializedName("featured_image")
        private String featuredImage;
        @SerializedName("preview_image")
        private String previewImage;
        @SerializedName("feature_thumb_image")
        private String feature_thumb_image;
        @SerializedName("preview_thumb_image")
        private String preview_thumb_image;
        @SerializedName("is_paid")
        private Integer isPaid;
        @SerializedName("is_lock")
        private Integer isLock;
        @SerializedName("is_new")
        private Integer isNew;

        public String getFeature_thumb_image() {
            return feature_thumb_image;
        }

        public String getFeaturedImage() {
            return featuredImage;
        }

        public Integer getIsLock() {
            return isLock;
        }

        public Integer getIsNew() {
            return isNew;
        }

        public Integer getIsPaid() {
            return isPaid;
        }

        public String getPreviewImage() {
            return previewImage;
        }

        public String getPreview_thumb_image() {
            return preview_thumb_image;
        }

        public Integer getSubCatId() {
            return subCatId;
        }

        public String getSubCatName() {
            return subCatName;
        }

        public void setFeature_thumb_image(String feature_thumb_image) {
            this.feature_thumb_image = feature_thumb_image;
        }

        public void setFeaturedImage(String featuredImage) {
            this.featuredImage = featuredImage;
        }

        public void setIsLock(Integer isLock) {
            this.isLock = isLock;
        }

        public void setIsNew(Integer isNew) {
            this.isNew = isNew;
        }

        public void setIsPaid(Integer isPaid) {
            this.isPaid = isPaid;
        }

        public void setPreviewImage(String previewImage) {
            this.previewImage = previewImage;
        }

        public void setPreview_thumb_image(String preview_thumb_image) {
            this.preview_thumb_image = preview_thumb_image;
        }

        public void setSubCatId(Integer subCatId) {
            this.subCatId = subCatId;
        }

        public void setSubCatName(String subCatName) {
            this.subCatName = subCatName;
        }

    }
}
