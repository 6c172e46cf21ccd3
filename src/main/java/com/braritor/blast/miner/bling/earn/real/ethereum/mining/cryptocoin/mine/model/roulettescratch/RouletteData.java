/*
 * One roulette entry, parsed by Gson from an object with "coin" and "number" keys; both are kept
 * as strings exactly as sent.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.roulettescratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouletteData {
    @SerializedName("coin")
    @Expose
    private String coin;
    @SerializedName("number")
    @Expose
    private String number;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * Returns the text unchanged, so converting it to a number is left to callers.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
