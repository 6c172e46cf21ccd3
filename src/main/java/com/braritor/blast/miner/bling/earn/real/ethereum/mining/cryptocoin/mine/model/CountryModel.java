/*
 * Plain holder filled through its setters. Only the name can be read back, because getName is its
 * only getter.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model;

/**
 * One entry of assets/country.json.
 */
public class CountryModel {
    private String id;
    private String sortname;
    private String name;
    private String phonecode;

    public void setId(String id) {
        this.id = id;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }
}
