/*
 * Gson fills the private fields by reflection, matching each field to the JSON key in its
 * SerializedName. A key missing from the response leaves that field null. Expose only matters when
 * Gson is built to exclude fields without it.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.roulettescratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of getRouletteData, whose "Result" payload is a RouletteResult. ResponseCode is
 * read as text.
 */
public class RouletteMainModel {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Result")
    @Expose
    private RouletteResult result;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public RouletteResult getResult() {
        return result;
    }
}
