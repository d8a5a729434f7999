// Stand-in for DBFlow's Select: the SELECT part of a query, from SQLite.select() or selectCountOf().
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        return "SELECT " + columns;
    }
}
