/*
 * Maps Search objects to the Search SQLite table for DBFlow. Each row has an auto-incremented
 * integer id plus two nullable text columns, module and message. Fixed SQL strings and positional
 * binders move model fields into statements or ContentValues, and loadFromCursor reads them back
 * by column name. Update, delete and existence checks all key on id, so the id bound in each
 * binder must match the placeholder it fills.
 */
package cn.galdano.water.dbflow;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Table adapter for the table {@link Search}
 *
 */
public final class Search_Table extends ModelAdapter<Search> {
    /**
     * Primary Key Id
     */
    public static final Property<Integer> id = new Property<Integer>(Search.class, "id");

    public static final Property<String> module = new Property<String>(Search.class, "module");

    public static final Property<String> message = new Property<String>(Search.class, "message");

    /**
     * Order matches the column order of getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, module, message};

    public Search_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Search> getModelClass() {
        return Search.class;
    }

    @Override
    public final Search newInstance() {
        return new Search();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets "module" and "`module`" reach the same case. Any other name throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`module`":
                return module;
            case "`message`":
                return message;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(Search model, Number id) {
        // The row id is narrowed with intValue to fit the model's int field.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Search model) {
        return model.getId();
    }

    @Override
    public final ModelSaver<Search> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes the statement harmless when the table is already there.
        // AUTOINCREMENT keeps SQLite from reusing ids.
        return "CREATE TABLE IF NOT EXISTS `Search`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `module` TEXT, `message` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Search model, int start) {
        // The offset start shifts both slots: 0 fills the two placeholders of
        // getInsertStatementQuery, and 1 fills slots 2 and 3 of the compiled query.
        statement.bindStringOrNull(1 + start, model.getModule());
        statement.bindStringOrNull(2 + start, model.getMessage());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Search model) {
        values.put("`module`", model.getModule());
        values.put("`message`", model.getMessage());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Search model) {
        // The id takes slot 1 of getCompiledStatementQuery, and module and message follow at slots
        // 2 and 3.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Search model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Search model) {
        // Slot 1 rewrites id with its own value, and slot 4 fills WHERE id=?, so only this row
        // changes and it keeps its key.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getModule());
        statement.bindStringOrNull(3, model.getMessage());
        statement.bindLong(4, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Search model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // The id is left out so SQLite assigns it.
        return "INSERT INTO `Search`(`module`,`message`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Search` SET `id`=?,`module`=?,`message`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Search`(`id`,`module`,`message`) VALUES (?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`Search`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Search` WHERE `id`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Search model) {
        // The OrDefault getters give 0 for a missing or null id and null for missing text columns.
        model.setId(cursor.getIntOrDefault("id"));
        model.setModule(cursor.getStringOrDefault("module"));
        model.setMessage(cursor.getStringOrDefault("message"));
    }

    @Override
    public final boolean exists(Search model, DatabaseWrapper wrapper) {
        // An id of 0 or below returns false without querying. Otherwise a count on the id clause
        // decides.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(Search.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Search model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
