// Stand-in for DBFlow's Property: a typed column of a table, from which query conditions are made.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String columnName;

    /**
     * @param table the model class whose table holds the column
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    /** The condition column = value, the value bound as a parameter. */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }

    /** Same as {@link #eq}. */
    public Operator<T> is(T value) {
        return eq(value);
    }
}
