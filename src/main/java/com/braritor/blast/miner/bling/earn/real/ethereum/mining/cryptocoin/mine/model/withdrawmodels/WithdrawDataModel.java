/*
 * Gson fills the three fields from the snake_case keys named on them. Every value, point and
 * created_at included, stays as text. Nothing here parses a number or a date.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal in the recent-withdrawal list.
 */
public class WithdrawDataModel {
    @SerializedName("wallet_address")
    @Expose
    private String walletAddress;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("point")
    @Expose
    private String point;

    public String getWalletAddress() {
        return walletAddress;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPoint() {
        return point;
    }
}
