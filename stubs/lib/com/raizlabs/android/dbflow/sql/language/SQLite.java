// Stand-in for DBFlow's SQLite: starts the query chains, e.g. SQLite.select().from(X.class).where(...).queryList().
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** SELECT * ... : the rows as models. */
    public static Select select() {
        return new Select("*");
    }

    /** SELECT COUNT(*) ... : whether rows match, through hasData. */
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
