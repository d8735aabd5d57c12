/*
 * Serializable record of a top category's id, name and preview image. MainActivityDashboard builds
 * one per global entry and later reads the id and name of the tapped item.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class DataLocalTopCat implements Serializable {

    @SerializedName("sub_cat_id")
    private Integer sub_cat_id;
    @SerializedName("sub_cat_name")
    private String sub_cat_name;
    @SerializedName("preview_image")
    private String preview_image;


    /**
     * Stores the three values exactly as given, nulls included.
     */
    public DataLocalTopCat(Integer sub_cat_id, String sub_cat_name, String preview_image) {
        this.sub_cat_id = sub_cat_id;
        this.sub_cat_name = sub_cat_name;
        this.preview_image = preview_image;
    }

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
