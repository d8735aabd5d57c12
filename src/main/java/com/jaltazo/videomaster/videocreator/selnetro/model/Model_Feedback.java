/*
 * Holds a Gson-parsed reply with a status code and a message; getCode returns the status key's
 * value and getMsg returns the res key's value.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Model_Feedback {

    @SerializedName(value = "res")
    private String res;

    @SerializedName(value = "status")
    private Integer status;

    public Integer getCode() {
        return status;
    }

    public String getMsg() {
        return res;
    }
}
