/*
 * Describes one transaction row: the SQL that creates its table, plus a plain holder whose factory
 * stamps the current day, month and year. Callers build rows with gettransaction and read them
 * back through the getters. The holder itself never touches a database.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import java.util.Calendar;
import java.util.Date;

public class TransactionsClass {
    public static final String TABLE_NAME = "_transaction";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_DD = "_DATE";
    public static final String COLUMN_MM = "_MONTH";
    public static final String COLUMN_YY = "_YEAR";
    public static final String COLUMN_Shared = "Shared";
    public static final String COLUMN_Amount = "Amount";

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_DD + " INTEGER ," +
            COLUMN_MM + " INTEGER ,"+
            COLUMN_YY + " INTEGER ,"+
            COLUMN_Shared + " INTEGER ,"+
            COLUMN_Amount + " INTEGER )";

    public int transactionId;
    public int day;
    public int month;
    public int year;
    public int shared;
    public float amount;

    /**
     * Builds an unsaved transaction. Only the date parts, amount and shared value are filled, so
     * transactionId keeps its default of 0.
     */
    public static TransactionsClass gettransaction(float amount,int shared) {
        TransactionsClass transaction = new TransactionsClass();

        // Creating current date
        Date date = Calendar.getInstance().getTime();
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        transaction.day =  c.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at zero, so January is stored as 0 and December as 11. Add one
        // before showing the month to a person.
        transaction.month = c.get(Calendar.MONTH);
        transaction.year = c.get(Calendar.YEAR);
        transaction.amount = amount;
        transaction.shared = shared;
        return transaction;
    }

    public  int getId() {
        return this.transactionId;
    }

    public int getDD() {
        return this.day;
    }

    public int getMM() {
        return this.month;
    }
    public int getYY() {
        return this.year;
    }
    public int getShared() {
        return this.shared;
    }
    public float getAmount() {
        return this.amount;
    }

}
