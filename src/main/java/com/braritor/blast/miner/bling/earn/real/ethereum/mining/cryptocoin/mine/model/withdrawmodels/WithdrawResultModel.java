/*
 * Mirrors WithdrawResult field for field and adds a data list whose JSON elements Gson turns into
 * WithdrawDataModel objects. Here the withdraw flag's field and accessors follow the JSON key's
 * spelling.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawResultModel {

    @SerializedName("bonus_points")
    @Expose
    private List<String> bonusPoints = null;
    @SerializedName("current_balance")
    @Expose
    private String currentBalance;
    @SerializedName("is_mining_complate")
    @Expose
    private int isMiningComplate;
    /**
     * Spelled as in the JSON key, and so are its getter and setter; WithdrawResult reads the same
     * key into a field spelled differently.
     */
    @SerializedName("is_withdorw")
    @Expose
    private String isWithdorw;
    @SerializedName("minimum_withdrow")
    @Expose
    private String minimumWithdrow;
    @SerializedName("withdraw_text")
    @Expose
    private String withdrawText;
    @SerializedName("withdrow_button_text")
    @Expose
    private String withdrowButtonText;
    /**
     * This is null when "data" is absent. When it is present, Gson fills an ArrayList in array
     * order, so check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<WithdrawDataModel> data = null;

    public List<String> getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(List<String> bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public int getIsMiningComplate() {
        return isMiningComplate;
    }

    public void setIsMiningComplate(int isMiningComplate) {
        this.isMiningComplate = isMiningComplate;
    }

    public String getIsWithdorw() {
        return isWithdorw;
    }

    public void setIsWithdorw(String isWithdorw) {
        this.isWithdorw = isWithdorw;
    }

    public String getMinimumWithdrow() {
        return minimumWithdrow;
    }

    public void setMinimumWithdrow(String minimumWithdrow) {
        this.minimumWithdrow = minimumWithdrow;
    }

    public String getWithdrawText() {
        return withdrawText;
    }

    public void setWithdrawText(String withdrawText) {
        this.withdrawText = withdrawText;
    }

    public String getWithdrowButtonText() {
        return withdrowButtonText;
    }

    public void setWithdrowButtonText(String withdrowButtonText) {
        this.withdrowButtonText = withdrowButtonText;
    }

    public List<WithdrawDataModel> getData() {
        return data;
    }

    public void setData(List<WithdrawDataModel> data) {
        this.data = data;
    }

}
