// Stand-in for DBFlow's AutoIncrementModelSaver: inserts a model whose id the database assigns.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * A model with no id yet (null, 0 or below) is inserted without its id column, and the id that
 * SQLite assigns is written back into the model; a model that has an id is inserted with it.
 */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement statement = wrapper.compileStatement(adapter.getInsertStatementQuery());
        long rowId;
        try {
            adapter.bindToInsertStatement(statement, model, 0);
            rowId = statement.executeInsert();
        } finally {
            statement.close();
        }
        if (rowId > -1) {
            adapter.updateAutoIncrement(model, rowId);
        }
        return rowId;
    }
}
