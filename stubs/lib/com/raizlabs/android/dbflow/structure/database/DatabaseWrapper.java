// Stand-in for DBFlow's DatabaseWrapper: the open Android SQLite database that statements and queries run on.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /**
     * Runs a query whose values are bound to its ? placeholders, never spliced into the SQL.
     */
    public FlowCursor rawQuery(String sql, String[] args) {
        return new FlowCursor(database.rawQuery(sql, args));
    }
}
