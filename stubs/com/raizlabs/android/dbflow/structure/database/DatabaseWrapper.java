// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.HashSet;
import java.util.Set;

/** One open database, with the tables made in it so far. */
public class DatabaseWrapper {

    private final SQLiteDatabase database;
    private final Set<String> tables = new HashSet<>();

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the CREATE TABLE statement the first time the table is used. */
    public synchronized SQLiteDatabase getDatabase(String table, String createTable) {
        if (tables.add(table)) {
            database.execSQL(createTable);
        }
        return database;
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
