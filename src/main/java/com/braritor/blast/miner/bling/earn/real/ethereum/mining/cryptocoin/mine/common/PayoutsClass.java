/*
 * Holds the payout table's name, column and CREATE statement used by DBHelperClass, plus a plain
 * holder for one payout id built through getPayout.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

public class PayoutsClass {

    /**
     * TABLE_NAME and COLUMN_ID are compile-time constant strings, so they are inlined here even
     * though they are declared below, and the statement never sees null.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + PayoutsClass.TABLE_NAME +
                    " (" + PayoutsClass.COLUMN_ID + " INTEGER )";


    /*
     *  Table name
     * */
    public static final String TABLE_NAME = "_PayOutransaction";

    /*
     * Columns of the payouts table.
     * */
    public static final String COLUMN_ID = "Id";

    public String payoutId;


    public static PayoutsClass getPayout(String Id) {
        PayoutsClass payouts = new PayoutsClass();
        payouts.payoutId = Id;
        return payouts;
    }

    public String getId() {
        return payoutId;
    }

}
