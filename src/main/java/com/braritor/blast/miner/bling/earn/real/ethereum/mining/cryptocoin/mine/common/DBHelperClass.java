/*
 * Stores app data in an SQLite database named "Scratch_And_Earn" at schema version 11, with three
 * tables: user names, dated transactions with a shared flag and an amount, and payout ids whose
 * schema comes from PayoutsClass. Any version change drops all three tables and rebuilds them, so
 * every stored row is lost. Insert methods open the writable database, write one row and close it.
 * The read methods sum amounts, return the first user name, list payout ids, or count today's
 * transactions by matching the stored day, month and year columns.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class DBHelperClass extends SQLiteOpenHelper {
    public DBHelperClass(Context context) {
        // The version passed here is what triggers onUpgrade; raising it wipes all three tables.
        super(context, "Scratch_And_Earn", null, 11);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade reuse this method after its drops without failing on tables
        // that survived.
        db.execSQL("CREATE TABLE IF NOT EXISTS userMaster(id INTEGER PRIMARY KEY AUTOINCREMENT,_Name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS _transaction (id INTEGER PRIMARY KEY AUTOINCREMENT,_DATE INTEGER ,_MONTH INTEGER ,_YEAR INTEGER ,Shared INTEGER ,Amount INTEGER )");
        // The payout table's name must stay "_PayOutransaction", the name onUpgrade drops and
        // getAllPayOutTransactions queries.
        db.execSQL(PayoutsClass.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops happen whatever oldVersion and newVersion are, so no row is carried across a
        // version change.
        db.execSQL("DROP TABLE IF EXISTS userMaster");
        db.execSQL("DROP TABLE IF EXISTS _transaction");
        db.execSQL("DROP TABLE IF EXISTS _PayOutransaction");
        onCreate(db);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert failed.
     */
    public long insertUser(String user) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("_Name", user);
        long is_inserted = sqLiteDatabase.insert("userMaster", null, contentValues);
        sqLiteDatabase.close();
        return is_inserted;
    }

    /**
     * Sums Amount over every transaction row, for example 10 and 25 give 35; an empty table gives
     * 0, and the int total wraps on overflow.
     */
    public int getTotalBalance() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor result = db.query("_transaction", new String[]{"Amount"}, null, null, null, null, null);
        int total = 0;
        int balance = 0;
        while (result.moveToNext()) {
            balance = result.getInt(result.getColumnIndex("Amount"));
            total += balance;


        }
        result.close();

        return total;

    }


    /**
     * Stores id_value as the only column of a new payout row; the Id column has INTEGER affinity,
     * so numeric text is kept as an integer.
     */
    public void insertPayout(String id_value) {

        PayoutsClass payouts = PayoutsClass.getPayout(id_value);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("Id", id_value);


        db.insert(PayoutsClass.TABLE_NAME, null, v);
        db.close();
    }

    /**
     * The break keeps only the first row returned, so with several users the result is the first
     * name and with none it is the empty string; a null name appends "null".
     */
    public String getName() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor =
                sqLiteDatabase.query("userMaster", new String[]{"_Name"}, null, null, null, null, null);
        StringBuffer stringBuffer = new StringBuffer();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("_Name"));
            stringBuffer.append(name);
            break;

        }
        cursor.close();
        return stringBuffer.toString();
    }

    /**
     * Math.random() is in [0, 1), so value * 50 + 1 lies in [1, 51) and truncation gives 1 to 50
     * inclusive, for example 0.999 gives 50.95 and then 50.
     */
    public static int NumberGenerator() {

        Random rand = new Random();
        int max = 50;
        int min = 1;

        int randomnumber = (int) (Math.random() * (max - min + 1) + min);

        return randomnumber;


    }

    /**
     * Clears only the transaction table; users and payout ids are kept.
     */
    public void deletePreviousData() {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String qry_1 = "delete from _transaction";
        sqLiteDatabase.execSQL(qry_1);
        sqLiteDatabase.close();
    }

    /**
     * Returns every payout Id as a string in the order the query yields them, with no ORDER BY; an
     * empty table gives an empty list.
     */
    public ArrayList<String> getAllPayOutTransactions() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor =
                sqLiteDatabase.query("_PayOutransaction", new String[]{"Id"}, null, null, null, null, null);
        ArrayList<String> id = new ArrayList<String>();
        while (cursor.moveToNext()) {
            int cursor_id = cursor.getColumnIndex("Id");
            String payoutId = cursor.getString(cursor_id);
            id.add(payoutId);
        }
        cursor.close();

        return id;
    }

    /**
     * Day, month, year and the shared flag come from the TransactionsClass object, while amount is
     * written directly; returns the new row id or -1.
     */
    public long insertTransation(int amount, int shared) {
        TransactionsClass transactions = TransactionsClass.gettransaction(amount, shared);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues v = new ContentValues();

        v.put("Amount", amount);
        v.put("_DATE", transactions.getDD());
        v.put("_MONTH", transactions.getMM());
        v.put("_YEAR", transactions.getYY());
        v.put("Shared", transactions.getShared());

        long id = db.insert("_transaction", null, v);
        db.close();
        return id;

    }

    /**
     * Counts today's transactions whose Shared column is 0; Calendar.MONTH is zero-based, so a row
     * matches only if its _MONTH was stored the same way.
     */
    public int getTodaysRowCount() {
        int day, month, year;
        Date date_today = Calendar.getInstance().getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date_today);
        year = cal.get(Calendar.YEAR);
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("SELECT  * FROM _transaction where _YEAR=" + year + "    and " +
                "_DATE=" + day + "    and _MONTH=" + month + "    and Shared=0", null);

        int rowCount = result.getCount();
        result.close();
        return rowCount;
    }

    /**
     * Same date match as getTodaysRowCount but counts rows whatever their Shared value, so its
     * result is never smaller.
     */
    public int getTodaysRowCountActual() {
        int day, month, year;
        Date date_today = Calendar.getInstance().getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date_today);
        year = cal.get(Calendar.YEAR);
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor result = db.rawQuery("SELECT  * FROM _transaction where _YEAR=" + year + "    and " +
                "_DATE=" + day + "    and _MONTH=" + month, null);
        int rowCount = result.getCount();
        result.close();
        return rowCount;


    }


}
