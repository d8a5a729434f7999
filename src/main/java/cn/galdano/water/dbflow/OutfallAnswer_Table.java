/*
 * Maps Search objects to the Search SQLite table for the DBFlow library. It holds one typed
 * Property per column, the fixed SQL strings for creating, inserting, updating and deleting rows,
 * and binders that copy model fields into statement parameters or ContentValues and back out of a
 * cursor. The integer id column is an auto-incremented primary key, and every update, delete and
 * existence check is keyed on it. Parameters are bound by position, so the order of the property
 * array, the SQL strings, the binders and loadFromCursor must stay in step whenever a column is
 * added or moved.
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
 * Table adapter for the table {@link OutfallAnswer}
 *
 */
public final class OutfallAnswer_Table extends ModelAdapter<OutfallAnswer> {
    /**
     * Primary Key Id
     */
    public static final Property<Integer> id = new Property<Integer>(OutfallAnswer.class, "id");

    /**
     * Like the other Property fields, this names one column for query building; the column and the
     * model field share the same spelling.
     */
    public static final Property<String> ifstream = new Property<String>(OutfallAnswer.class, "ifstream");

    public static final Property<String> rainpolution = new Property<String>(OutfallAnswer.class, "rainpolution");

    public static final Property<String> amount = new Property<String>(OutfallAnswer.class, "amount");

    public static final Property<String> equipment = new Property<String>(OutfallAnswer.class, "equipment");

    public static final Property<String> green = new Property<String>(OutfallAnswer.class, "green");

    public static final Property<String> garbage = new Property<String>(OutfallAnswer.class, "garbage");

    public static final Property<String> facilities = new Property<String>(OutfallAnswer.class, "facilities");

    public static final Property<String> river = new Property<String>(OutfallAnswer.class, "river");

    public static final Property<String> pipeline = new Property<String>(OutfallAnswer.class, "pipeline");

    public static final Property<String> station = new Property<String>(OutfallAnswer.class, "station");

    public static final Property<String> other = new Property<String>(OutfallAnswer.class, "other");

    public static final Property<String> pics = new Property<String>(OutfallAnswer.class, "pics");

    /**
     * Order matches the column order of getCreationQuery and getCompiledStatementQuery: id first,
     * then the twelve text columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, ifstream, rainpolution, amount, equipment, green, garbage, facilities, river, pipeline, station, other, pics};

    public OutfallAnswer_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<OutfallAnswer> getModelClass() {
        return OutfallAnswer.class;
    }

    @Override
    public final OutfallAnswer newInstance() {
        return new OutfallAnswer();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Backticks are added when missing, so both "river" and "`river`" reach the same case and
        // return the river property.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`ifstream`":
                return ifstream;
            case "`rainpolution`":
                return rainpolution;
            case "`amount`":
                return amount;
            case "`equipment`":
                return equipment;
            case "`green`":
                return green;
            case "`garbage`":
                return garbage;
            case "`facilities`":
                return facilities;
            case "`river`":
                return river;
            case "`pipeline`":
                return pipeline;
            case "`station`":
                return station;
            case "`other`":
                return other;
            case "`pics`":
                return pics;
            default:
                // Any name that is not one of the thirteen columns ends here, including a name
                // that is valid only in some other table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(OutfallAnswer model, Number id) {
        // The new row id arrives as a generic Number and is narrowed with intValue because the
        // model stores an int.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(OutfallAnswer model) {
        return model.getId();
    }

    @Override
    public final ModelSaver<OutfallAnswer> createSingleModelSaver() {
        // The saver used for single-model saves is the auto-increment variant, which works with
        // the id hooks above.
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
        // IF NOT EXISTS lets this run on a database that already has the table without failing.
        // AUTOINCREMENT on id means SQLite assigns ids and does not reuse them.
        return "CREATE TABLE IF NOT EXISTS `OutfallAnswer`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ifstream` TEXT, `rainpolution` TEXT, `amount` TEXT, `equipment` TEXT, `green` TEXT, `garbage` TEXT, `facilities` TEXT, `river` TEXT, `pipeline` TEXT, `station` TEXT, `other` TEXT, `pics` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OutfallAnswer model, int start) {
        // Parameters are numbered from 1, and start shifts all twelve. With start 0 they fill the
        // twelve placeholders of getInsertStatementQuery. With start 1 they fill slots 2 to 13 of
        // the compiled query, after the id.
        statement.bindStringOrNull(1 + start, model.getIfstream());
        statement.bindStringOrNull(2 + start, model.getRainpolution());
        statement.bindStringOrNull(3 + start, model.getAmount());
        statement.bindStringOrNull(4 + start, model.getEquipment());
        statement.bindStringOrNull(5 + start, model.getGreen());
        statement.bindStringOrNull(6 + start, model.getGarbage());
        statement.bindStringOrNull(7 + start, model.getFacilities());
        statement.bindStringOrNull(8 + start, model.getRiver());
        statement.bindStringOrNull(9 + start, model.getPipeline());
        statement.bindStringOrNull(10 + start, model.getStation());
        statement.bindStringOrNull(11 + start, model.getOther());
        statement.bindStringOrNull(12 + start, model.getPics());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, OutfallAnswer model) {
        // Keys are the quoted column names, matching the names used in the SQL strings. The id is
        // left out so SQLite can assign it.
        values.put("`ifstream`", model.getIfstream());
        values.put("`rainpolution`", model.getRainpolution());
        values.put("`amount`", model.getAmount());
        values.put("`equipment`", model.getEquipment());
        values.put("`green`", model.getGreen());
        values.put("`garbage`", model.getGarbage());
        values.put("`facilities`", model.getFacilities());
        values.put("`river`", model.getRiver());
        values.put("`pipeline`", model.getPipeline());
        values.put("`station`", model.getStation());
        values.put("`other`", model.getOther());
        values.put("`pics`", model.getPics());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, OutfallAnswer model) {
        // The id goes into slot 1 of getCompiledStatementQuery. The offset of 1 then puts ifstream
        // at slot 2 and pics at slot 13, which fills all thirteen placeholders.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToContentValues(ContentValues values, OutfallAnswer model) {
        // Same as bindToInsertValues, but the explicit id is also written.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OutfallAnswer model) {
        // Slot 1 sets id to its current value, so the row keeps its key. Slots 2 to 13 follow the
        // SET list of getUpdateStatementQuery.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getIfstream());
        statement.bindStringOrNull(3, model.getRainpolution());
        statement.bindStringOrNull(4, model.getAmount());
        statement.bindStringOrNull(5, model.getEquipment());
        statement.bindStringOrNull(6, model.getGreen());
        statement.bindStringOrNull(7, model.getGarbage());
        statement.bindStringOrNull(8, model.getFacilities());
        statement.bindStringOrNull(9, model.getRiver());
        statement.bindStringOrNull(10, model.getPipeline());
        statement.bindStringOrNull(11, model.getStation());
        statement.bindStringOrNull(12, model.getOther());
        statement.bindStringOrNull(13, model.getPics());
        // Slot 14 is the WHERE id=? placeholder, so the update touches only the row with this id.
        statement.bindLong(14, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, OutfallAnswer model) {
        // Fills the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // The id column is left out, so SQLite assigns the next id. bindToInsertStatement must be
        // called with start 0 to fill these twelve placeholders.
        return "INSERT INTO `OutfallAnswer`(`ifstream`,`rainpolution`,`amount`,`equipment`,`green`,`garbage`,`facilities`,`river`,`pipeline`,`station`,`other`,`pics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Fourteen placeholders in total: thirteen in SET and one in WHERE, both id slots bound to
        // the same value by bindToUpdateStatement.
        return "UPDATE `OutfallAnswer` SET `id`=?,`ifstream`=?,`rainpolution`=?,`amount`=?,`equipment`=?,`green`=?,`garbage`=?,`facilities`=?,`river`=?,`pipeline`=?,`station`=?,`other`=?,`pics`=? WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same insert with an explicit id first, filled by bindToStatement.
        return "INSERT INTO `OutfallAnswer`(`id`,`ifstream`,`rainpolution`,`amount`,`equipment`,`green`,`garbage`,`facilities`,`river`,`pipeline`,`station`,`other`,`pics`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`OutfallAnswer`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OutfallAnswer` WHERE `id`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, OutfallAnswer model) {
        // Columns are found by name, not position. The OrDefault getters give 0 for a missing or
        // null id and null for a missing or null text column, so a partial projection leaves those
        // fields at their defaults.
        model.setId(cursor.getIntOrDefault("id"));
        model.setIfstream(cursor.getStringOrDefault("ifstream"));
        model.setRainpolution(cursor.getStringOrDefault("rainpolution"));
        model.setAmount(cursor.getStringOrDefault("amount"));
        model.setEquipment(cursor.getStringOrDefault("equipment"));
        model.setGreen(cursor.getStringOrDefault("green"));
        model.setGarbage(cursor.getStringOrDefault("garbage"));
        model.setFacilities(cursor.getStringOrDefault("facilities"));
        model.setRiver(cursor.getStringOrDefault("river"));
        model.setPipeline(cursor.getStringOrDefault("pipeline"));
        model.setStation(cursor.getStringOrDefault("station"));
        model.setOther(cursor.getStringOrDefault("other"));
        model.setPics(cursor.getStringOrDefault("pics"));
    }

    @Override
    public final boolean exists(OutfallAnswer model, DatabaseWrapper wrapper) {
        // A model with an id of 0 or below counts as not saved and returns false without a query.
        // Otherwise a count query on the primary-key clause decides.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(OutfallAnswer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(OutfallAnswer model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The only primary-key condition is id equal to the model's id, and exists relies on this
        // clause.
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
