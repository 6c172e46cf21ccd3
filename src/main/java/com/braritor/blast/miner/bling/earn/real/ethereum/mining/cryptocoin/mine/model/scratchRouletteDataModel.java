/*
 * Plain coin and number holder like RouletteData but without Gson annotations; any Gson use would
 * match the keys "coin" and "number" by field name.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model;

public class scratchRouletteDataModel {

    private String coin,number;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
