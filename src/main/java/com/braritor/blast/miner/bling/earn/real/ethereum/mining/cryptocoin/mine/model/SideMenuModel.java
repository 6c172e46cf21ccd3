/*
 * Pairs an int icon with a label. Both fields are public, so they can also be changed after the
 * constructor sets them.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model;

/**
 * One row of the side menu: its icon and its label.
 */
public class SideMenuModel {
    public int icon;
    public String name;

    public SideMenuModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
