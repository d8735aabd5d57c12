/*
 * Holds the parsed form of a JSON reply that carries a message, a numeric msgcode and two arrays
 * of video entries under the keys template_list and popular_list. Gson fills each private field
 * from the key named in its @SerializedName annotation, so renaming a Java field is harmless but
 * changing an annotation string breaks the mapping. The two nested entry types read the same
 * fourteen keys and differ only in that TemplateList can also be built in code from a category
 * name. Every class here implements Serializable, so a whole reply, lists included, can go through
 * Java serialization as long as the list instances are serializable too.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class DataMainTemplate implements Serializable {

    @SerializedName("message")

    private String message;
    /**
     * This field has the same name as the nested type TemplateList, and Java tells them apart by
     * context, so List<TemplateList> in the getter and setter still names the type. The field
     * stays null, not empty, when the reply has no template_list key, so check it before
     * iterating.
     */
    @SerializedName("template_list")

    private List<TemplateList> TemplateList = null;
    /**
     * The popular_list key lands in a field named ArrPopularVideo, and only the annotation ties
     * the two together. It is null when the key is absent or its JSON value is null.
     */
    @SerializedName("popular_list")

    private List<PopularVideo> ArrPopularVideo = null;
    /**
     * This is a boxed Integer rather than an int, so a missing msgcode reads as null. Comparing it
     * with an int unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("msgcode")

    private Integer msgcode;

    public List<PopularVideo> getArrPopularVideo() {
        return ArrPopularVideo;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMsgcode() {
        return msgcode;
    }

    public List<TemplateList> getTemplateList() {
        return TemplateList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getArrPopularVideo.
     */
    public void setArrPopularVideo(List<PopularVideo> arrPopularVideo) {
        ArrPopularVideo = arrPopularVideo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }

    public void setTemplateList(List<TemplateList> templateList) {
        TemplateList = templateList;
    }


    /**
     * This is the entry type for template_list. It is static, so instances exist without an
     * enclosing DataMainTemplate, and Gson can create them during parsing.
     */
    @Keep
    public static class TemplateList implements Serializable {

        @SerializedName("name")

        private String name;
        @SerializedName("video_thumb")

        private String video_thumb;


        /**
         * The is_ flags are kept as Integer, not boolean. They hold whatever number the JSON sends
         * and are null when a key is missing, so reading one as a yes/no needs an explicit numeric
         * comparison and a null check.
         */
        @SerializedName("is_lock")

        private Integer is_lock;
        @SerializedName("is_favourite")

        private Integer is_favourite;
        @SerializedName("is_paid")

        private Integer is_paid;
        @SerializedName("cat_name")

        private String cat_name;
        @SerializedName("cat_image")

        private String cat_image;
        /**
         * used_count and visited_count are taken as sent in the reply. Like the other Integer
         * fields, each is null when its key is absent, not 0.
         */
        @SerializedName("used_count")

        private Integer used_count;
        @SerializedName("video_zip")

        private String video_zip;
        @SerializedName("video_link")

        private String video_link;
        @SerializedName("is_new")

        private Integer is_new;
        @SerializedName("video_id")

        private Integer video_id;
        @SerializedName("visited_count")

        private Integer visited_count;
        @SerializedName("video_category_id")

        private Integer video_category_id;

        /**
         * This is the only constructor, so code must pass a category name, and every other field
         * starts null. Because there is no no-argument constructor, Gson creates parsed instances
         * without calling this one, so cat_name then comes only from the JSON.
         */
        public TemplateList(String cat_name) {
            this.cat_name=cat_name;

        }

        public String getCat_image() {
            return cat_image;
        }

        public String getCat_name() {
            return cat_name;
        }

        public Integer getIs_favourite() {
            return is_favourite;
        }

        public Integer getIs_lock() {
            return is_lock;
        }

        public Integer getIs_new() {
            return is_new;
        }

        public Integer getIs_paid() {
            return is_paid;
        }

        public String getName() {
            return name;
        }

        public Integer getUsed_count() {
            return used_count;
        }

        public Integer getVideo_category_id() {
            return video_category_id;
        }

        public Integer getVideo_id() {
            return video_id;
        }

        public String getVideo_link() {
            return video_link;
        }

        public String getVideo_thumb() {
            return video_thumb;
        }

        public String getVideo_zip() {
            return video_zip;
        }

        public Integer getVisited_count() {
            return visited_count;
        }

        public void setCat_image(String cat_image) {
            this.cat_image = cat_image;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setIs_favourite(Integer is_favourite) {
            this.is_favourite = is_favourite;
        }

        public void setIs_lock(Integer is_lock) {
            this.is_lock = is_lock;
        }

        public void setIs_new(Integer is_new) {
            this.is_new = is_new;
        }

        public void setIs_paid(Integer is_paid) {
            this.is_paid = is_paid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUsed_count(Integer used_count) {
            this.used_count = used_count;
        }

        public void setVideo_category_id(Integer video_category_id) {
            this.video_category_id = video_category_id;
        }

        public void setVideo_id(Integer video_id) {
            this.video_id = video_id;
        }

        public void setVideo_link(String video_link) {
            this.video_link = video_link;
        }

        public void setVideo_thumb(String video_thumb) {
            this.video_thumb = video_thumb;
        }

        public void setVideo_zip(String video_zip) {
            this.video_zip = video_zip;
        }

        public void setVisited_count(Integer visited_count) {
            this.visited_count = visited_count;
        }
    }


/**
 * This is the entry type for popular_list. It reads the same keys as TemplateList but declares no
 * constructor, so Gson and code both use the implicit no-argument one, and all fields start null.
 */
@Keep
public static class PopularVideo implements Serializable {

    @SerializedName("name")

    private String name;
    @SerializedName("video_thumb")

    private String video_thumb;
    @SerializedName("is_lock")

    private Integer is_lock;
    @SerializedName("is_favourite")

    private Integer is_favourite;
    @SerializedName("is_paid")

    private Integer is_paid;
    @SerializedName("cat_name")

    private String cat_name;
    @SerializedName("cat_image")

    private String cat_image;
    @SerializedName("used_count")

    private Integer used_count;
    @SerializedName("video_zip")

    private String video_zip;
    @SerializedName("video_link")

    private String video_link;
    @SerializedName("is_new")

    private Integer is_new;
    /**
     * video_id and video_category_id are boxed, so an entry parsed without them has null ids
     * rather than 0.
     */
    @SerializedName("video_id")

    private Integer video_id;
    @SerializedName("visited_count")

    private Integer visited_count;
    @SerializedName("video_category_id")

    private Integer video_category_id;

    public String getCat_image() {
        return cat_image;
    }

    public String getCat_name() {
        return cat_name;
    }

    public Integer getIs_favourite() {
        return is_favourite;
    }

    public Integer getIs_lock() {
        return is_lock;
    }

    public Integer getIs_new() {
        return is_new;
    }

    public Integer getIs_paid() {
        return is_paid;
    }

    public String getName() {
        return name;
    }

    public Integer getUsed_count() {
        return used_count;
    }

    public Integer getVideo_category_id() {
        return video_category_id;
    }

    public Integer getVideo_id() {
        return video_id;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public String getVideo_zip() {
        return video_zip;
    }

    public Integer getVisited_count() {
        return visited_count;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setIs_favourite(Integer is_favourite) {
        this.is_favourite = is_favourite;
    }

    public void setIs_lock(Integer is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_new(Integer is_new) {
        this.is_new = is_new;
    }

    public void setIs_paid(Integer is_paid) {
        this.is_paid = is_paid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsed_count(Integer used_count) {
        this.used_count = used_count;
    }

    public void setVideo_category_id(Integer video_category_id) {
        this.video_category_id = video_category_id;
    }

    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public void setVideo_zip(String video_zip) {
        this.video_zip = video_zip;
    }

    /**
     * Like every setter in this file, this one assigns without checks, and passing null clears the
     * value.
     */
    public void setVisited_count(Integer visited_count) {
        this.visited_count = visited_count;
    }
}
        }
