/*
 * Maps Contact objects to and from rows of the `Contact` SQLite table through DBFlow's
 * ModelAdapter. The static Property fields name each column for query building, the SQL strings
 * define each statement, and each bind method fills that statement's placeholders in the same
 * column order. Inserts leave id to SQLite's AUTOINCREMENT, and updateAutoIncrement stores the
 * generated key on the model. Updates, deletes and existence checks all key on id, and
 * loadFromCursor reverses the binding when rows are read. A column change must touch the creation
 * query, every statement string, the bind methods and loadFromCursor together, or placeholder
 * positions will shift.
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

public final class Contact_Table extends ModelAdapter<Contact> {

    /**
     * Primary Key
     */
    public static final Property<Integer> id = new Property<Integer>(Contact.class, "id");
    public static final Property<String> name = new Property<String>(Contact.class, "name");
    public static final Property<String> sex = new Property<String>(Contact.class, "sex");
    public static final Property<String> tel = new Property<String>(Contact.class, "tel");
    public static final Property<String> address = new Property<String>(Contact.class, "address");

    /**
     * Kept in table column order (id, name, sex, tel, address). getAllColumnProperties hands out
     * this one shared array rather than a fresh one.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, sex, tel, address};

    public Contact_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Contact> getModelClass() {
        return Contact.class;
    }

    @Override
    public final Contact newInstance() {
        return new Contact();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Adds backticks only when they are missing, so "tel" and "`tel`" both become "`tel`" and
        // reach the same case. Any other name throws instead of returning null.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`sex`":
                return sex;
            case "`tel`":
                return tel;
            case "`address`":
                return address;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`Contact`";
    }

    @Override
    public final void updateAutoIncrement(Contact model, Number id) {
        // The generated key arrives as a Number and is narrowed to int to match the model's id
        // field.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Contact model) {
        // The int id is autoboxed to Integer. A value of 0 marks a model that has not yet been
        // given a key (see exists).
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against an existing database without error. AUTOINCREMENT
        // makes SQLite assign id on insert.
        return "CREATE TABLE IF NOT EXISTS `Contact`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `sex` TEXT, `tel` TEXT, `address` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Contact model, int start) {
        // start shifts every placeholder index. With 0 these fill the four slots of
        // getInsertStatementQuery. bindToStatement passes 1, so they fill slots 2 to 5 after id. A
        // null string is bound as SQL NULL.
        sqLiteStatement.bindStringOrNull(1 + start, model.getName());
        sqLiteStatement.bindStringOrNull(2 + start, model.getSex());
        sqLiteStatement.bindStringOrNull(3 + start, model.getTel());
        sqLiteStatement.bindStringOrNull(4 + start, model.getAddress());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Contact model) {
        // Slots 1 to 5 fill the SET list and slot 6 the WHERE clause. Because id is bound to both,
        // the row keeps its own key.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindStringOrNull(2, model.getName());
        sqLiteStatement.bindStringOrNull(3, model.getSex());
        sqLiteStatement.bindStringOrNull(4, model.getTel());
        sqLiteStatement.bindStringOrNull(5, model.getAddress());
        sqLiteStatement.bindLong(6, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Contact model) {
        // Fills the single id placeholder of getDeleteStatementQuery.
        sqLiteStatement.bindLong(1, model.getId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Contact model) {
        // Unlike bindToInsertValues, this also writes id, so these values can address an existing
        // row.
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Contact model) {
        values.put("`name`", model.getName());
        values.put("`sex`", model.getSex());
        values.put("`tel`", model.getTel());
        values.put("`address`", model.getAddress());
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, Contact model) {
        // Matches getCompiledStatementQuery's five slots: id goes in slot 1, and the insert
        // binding with offset 1 fills slots 2 to 5.
        sqLiteStatement.bindLong(1, model.getId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Contact model) {
        // The OrDefault getters fall back to the cursor's default (0 for int, null for String)
        // when a column is missing or NULL, so partial projections still load.
        model.setId(cursor.getIntOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setSex(cursor.getStringOrDefault("sex"));
        model.setTel(cursor.getStringOrDefault("tel"));
        model.setAddress(cursor.getStringOrDefault("address"));
    }

    @Override
    public final boolean exists(Contact model, DatabaseWrapper wrapper) {
        // A model whose id is 0 or negative counts as new without any query. Otherwise a COUNT
        // query on the primary-key clause decides.
        return model.getId() > 0 && SQLite.selectCountOf()
            .from(Contact.class).where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Contact model) {
        // An id equality test is the whole primary-key condition, shared by exists and the
        // library's keyed operations.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so SQLite generates it.
        return "INSERT INTO `Contact`(`name`,`sex`,`tel`,`address`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The first placeholder sets id again and the last one selects the row;
        // bindToUpdateStatement binds the same value to both.
        return "UPDATE `Contact` SET `id`=?,`name`=?,`sex`=?,`tel`=?,`address`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Contact` WHERE `id`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike the plain insert, this lists id explicitly, so it pairs with bindToStatement,
        // which binds the model's current id.
        return "INSERT INTO `Contact`(`id`,`name`,`sex`,`tel`,`address`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final ModelSaver<Contact> createSingleModelSaver() {
        // An auto-increment saver is chosen because id is generated by the database rather than by
        // the caller.
        return new AutoIncrementModelSaver<Contact>();
    }
}
