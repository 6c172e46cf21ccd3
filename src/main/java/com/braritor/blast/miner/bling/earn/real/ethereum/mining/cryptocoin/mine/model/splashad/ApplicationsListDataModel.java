/*
 * Gson model for the "data" object of ApplicationsAdvertiseListDataResponse, holding URLs, ad ids,
 * developer names, dialog settings and two app lists for home and exit. Some fields are declared
 * between accessors; Java ignores member order, and Gson matches by @SerializedName only. Strings
 * keep the server text unchanged, and the Boolean flags and lists stay null when their keys are
 * absent.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplicationsListDataModel implements Serializable {


    @SerializedName("app_url")
    @Expose
    private String app_url;

    public String getBitcoin_url() {
        return bitcoin_url;
    }

    public void setBitcoin_url(String bitcoin_url) {
        this.bitcoin_url = bitcoin_url;
    }

    @SerializedName("bitcoin_url")
    @Expose
    private String bitcoin_url;

    @SerializedName("qureka_url")
    @Expose
    private String qureka_url;

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    @SerializedName("game_url")
    @Expose
    private String game_url;

    @SerializedName("adcolony_app_id")
    @Expose
    private String adcolony_app_id;

    /**
     * "testFlag" is a string, not a boolean, so callers must compare it against the exact text the
     * server sends.
     */
    @SerializedName("testFlag")
    @Expose
    private String testFlag;

    /**
     * "developer_name_second" is a separate key, and nothing here falls back from one developer
     * name to the other.
     */
    @SerializedName("developer_name_second")
    @Expose
    private String developerNameSecond;

    /**
     * The enclosing response also maps "developer_name"; each class keeps its own copy, filled
     * only from its own JSON level.
     */
    @SerializedName("developer_name")
    @Expose
    private String developerName;

    @SerializedName("app_version_code")
    @Expose
    private String app_version_code;

    @SerializedName("rate_text")
    @Expose
    private String rate_text;

    /**
     * The field is named googleid but is filled from the key "google_id".
     */
    @SerializedName("google_id")
    @Expose
    private String googleid;

    /**
     * The ad dialog time is kept as text, so any numeric use needs parsing, and a missing key
     * leaves it null.
     */
    @SerializedName("ad_dialog_time")
    @Expose
    private String adDialogTime;

    @SerializedName("user_dialog_text")
    @Expose
    private String userDialogText;

    @SerializedName("user_dialog_url")
    @Expose
    private String userDialogUrl;

    @SerializedName("user_dialog_img")
    @Expose
    private String user_dialog_img;

    /**
     * This field is filled from "user_dialog_update_text", and its accessors use the run-together
     * name.
     */
    @SerializedName("user_dialog_update_text")
    @Expose
    private String userdialogupdatetext;

    /**
     * The key is spelled "usr_dialog_btn", not "user_dialog_btn", and the server key must match
     * that spelling exactly.
     */
    @SerializedName("usr_dialog_btn")
    @Expose
    private String usrDialogBtn;

    /**
     * This is a boxed Boolean, and unboxing a null in a condition throws NullPointerException, so
     * check it before use.
     */
    @SerializedName("is_ad_dialog")
    @Expose
    private Boolean isAdDialog;

    /**
     * This flag is kept as a string, unlike the Boolean dialog flags beside it, so callers compare
     * its text.
     */
    @SerializedName("is_advertise_available")
    @Expose
    private String is_advertise_available;

    @SerializedName("is_user_dialog")
    @Expose
    private Boolean isUserDialog;

    @SerializedName("is_rate_dialog")
    @Expose
    private Boolean isRateDialog;

    /**
     * The key "is_play_store" also appears at the top level of the response and in each package
     * entry, and each of the three copies is filled separately.
     */
    @SerializedName("is_play_store")
    @Expose
    private String is_play_store;

    /**
     * Home and exit both hold HomeExitApplicationListModel elements but are filled independently;
     * each is null when its key is absent and an empty list for "[]".
     */
    @SerializedName("home")
    @Expose
    private ArrayList<HomeExitApplicationListModel> home = null;

    @SerializedName("exit")
    @Expose
    private ArrayList<HomeExitApplicationListModel> exit = null;

    public String getUser_dialog_img() {
        return user_dialog_img;
    }

    public void setUser_dialog_img(String user_dialog_img) {
        this.user_dialog_img = user_dialog_img;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    public String getAdcolony_app_id() {
        return adcolony_app_id;
    }

    public void setAdcolony_app_id(String adcolony_app_id) {
        this.adcolony_app_id = adcolony_app_id;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getDeveloperNameSecond() {
        return developerNameSecond;
    }

    public void setDeveloperNameSecond(String developerNameSecond) {
        this.developerNameSecond = developerNameSecond;
    }

    public String getIs_advertise_available() {
        return is_advertise_available;
    }

    public void setIs_advertise_available(String is_advertise_available) {
        this.is_advertise_available = is_advertise_available;
    }

    public String getGoogleid() {
        return googleid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    /**
     * Returns the boxed value as is; null means the key was missing, not false.
     */
    public Boolean getIsAdDialog() {
        return isAdDialog;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setIsAdDialog(Boolean isAdDialog) {
        this.isAdDialog = isAdDialog;
    }

    public Boolean getIsUserDialog() {
        return isUserDialog;
    }

    public void setIsUserDialog(Boolean isUserDialog) {
        this.isUserDialog = isUserDialog;
    }

    public Boolean getIsRateDialog() {
        return isRateDialog;
    }

    public void setIsRateDialog(Boolean isRateDialog) {
        this.isRateDialog = isRateDialog;
    }

    public String getIs_play_store() {
        return is_play_store;
    }

    public void setIs_play_store(String is_play_store) {
        this.is_play_store = is_play_store;
    }

    public String getRate_text() {
        return rate_text;
    }

    public void setRate_text(String rate_text) {
        this.rate_text = rate_text;
    }

    public String getAdDialogTime() {
        return adDialogTime;
    }

    public void setAdDialogTime(String adDialogTime) {
        this.adDialogTime = adDialogTime;
    }

    public String getUserdialogupdatetext() {
        return userdialogupdatetext;
    }

    public void setUserdialogupdatetext(String userdialogupdatetext) {
        this.userdialogupdatetext = userdialogupdatetext;
    }

    public String getUserDialogUrl() {
        return userDialogUrl;
    }

    public void setUserDialogUrl(String userDialogUrl) {
        this.userDialogUrl = userDialogUrl;
    }

    public String getUserDialogText() {
        return userDialogText;
    }

    public void setUserDialogText(String userDialogText) {
        this.userDialogText = userDialogText;
    }

    public String getUsrDialogBtn() {
        return usrDialogBtn;
    }

    public void setUsrDialogBtn(String usrDialogBtn) {
        this.usrDialogBtn = usrDialogBtn;
    }

    public ArrayList<HomeExitApplicationListModel> getHome() {
        return home;
    }

    /**
     * The setter name differs from the field, but it still assigns the home list read by getHome.
     */
    public void setHomeExitModel(ArrayList<HomeExitApplicationListModel> home) {
        this.home = home;
    }

    public ArrayList<HomeExitApplicationListModel> getExit() {
        return exit;
    }

    public void setExit(ArrayList<HomeExitApplicationListModel> exit) {
        this.exit = exit;
    }

    public String getQureka_url() {return qureka_url;}

    public void setQureka_url(String qureka_url) {this.qureka_url = qureka_url;}

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getTestFlag() {
        return testFlag;
    }

    public void setTestFlag(String testFlag) {
        this.testFlag = testFlag;
    }
}
