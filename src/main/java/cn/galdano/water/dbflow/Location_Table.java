/*
 * Maps Location objects (a longitude/latitude pair with a creation-time string) to rows of the
 * `Location` table through DBFlow's ModelAdapter. Coordinates are stored as SQLite REAL, bound
 * with bindDouble and read back with getDoubleOrDefault. create_time is kept as TEXT exactly as
 * the model holds it, with no parsing. Writes go through the statement strings, each paired with a
 * bind method that must follow its placeholder order. id is generated by SQLite and is the sole
 * key for update, delete and exists.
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

public final class Location_Table extends ModelAdapter<Location> {

    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<Integer>(Location.class, "id");
    public static final Property<Double> lng = new Property<Double>(Location.class, "lng");
    public static final Property<Double> lat = new Property<Double>(Location.class, "lat");
    public static final Property<String> create_time = new Property<String>(Location.class, "create_time");

    /**
     * Order matches the table: id, lng, lat, create_time.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, lng, lat, create_time};

    public Location_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Location> getModelClass() {
        return Location.class;
    }

    @Override
    public final Location newInstance() {
        return new Location();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Normalises the name to its backticked form so bare and quoted names match. An unknown
        // name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`lng`":
                return lng;
            case "`lat`":
                return lat;
            case "`create_time`":
                return create_time;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Location`";
    }

    @Override
    public final void updateAutoIncrement(Location model, Number id) {
        // Stores the database-generated key on the model after insert, narrowed from Number to
        // int.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Location model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // lng and lat are REAL (floating point) and create_time is TEXT, so any time format the
        // caller chooses is stored unchanged.
        return "CREATE TABLE IF NOT EXISTS `Location`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lng` REAL, `lat` REAL, `create_time` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Location model, int start) {
        // With start 0 these fill getInsertStatementQuery's three slots. With start 1 from
        // bindToStatement they fill slots 2 to 4.
        sqLiteStatement.bindDouble(1 + start, model.getLng());
        sqLiteStatement.bindDouble(2 + start, model.getLat());
        // create_time may be null and is then bound as SQL NULL. The coordinates are primitive
        // doubles and are always bound.
        sqLiteStatement.bindStringOrNull(3 + start, model.getCreate_time());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Location model) {
        // Slots 1 to 4 fill the SET list and slot 5 the WHERE key. id goes to both, so the row
        // keeps its key.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindDouble(2, model.getLng());
        sqLiteStatement.bindDouble(3, model.getLat());
        sqLiteStatement.bindStringOrNull(4, model.getCreate_time());
        sqLiteStatement.bindLong(5, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Location model) {
        // Binds the one id placeholder of getDeleteStatementQuery.
        sqLiteStatement.bindLong(1, model.getId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Location model) {
        // Adds the key first, then reuses bindToInsertValues for the other three columns.
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Location model) {
        values.put("`lng`", model.getLng());
        values.put("`lat`", model.getLat());
        values.put("`create_time`", model.getCreate_time());
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, Location model) {
        // id in slot 1, then the insert binding offset by 1 fills lng, lat and create_time in
        // slots 2 to 4 of getCompiledStatementQuery.
        sqLiteStatement.bindLong(1, model.getId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Location model) {
        model.setId(cursor.getIntOrDefault("id"));
        // A missing or NULL coordinate loads as the cursor's double default (0.0), which cannot be
        // told apart from a real 0.0.
        model.setLng(cursor.getDoubleOrDefault("lng"));
        model.setLat(cursor.getDoubleOrDefault("lat"));
        // A missing or NULL time loads as null.
        model.setCreate_time(cursor.getStringOrDefault("create_time"));
    }

    @Override
    public final boolean exists(Location model, DatabaseWrapper wrapper) {
        // Models with id 0 or below are treated as new without querying. Otherwise existence is a
        // COUNT on the id clause.
        return model.getId() > 0 && SQLite.selectCountOf()
            .from(Location.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Location model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The key condition is id alone.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Location`(`lng`,`lat`,`create_time`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The same id value fills both the SET slot and the WHERE slot.
        return "UPDATE `Location` SET `id`=?,`lng`=?,`lat`=?,`create_time`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Location` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, for use with bindToStatement's five-slot binding.
        return "INSERT INTO `Location`(`id`,`lng`,`lat`,`create_time`) VALUES (?,?,?,?)";
    }

    @Override
    public final ModelSaver<Location> createSingleModelSaver() {
        // An auto-increment saver, since id comes from SQLite.
        return new AutoIncrementModelSaver<Location>();
    }
}
