/*
 * Holds one entry of a JSON app list, with an image, a name and a link, which Gson fills through
 * the serialized names below; Serializable lets the object pass through Java serialization.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeExitApplicationListModel implements Serializable {

    /**
     * This version id is fixed so that serialized copies still read back after fields change;
     * giving it a new value makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5045277823461514775L;
    @SerializedName("app_img")
    @Expose
    private String appImg;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_url")
    @Expose
    private String appUrl;

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

}
