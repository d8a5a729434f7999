// Stand-in for DBFlow's SQLOperator: a condition that can stand in a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /** Appends this condition's SQL to sql, with a ? for each value, and its values to args. */
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
