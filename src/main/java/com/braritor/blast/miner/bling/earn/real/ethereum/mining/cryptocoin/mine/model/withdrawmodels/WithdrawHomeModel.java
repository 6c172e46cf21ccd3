/*
 * Holds the same reply envelope as WithdrawHome, but with a numeric code and a WithdrawResultModel
 * payload that also lists data rows.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawHomeModel {

    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Result")
    @Expose
    private WithdrawResultModel result;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public WithdrawResultModel getResult() {
        return result;
    }

    public void setResult(WithdrawResultModel result) {
        this.result = result;
    }

}
