/*
 * Wraps a reply that Gson reads from JSON: a status code and a message as strings, two string
 * flags, and a nested WithdrawResult that carries the payload. The setters allow the same shape to
 * be built or changed in code.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawHome {

    @SerializedName("is_no_thanks")
    @Expose
    private String isNoThanks;
    @SerializedName("is_update")
    @Expose
    private String isUpdate;
    /**
     * Kept as a String, so both 200 and "200" parse, and callers compare text rather than numbers.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * This is null when the reply has no "Result" object, so check it for null before reading its
     * fields.
     */
    @SerializedName("Result")
    @Expose
    private WithdrawResult result;

    public String getIsNoThanks() {
        return isNoThanks;
    }

    public void setIsNoThanks(String isNoThanks) {
        this.isNoThanks = isNoThanks;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public WithdrawResult getResult() {
        return result;
    }

    public void setResult(WithdrawResult result) {
        this.result = result;
    }

}
