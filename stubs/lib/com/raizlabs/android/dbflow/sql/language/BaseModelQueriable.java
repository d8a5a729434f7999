// Stand-in for DBFlow's BaseModelQueriable: runs a built query and reads its rows into models.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Values of the conditions are passed to SQLite as bound arguments. They go as text (a boolean as
 * 1 or 0); SQLite converts them to a column's INTEGER or REAL affinity when it compares them.
 */
public abstract class BaseModelQueriable<T> {

    private final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    /** Appends this query's SQL to sql and the values of its ? to args. */
    abstract void appendQuery(StringBuilder sql, List<Object> args);

    Class<T> getTable() {
        return table;
    }

    ModelAdapter<T> getModelAdapter() {
        return FlowManager.getModelAdapter(table);
    }

    /** Every matching row, in the table's order; an empty list when none matches. */
    public List<T> queryList() {
        return load(query(""), Integer.MAX_VALUE);
    }

    /** The first matching row, or null. */
    public T querySingle() {
        List<T> list = load(query(" LIMIT 1"), 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Whether the count that this query selects is above 0. */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper, "");
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private FlowCursor query(String tail) {
        return query(getModelAdapter().getDatabaseDefinition().getWritableDatabase(), tail);
    }

    private FlowCursor query(DatabaseWrapper wrapper, String tail) {
        StringBuilder sql = new StringBuilder();
        List<Object> values = new ArrayList<>();
        appendQuery(sql, values);
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = values.get(i);
            if (value instanceof Boolean) {
                args[i] = (Boolean) value ? "1" : "0";
            } else {
                args[i] = String.valueOf(value);
            }
        }
        return wrapper.rawQuery(sql.append(tail).toString(), args);
    }

    private List<T> load(FlowCursor cursor, int max) {
        ModelAdapter<T> adapter = getModelAdapter();
        List<T> models = new ArrayList<>();
        try {
            while (models.size() < max && cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }
}
