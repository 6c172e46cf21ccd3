/*
 * Gson model for one entry of the "adid" array, holding account, type, size, id and key strings.
 * Only getAddSize changes its value on the way out; every other getter returns the stored field as
 * is.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdvertiseDataModelClass implements Serializable {


    /**
     * A fixed serial version lets Java-serialized instances be read back after edits that keep the
     * field layout compatible.
     */
    private static final long serialVersionUID = 4332044552465742839L;

    @SerializedName("acc_id")
    @Expose
    private String accountNo;

    @SerializedName("add_type")
    @Expose
    private String addType;

    @SerializedName("add_size")
    @Expose
    private String addSize;

    /**
     * The field is capitalised as AccountType, but Gson fills it from "acc_type", so renaming the
     * field does not change parsing.
     */
    @SerializedName("acc_type")
    @Expose
    private String AccountType;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("key")
    @Expose
    private String key;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return AccountType;
    }

    /**
     * Returns "" instead of the stored value whenever Utils.isValidationEmpty reports addSize as
     * empty; otherwise it returns addSize unchanged.
     */
    public String getAddSize() {

        if (Utils.isValidationEmpty(addSize)) {
            return "";
        }
        return addSize;
    }

    public String getAddType() {
        return addType;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public void setAddSize(String addSize) {
        this.addSize = addSize;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
