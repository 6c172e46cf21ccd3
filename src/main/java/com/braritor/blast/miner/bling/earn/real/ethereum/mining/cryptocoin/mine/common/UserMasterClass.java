/*
 * Holds one user row, an id and a name, together with the SQL that creates its table. The id
 * column autoincrements, so an id is known only after the database assigns it. The no-argument
 * constructor leaves the id at 0 and the name null.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

public class UserMasterClass {
    public static final String TABLE_NAME = "userMaster";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_Name = "_Name";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_Name + " TEXT)";

    public int userId;
    public String userName;

    public UserMasterClass() {
    }

    public int getId() {
        return userId;
    }

    public String getName() {
        return userName;
    }


    public void setId(int userId) {
        this.userId = userId;
    }

    public void setName(String userName) {
        this.userName = userName;
    }

    public UserMasterClass(int userId, String userName) {

        this.userId = userId;
        this.userName = userName;
    }
}
