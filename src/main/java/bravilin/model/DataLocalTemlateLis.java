/*
 * Holds one template entry: id, name, preview image, visit and use counts, paid, lock, new and
 * favourite flags, a video link and zip, and an is_selected marker. Because it is Serializable, a
 * whole entry can be put into a Bundle or Intent extra. The SerializedName keys let Gson map it to
 * JSON, and @Keep preserves the field names through shrinking.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class DataLocalTemlateLis implements Serializable {

    @SerializedName("template_id")
    private Integer template_id;
    /**
     * The initial 0 never survives the constructor, which always assigns is_selected from its
     * first argument, including null.
     */
    @SerializedName("is_selected")
    private Integer is_selected = 0;
    @SerializedName("template_name")
    private String template_name;
    @SerializedName("preview_image")
    private String preview_image;
    @SerializedName("visited_count")
    private Integer visited_count;
    @SerializedName("used_count")
    private Integer used_count;
    @SerializedName("is_paid")
    private Integer is_paid;
    @SerializedName("is_lock")
    private Integer is_lock;
    @SerializedName("is_new")
    private Integer is_new;
    @SerializedName("is_favourite")
    private Integer is_favourite;
    @SerializedName("video_link")
    private String video_link;
    @SerializedName("video_zip")
    private String video_zip;


    /**
     * The arguments start with is_selected and then template_id, unlike the field order above.
     * Swapping the first two Integer arguments still compiles, so check the order at each call.
     * Every value is stored as passed, with no null checks.
     */
    public DataLocalTemlateLis(Integer is_selected, Integer template_id, String template_name, String preview_image, Integer visited_count, Integer used_count, Integer is_paid, Integer is_lock, Integer is_new, Integer is_favourite, String video_link, String video_zip) {
        this.is_selected = is_selected;
        this.template_id = template_id;
        this.template_name = template_name;
        this.preview_image = preview_image;
        this.visited_count = visited_count;
        this.used_count = used_count;
        this.is_paid = is_paid;
        this.is_lock = is_lock;
        this.is_new = is_new;
        this.is_favourite = is_favourite;
        this.video_link = video_link;
        this.video_zip = video_zip;
    }

    /**
     * All flag and count getters return boxed Integer values that may be null. Unboxing a null one
     * into int throws NullPointerException.
     */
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

    public Integer getIs_selected() {
        return is_selected;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public Integer getTemplate_id() {
        return template_id;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public Integer getUsed_count() {
        return used_count;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVideo_zip() {
        return video_zip;
    }

    public Integer getVisited_count() {
        return visited_count;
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

    public void setIs_selected(Integer is_selected) {
        this.is_selected = is_selected;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }

    public void setTemplate_id(Integer template_id) {
        this.template_id = template_id;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public void setUsed_count(Integer used_count) {
        this.used_count = used_count;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public void setVideo_zip(String video_zip) {
        this.video_zip = video_zip;
    }

    public void setVisited_count(Integer visited_count) {
        this.visited_count = visited_count;
    }

}
