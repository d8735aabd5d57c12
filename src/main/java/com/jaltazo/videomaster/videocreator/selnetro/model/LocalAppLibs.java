/*
 * Holds one entry of a list of apps: name, two descriptions, package name, image, screenshot,
 * button label, policy URL and a priority number. Instances come either from Gson, which fills
 * each field from the JSON key in its @SerializedName, or from the constructor. Getters and
 * setters then read and change the fields. Serializable lets an instance be written with Java
 * object serialization.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class LocalAppLibs implements Serializable {

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "short_desc")
    private
    String short_desc;

    @SerializedName(value = "large_desc")
    private
    String large_desc;

    @SerializedName(value = "package_name")
    private
    String package_name;

    @SerializedName(value = "image")
    private
    String image;

    @SerializedName(value = "screenshot")
    private
    String screenshot;

    @SerializedName(value = "btn_name")
    private
    String btn_name;

    @SerializedName(value = "policy_url")
    private
    String policy_url;

    /**
     * Boxed so that a missing is_priority key gives null rather than 0; callers that unbox it to
     * int must check for null first or get a NullPointerException.
     */
    @SerializedName(value = "is_priority")
    private
    Integer is_priority;


    /**
     * The int parameter is autoboxed, so objects built here never have a null priority; only Gson
     * or setIs_priority(null) can make it null.
     */
    public LocalAppLibs(String name, String short_desc, String large_desc, String package_name, String image,
                        String screenshot, String btn_name, String policy_url, int is_priority) {
        this.name = name;
        this.short_desc = short_desc;
        this.large_desc = large_desc;
        this.package_name = package_name;
        this.image = image;
        this.screenshot = screenshot;
        this.btn_name = btn_name;
        this.policy_url = policy_url;
        this.is_priority = is_priority;

    }

    public String getBtn_name() {
        return btn_name;
    }

    public String getImage() {
        return image;
    }

    public Integer getIs_priority() {
        return is_priority;
    }

    public String getLarge_desc() {
        return large_desc;
    }

    public String getName() {
        return name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPolicy_url() {
        return policy_url;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setBtn_name(String btn_name) {
        this.btn_name = btn_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_priority(Integer is_priority) {
        this.is_priority = is_priority;
    }

    public void setLarge_desc(String large_desc) {
        this.large_desc = large_desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPolicy_url(String policy_url) {
        this.policy_url = policy_url;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

}
