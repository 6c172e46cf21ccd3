/*
 * Gson model for a large server response that combines app-promotion lists, ad unit entries,
 * dialog settings and a block of blockchain statistics. The nested ApplicationsListDataModel under
 * "data" carries its own copies of many of the same keys, such as rate_text, google_id and the
 * dialog fields, so which object receives a value depends on where the key sits in the JSON. All
 * list fields start null and stay null when their key is missing. Gson writes fields directly, so
 * getters can be renamed while the @SerializedName keys must match the server.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplicationsAdvertiseListDataResponse  implements Serializable{


    /**
     * A fixed serial version lets a serialized response be read back after compatible class edits;
     * changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8357791678632738379L;

    /**
     * This is an Integer here, while CommonResponseModel uses Long for the same "ResponseCode"
     * key; a missing key leaves null, and unboxing null throws.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;

    /**
     * The key is "ResponseMsg", not the "ResponseMessage" used by CommonResponseModel, so a server
     * sending the other spelling leaves this null.
     */
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;

    @SerializedName("developer_name")
    @Expose
    private String developerName;

    @SerializedName("ServerTime")
    @Expose
    private String serverTime;

    /**
     * "Result" is a string here, whereas CommonResponseModel maps the same key to an object; Gson
     * throws if this response's "Result" arrives as a JSON object.
     */
    @SerializedName("Result")
    @Expose
    private String result;

    /**
     * The nested settings object; it is null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private ApplicationsListDataModel data;

    /**
     * Each element becomes an ApplicationPackageNameWithImageClass, and the field is null rather
     * than empty when the key is missing.
     */
    @SerializedName("package_data")
    @Expose
    private ArrayList<ApplicationPackageNameWithImageClass> package_data = null;


    /**
     * The "is_play_store" flag below arrives as a string rather than a boolean, so callers compare
     * its text.
     */
    @SerializedName("google_id")
    @Expose
    private String googleId;

    @SerializedName("is_play_store")
    @Expose
    private String isPlayStore;

    /**
     * Elements are AdvertiseDataModelClass entries, which implement Serializable; serializing the
     * whole response also needs every other non-null nested type to be Serializable.
     */
    @SerializedName("adid")
    @Expose
    private ArrayList<AdvertiseDataModelClass> adid = null;

    @SerializedName("dev_data")
    @Expose
    private ArrayList<DeveloperDetailsModel> dev_data = null;

    @SerializedName("app_center")
    @Expose
    private ArrayList<ApplicationCenterModel> applicationCenterModel = null;


    /**
     * "home" here maps to HomeResponseModel, while the same key inside "data" maps to
     * HomeExitApplicationListModel, and the two lists are filled independently.
     */
    @SerializedName("home")
    @Expose
    private ArrayList<HomeResponseModel> homeResponseModel = null;

    /**
     * This field is typed as the empty nested class below, so whatever object arrives under
     * "translator_ads_id" keeps no values.
     */
    @SerializedName("translator_ads_id")
    @Expose
    private TranslatorAdsId translatorAdsId;

    /**
     * Each statistic is a boxed Double, so a missing key yields null, and whole numbers arrive as
     * doubles; for example, 700000 becomes 700000.0.
     */
    @SerializedName("hash_rate")
    @Expose
    private Double hash_rate;

    @SerializedName("trade_volume_btc")
    @Expose
    private Double  tradeVolumeBtc;

    @SerializedName("trade_volume_usd")
    @Expose
    private Double tradeVolumeUsd;

    @SerializedName("market_price_usd")
    @Expose
    private Double market_price_usd;

    @SerializedName("total_btc_sent")
    @Expose
    private Double totalBtcSent;

    @SerializedName("estimated_btc_sent")
    @Expose
    private Double estimatedBtcSent;

    @SerializedName("estimated_transaction_volume_usd")
    @Expose
    private Double estimatedTransactionVolumeUsd;

    @SerializedName("blocks_size")
    @Expose
    private Double blocksSize;


    @SerializedName("miners_revenue_usd")
    @Expose
    private Double minersRevenueUsd;

    /**
     * The retarget value and difficulty are Doubles too, so very large values keep only about 15
     * to 17 significant digits.
     */
    @SerializedName("nextretarget")
    @Expose
    private Double nextretarget;

    @SerializedName("difficulty")
    @Expose
    private Double difficulty;

    @SerializedName("miners_revenue_btc")
    @Expose
    private Double minersRevenueBtc;

    /**
     * This count is stored as a Double, which represents whole numbers exactly only up to 2^53.
     */
    @SerializedName("n_blocks_total")
    @Expose
    private Double nBlocksTotal;

    @SerializedName("rate_text")
    @Expose
    private String rateText;

    /**
     * The version code is kept as text, so ordering versions needs numeric parsing; string
     * comparison puts "10" before "9".
     */
    @SerializedName("app_version_code")
    @Expose
    private String appVersionCode;

    @SerializedName("ad_dialog_time")
    @Expose
    private String adDialogTime;

    /**
     * The dialog flags are boxed Booleans that are null when absent, which is neither true nor
     * false, so check for null before using them in conditions.
     */
    @SerializedName("is_ad_dialog")
    @Expose
    private Boolean isAdDialog;

    @SerializedName("user_dialog_text")
    @Expose
    private String userDialogText;

    @SerializedName("user_dialog_img")
    @Expose
    private String userDialogImg;

    @SerializedName("user_dialog_url")
    @Expose
    private String userDialogUrl;

    @SerializedName("user_dialog_update_text")
    @Expose
    private String userDialogUpdateText;

    @SerializedName("is_user_dialog")
    @Expose
    private Boolean isUserDialog;

    @SerializedName("is_rate_dialog")
    @Expose
    private Boolean isRateDialog;

    @SerializedName("usr_dialog_btn")
    @Expose
    private String usrDialogBtn;

    @SerializedName("native_add")
    @Expose
    private NativeAdvertiseModel nativeAdvertiseModel;

    public ArrayList<ApplicationCenterModel> getApplicationCenterModel() {
        return applicationCenterModel;
    }

    public void setApplicationCenterModel(ArrayList<ApplicationCenterModel> applicationCenterModel) {
        this.applicationCenterModel = applicationCenterModel;
    }

    public NativeAdvertiseModel getNativeAdvertiseModel() {
        return nativeAdvertiseModel;
    }

    public void setNativeAdvertiseModel(NativeAdvertiseModel nativeAdvertiseModel) {
        this.nativeAdvertiseModel = nativeAdvertiseModel;
    }

    public Double getNextretarget() {
        return nextretarget;
    }

    public void setNextretarget(Double nextretarget) {
        this.nextretarget = nextretarget;
    }

    public Double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Double difficulty) {
        this.difficulty = difficulty;
    }

    public Double getnBlocksTotal() {
        return nBlocksTotal;
    }

    public void setnBlocksTotal(Double nBlocksTotal) {
        this.nBlocksTotal = nBlocksTotal;
    }

    public Double getMinersRevenueBtc() {
        return minersRevenueBtc;
    }

    public void setMinersRevenueBtc(Double minersRevenueBtc) {
        this.minersRevenueBtc = minersRevenueBtc;
    }

    public Double getTotalBtcSent() {
        return totalBtcSent;
    }

    public void setTotalBtcSent(Double totalBtcSent) {
        this.totalBtcSent = totalBtcSent;
    }

    public Double getEstimatedBtcSent() {
        return estimatedBtcSent;
    }

    public void setEstimatedBtcSent(Double estimatedBtcSent) {
        this.estimatedBtcSent = estimatedBtcSent;
    }

    public Double getEstimatedTransactionVolumeUsd() {
        return estimatedTransactionVolumeUsd;
    }

    public void setEstimatedTransactionVolumeUsd(Double estimatedTransactionVolumeUsd) {
        this.estimatedTransactionVolumeUsd = estimatedTransactionVolumeUsd;
    }

    public Double getBlocksSize() {
        return blocksSize;
    }

    public void setBlocksSize(Double blocksSize) {
        this.blocksSize = blocksSize;
    }

    public Double getMinersRevenueUsd() {
        return minersRevenueUsd;
    }

    public void setMinersRevenueUsd(Double minersRevenueUsd) {
        this.minersRevenueUsd = minersRevenueUsd;
    }

    public Double getTradeVolumeBtc() {
        return tradeVolumeBtc;
    }

    public void setTradeVolumeBtc(Double tradeVolumeBtc) {
        this.tradeVolumeBtc = tradeVolumeBtc;
    }

    public Double getTradeVolumeUsd() {
        return tradeVolumeUsd;
    }

    public void setTradeVolumeUsd(Double tradeVolumeUsd) {
        this.tradeVolumeUsd = tradeVolumeUsd;
    }

    public Double getMarket_price_usd() {
        return market_price_usd;
    }

    public void setMarket_price_usd(Double market_price_usd) {
        this.market_price_usd = market_price_usd;
    }

    public Double getHash_rate() {
        return hash_rate;
    }

    public void setHash_rate(Double hash_rate) {
        this.hash_rate = hash_rate;
    }

    public String getRateText() {
        return rateText;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText;
    }

    public String getUserDialogImg() {
        return userDialogImg;
    }

    public void setUserDialogImg(String userDialogImg) {
        this.userDialogImg = userDialogImg;
    }

    public String getUsrDialogBtn() {
        return usrDialogBtn;
    }

    public void setUsrDialogBtn(String usrDialogBtn) {
        this.usrDialogBtn = usrDialogBtn;
    }

    public ArrayList<HomeResponseModel> getHomeResponseModel() {
        return homeResponseModel;
    }

    public void setHomeResponseModel(ArrayList<HomeResponseModel> homeResponseModel) {
        this.homeResponseModel = homeResponseModel;
    }

    public String getIsPlayStore() {
        return isPlayStore;
    }

    public void setIsPlayStore(String isPlayStore) {
        this.isPlayStore = isPlayStore;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ApplicationsListDataModel getData() {
        return data;
    }

    public void setData(ApplicationsListDataModel data) {
        this.data = data;
    }





    public ArrayList<ApplicationPackageNameWithImageClass> getPackageData() {
        return package_data;
    }

    public void setPackageData(ArrayList<ApplicationPackageNameWithImageClass> package_data) {
        this.package_data = package_data;
    }

    public ArrayList<AdvertiseDataModelClass> getAdid() {
        return adid;
    }

    public void setAdid(ArrayList<AdvertiseDataModelClass> adid) {
        this.adid = adid;
    }

    public ArrayList<DeveloperDetailsModel> getDev_data() {
        return dev_data;
    }

    public void setDev_data(ArrayList<DeveloperDetailsModel> dev_data) {
        this.dev_data = dev_data;
    }

    /**
     * This class declares no fields, so Gson has nothing to fill from the "translator_ads_id"
     * object. Because it is non-static, each instance holds a reference to an enclosing response.
     */
    public class TranslatorAdsId implements Serializable {}
}
