// Stand-in for DBFlow's Delete: removes rows of a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class Delete {

    /** Deletes every row of the table of this model class. */
    public static <T> void table(Class<T> table) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        adapter.getDatabaseDefinition().getWritableDatabase().execSQL("DELETE FROM " + adapter.getTableName());
    }
}
