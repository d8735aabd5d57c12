/*
 * Holds the minimal reply shape of a message string and a boxed msgcode, filled by Gson from the
 * message and msgcode keys, with either one null when its key is absent.
 */
package bravilin.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MsgPojoDavid {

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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }

}
