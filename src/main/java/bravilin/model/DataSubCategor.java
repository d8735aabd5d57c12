/*
 * Maps a JSON reply holding a message, a numeric msgcode and a sub_cat_list array whose items each
 * carry a sub-category name, a preview image string and a numeric id. Gson matches fields by their
 * @SerializedName keys, and both classes are Serializable, so a parsed reply can go through Java
 * serialization.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class DataSubCategor implements Serializable {

    /**
     * This is null, not an empty list, when the reply has no sub_cat_list key, so check it before
     * looping.
     */
    @SerializedName("sub_cat_list")

    private List<SubCatList> subCatList = null;
    @SerializedName("message")

    private String message;
    @SerializedName("msgcode")

    private Integer msgcode;

    public String getMessage() {
        return message;
    }

    public Integer getMsgcode() {
        return msgcode;
    }

    public List<SubCatList> getSubCatList() {
        return subCatList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }

    public void setSubCatList(List<SubCatList> subCatList) {
        this.subCatList = subCatList;
    }

    /**
     * The class is static nested, so it is created without an outer instance. sub_cat_id is a
     * boxed Integer and is null if its key is missing.
     */
    @Keep
    public static class SubCatList implements Serializable {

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

}
