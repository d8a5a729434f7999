// Stand-in for DBFlow's Where: a query's WHERE clause, its conditions joined by AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {

    private final From<T> from;
    private final List<SQLOperator> conditions = new ArrayList<>();

    Where(From<T> from) {
        super(from.getTable());
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        from.appendQuery(sql, args);
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
    }
}
