/*
 * Holds the payload of a withdraw reply as Gson maps it from JSON: balance, minimum, text labels
 * and a flag as strings, a primitive mining flag, and a list of bonus lines. Each getter returns
 * the stored value itself.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawResult {

    @SerializedName("bonus_points")
    @Expose
    private List<String> bonusPoints = null;
    @SerializedName("current_balance")
    @Expose
    private String currentBalance;
    @SerializedName("is_mining_complate")
    @Expose
    private int isMiningComplate;
    @SerializedName("is_withdorw")
    @Expose
    private String isWithdraw;
    @SerializedName("minimum_withdrow")
    @Expose
    private String minimumWithdrow;
    @SerializedName("withdraw_text")
    @Expose
    private String withdrawText;
    @SerializedName("withdrow_button_text")
    @Expose
    private String withdrowButtonText;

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

    public String getIsWithdraw() {
        return isWithdraw;
    }

    public void setIsWithdraw(String isWithdraw) {
        this.isWithdraw = isWithdraw;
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

}
