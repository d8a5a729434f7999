/*
 * Maps Login objects to and from the SQLite table `Login`, which has an AUTOINCREMENT integer id
 * and the TEXT columns name and pwd. The SQL strings and the bind methods form matched pairs. The
 * insert omits id and binds from placeholder 1, and the compiled insert binds id first and shifts
 * name and pwd to 2 and 3. The update binds id at both ends. loadFromCursor reads rows back by
 * column name, and exists, delete and update all locate a row by id.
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

public final class Login_Table extends ModelAdapter<Login> {
  /**
   * Primary Key
   **/
  public static final Property<Integer> id = new Property<Integer>(Login.class, "id");
  /**
   * This static field has the same name as the parameter of getProperty, which is why that method
   * refers to it through the class name.
   */
  public static final Property<String> name = new Property<String>(Login.class, "name");
  public static final Property<String> pwd = new Property<String>(Login.class, "pwd");
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,pwd};

  public Login_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<Login> getModelClass() {
    return Login.class;
  }

  @Override
  public final Login newInstance() {
    return new Login();
  }

  @Override
  public final Property getProperty(String name) {
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`":
        return id;
      case "`name`":
        // Qualified because the parameter name shadows the static field here; a bare name would be
        // the String argument, which cannot be returned as a Property.
        return Login_Table.name;
      case "`pwd`":
        return pwd;
      default:
        // Reached for any name that, once quoted, is not one of the three columns.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Login model, Number id) {
    // Narrows the database's generated key to int to fit the model's id field.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Login model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`Login`";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is omitted so SQLite assigns it on insert.
    return "INSERT INTO `Login`(`name`,`pwd`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Login`(`id`,`name`,`pwd`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are four placeholders: id as a SET target at 1, name and pwd at 2 and 3, and id again
    // at 4 for the WHERE clause.
    return "UPDATE `Login` SET `id`=?,`name`=?,`pwd`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Login` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Login`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `pwd` TEXT)";
  }

  /**
   * With start 0, name and pwd fill placeholders 1 and 2 of the insert query; bindToStatement
   * passes 1 so they land on 2 and 3 after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Login model, int start) {
    statement.bindStringOrNull(1 + start, model.getName());
    statement.bindStringOrNull(2 + start, model.getPwd());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Login model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Login model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getPwd());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Login model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Login model) {
    values.put("`name`", model.getName());
    values.put("`pwd`", model.getPwd());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Login model) {
    // Puts id ahead of the insert values; bindToInsertValues on its own leaves id out so inserts
    // get a generated key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Login model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setPwd(cursor.getStringOrDefault("pwd"));
  }

  @Override
  public final boolean exists(Login model, DatabaseWrapper wrapper) {
    // Skips the count query for an id of 0 or below, since no AUTOINCREMENT row can have such a
    // key.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Login.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Login model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ModelSaver<Login> createSingleModelSaver() {
    // Works with the id-less insert query and updateAutoIncrement so a newly saved Login receives
    // its generated id.
    return new AutoIncrementModelSaver<>();
  }
}
