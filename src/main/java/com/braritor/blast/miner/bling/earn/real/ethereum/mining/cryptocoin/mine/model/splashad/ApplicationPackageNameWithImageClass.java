/*
 * Gson model for one promoted app in "package_data": image, store flag, full URL and download
 * strings from the server, plus a SaveImageOffline string set through its setter.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplicationPackageNameWithImageClass implements Serializable{

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("is_play_store")
    @Expose
    private String isPlayStore;

    @SerializedName("full_url")
    @Expose
    private String fullUrl;

    @SerializedName("download")
    @Expose
    private String download;


    private String SaveImageOffline;




    public String getDownload() {
        return download;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getImg() {
        return img;
    }

    public String getIsPlayStore() {
        return isPlayStore;
    }

    public String getSaveImageOffline() {
        return SaveImageOffline;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsPlayStore(String isPlayStore) {
        this.isPlayStore = isPlayStore;
    }

    public void setSaveImageOffline(String saveImageOffline) {
        SaveImageOffline = saveImageOffline;
    }
}
