/*
 * Gson model for a response envelope holding a numeric code, a message, two flag strings and a
 * nested Result object. Each @SerializedName maps a JSON key onto a field. Gson writes the fields
 * directly, so accessors can be renamed freely, but the keys must match the server.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResponseModel implements Serializable {
    /**
     * This is a boxed Long, so it stays null when "ResponseCode" is absent, and unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Long responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The update and no-thanks flags are kept as the raw strings sent, and nothing here parses
     * them into booleans.
     */
    @SerializedName("is_update")
    @Expose
    private String is_update;

    public String getIs_no_thanks() {
        return is_no_thanks;
    }

    public void setIs_no_thanks(String is_no_thanks) {
        this.is_no_thanks = is_no_thanks;
    }

    @SerializedName("is_no_thanks")
    @Expose
    private String is_no_thanks;
    @SerializedName("Result")
    @Expose
    private AllDetailsObjectModel result;

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public Long getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Long responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public AllDetailsObjectModel getResult() {
        return result;
    }

    public void setResult(AllDetailsObjectModel result) {
        this.result = result;
    }

}
