// Stand-in for DBFlow's From: the FROM part of a query, on the table of a model class.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class From<T> extends BaseModelQueriable<T> {

    private final Select select;

    From(Select select, Class<T> table) {
        super(table);
        this.select = select;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        sql.append(select.getQuery()).append(" FROM ").append(getModelAdapter().getTableName());
    }
}
