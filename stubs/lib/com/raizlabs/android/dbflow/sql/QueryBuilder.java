// Stand-in for DBFlow's QueryBuilder: quotes table and column names for SQL.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Wraps a name in backticks unless it already is: "id" and "`id`" both give "`id`". */
    public static String quoteIfNeeded(String name) {
        if (name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
