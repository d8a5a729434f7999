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
 * 功能菜单
 */

public final class FunctionMenu_Table extends ModelAdapter<FunctionMenu> {

    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<Integer>(FunctionMenu.class, "id");
    public static final Property<Integer> activityIndex = new Property<Integer>(FunctionMenu.class, "activityIndex");
    public static final Property<Boolean> show = new Property<Boolean>(FunctionMenu.class, "show");

    /**
     * Order matches the table: id, activityIndex, show.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, activityIndex, show};

    public FunctionMenu_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<FunctionMenu> getModelClass() {
        return FunctionMenu.class;
    }

    @Override
    public final FunctionMenu newInstance() {
        return new FunctionMenu();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quotes the name before matching, so both quoted and bare names resolve. Unknown names
        // throw IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`activityIndex`":
                return activityIndex;
            case "`show`":
                return show;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`FunctionMenu`";
    }

    @Override
    public final void updateAutoIncrement(FunctionMenu model, Number id) {
        // Receives the key SQLite generated on insert and narrows it to int for the model.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(FunctionMenu model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Column whose value SQLite assigns on insert and which the adapter writes back to the
        // model.
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // show is declared INTEGER because SQLite stores booleans as numbers.
        return "CREATE TABLE IF NOT EXISTS `FunctionMenu`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `activityIndex` INTEGER, `show` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, FunctionMenu model, int start) {
        // With start 0 this fills getInsertStatementQuery's two slots. bindToStatement passes 1,
        // so these move to slots 2 and 3.
        sqLiteStatement.bindLong(1 + start, model.getActivityIndex());
        // true is bound as 1L and false as 0L, the same encoding bindToInsertValues and
        // bindToUpdateStatement use.
        sqLiteStatement.bindLong(2 + start, model.isShow() ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, FunctionMenu model) {
        // Slot 1 rewrites id and slot 4 is the WHERE key. Both get the model's id, so the key
        // itself never changes here.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindLong(2, model.getActivityIndex());
        sqLiteStatement.bindLong(3, model.isShow() ? 1L : 0L);
        sqLiteStatement.bindLong(4, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, FunctionMenu model) {
        sqLiteStatement.bindLong(1, model.getId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, FunctionMenu model) {
        // Adds id ahead of the insert values, so the result describes a full row including its
        // key.
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, FunctionMenu model) {
        values.put("`activityIndex`", model.getActivityIndex());
        // Stored as 1 or 0 to match the statement bindings.
        values.put("`show`", model.isShow() ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, FunctionMenu model) {
        // id takes slot 1 of getCompiledStatementQuery. The insert binding, offset by 1, fills
        // activityIndex at 2 and show at 3.
        sqLiteStatement.bindLong(1, model.getId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, FunctionMenu model) {
        model.setId(cursor.getIntOrDefault("id"));
        // A missing or NULL activityIndex loads as the cursor's int default (0).
        model.setActivityIndex(cursor.getIntOrDefault("activityIndex"));
        // getColumnIndex returns -1 when the query did not select this column.
        int index_show = cursor.getColumnIndex("show");
        // Only a present, non-null value is read. For example, a row whose show is NULL, or a
        // projection without show, leaves the model with show false.
        if (index_show != -1 && !cursor.isNull(index_show)) {
            model.setShow(cursor.getBoolean(index_show));
        } else {
            model.setShow(false);
        }
    }

    @Override
    public final boolean exists(FunctionMenu model, DatabaseWrapper wrapper) {
        // A non-positive id short-circuits to false, so an unsaved menu never triggers a COUNT
        // query.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(FunctionMenu.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FunctionMenu model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The id equality test is the only primary-key condition.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `FunctionMenu`(`activityIndex`,`show`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id appears in both SET and WHERE. bindToUpdateStatement fills them with the same value.
        return "UPDATE `FunctionMenu` SET `id`=?,`activityIndex`=?,`show`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FunctionMenu` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The insert form that carries an explicit id, used with bindToStatement.
        return  "INSERT INTO `FunctionMenu`(`id`,`activityIndex`,`show`) VALUES (?,?,?)";
    }

    @Override
    public final ModelSaver<FunctionMenu> createSingleModelSaver() {
        // Uses the auto-increment saver, matching the AUTOINCREMENT id column.
        return new AutoIncrementModelSaver<FunctionMenu>();
    }
}
