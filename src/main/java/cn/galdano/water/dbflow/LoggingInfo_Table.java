/*
 * Maps LoggingInfo objects to and from the SQLite table `LoggingInfo` for DBFlow. The static
 * Property fields name the eight columns for query building, and the string methods supply the
 * SQL. The bind methods fill each statement's placeholders from the model's getters, while
 * loadFromCursor writes a row back through the setters. The id column is an AUTOINCREMENT primary
 * key, so plain inserts leave it out and updateAutoIncrement writes the generated value back into
 * the model. Update, delete and exists all locate a row by id. Placeholder order in each bind
 * method must match the column order of its SQL string.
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

public final class LoggingInfo_Table extends ModelAdapter<LoggingInfo> {
  /**
   * Primary Key
   **/
  public static final Property<Integer> id = new Property<Integer>(LoggingInfo.class, "id");
  /**
   * The remaining seven columns are TEXT with no constraint, so any of them may hold null.
   */
  public static final Property<String> LogTime = new Property<String>(LoggingInfo.class, "LogTime");
  public static final Property<String> SomeThing = new Property<String>(LoggingInfo.class, "SomeThing");
  public static final Property<String> Result = new Property<String>(LoggingInfo.class, "Result");
  public static final Property<String> Mark = new Property<String>(LoggingInfo.class, "Mark");
  public static final Property<String> Mark1 = new Property<String>(LoggingInfo.class, "Mark1");
  public static final Property<String> Mark2 = new Property<String>(LoggingInfo.class, "Mark2");
  public static final Property<String> Mark3 = new Property<String>(LoggingInfo.class, "Mark3");
  /**
   * Listed in the same order as the columns of the CREATE statement, with id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,LogTime,SomeThing,Result,Mark,Mark1,Mark2,Mark3};

  public LoggingInfo_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<LoggingInfo> getModelClass() {
    return LoggingInfo.class;
  }

  @Override
  public final LoggingInfo newInstance() {
    return new LoggingInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // The switch compares against backtick-quoted names, so the input is put in that form first; a
    // name that is not one of the eight columns throws instead of returning null.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`":
        return id;
      case "`LogTime`":
        return LogTime;
      case "`SomeThing`":
        return SomeThing;
      case "`Result`":
        return Result;
      case "`Mark`":
        return Mark;
      case "`Mark1`":
        return Mark1;
      case "`Mark2`":
        return Mark2;
      case "`Mark3`":
        return Mark3;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(LoggingInfo model, Number id) {
    // The generated key arrives as a Number and is narrowed with intValue, because the model holds
    // its id as an int.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(LoggingInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`LoggingInfo`";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so SQLite assigns the next AUTOINCREMENT value; these seven placeholders are
    // the ones bindToInsertStatement fills when start is 0.
    return "INSERT INTO `LoggingInfo`(`LogTime`,`SomeThing`,`Result`,`Mark`,`Mark1`,`Mark2`,`Mark3`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LoggingInfo`(`id`,`LogTime`,`SomeThing`,`Result`,`Mark`,`Mark1`,`Mark2`,`Mark3`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears twice, once as a SET target and once in WHERE, so bindToUpdateStatement binds it
    // at position 1 and again at position 9.
    return "UPDATE `LoggingInfo` SET `id`=?,`LogTime`=?,`SomeThing`=?,`Result`=?,`Mark`=?,`Mark1`=?,`Mark2`=?,`Mark3`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LoggingInfo` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `LoggingInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `LogTime` TEXT, `SomeThing` TEXT, `Result` TEXT, `Mark` TEXT, `Mark1` TEXT, `Mark2` TEXT, `Mark3` TEXT)";
  }

  /**
   * Every index is offset by start so one body serves both insert forms. With start 0, LogTime
   * goes to placeholder 1 and Mark3 to 7. With start 1, passed from bindToStatement, they shift to
   * 2 and 8 after id at 1.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LoggingInfo model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getLogTime());
    statement.bindStringOrNull(2 + start, model.getSomeThing());
    statement.bindStringOrNull(3 + start, model.getResult());
    statement.bindStringOrNull(4 + start, model.getMark());
    statement.bindStringOrNull(5 + start, model.getMark1());
    statement.bindStringOrNull(6 + start, model.getMark2());
    statement.bindStringOrNull(7 + start, model.getMark3());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, LoggingInfo model) {
    // id takes placeholder 1 of the compiled query, which is why the string columns are bound with
    // an offset of 1.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LoggingInfo model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getLogTime());
    statement.bindStringOrNull(3, model.getSomeThing());
    statement.bindStringOrNull(4, model.getResult());
    statement.bindStringOrNull(5, model.getMark());
    statement.bindStringOrNull(6, model.getMark1());
    statement.bindStringOrNull(7, model.getMark2());
    statement.bindStringOrNull(8, model.getMark3());
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LoggingInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LoggingInfo model) {
    // Keys carry backticks to match the quoted column names in the SQL strings; id is not added
    // here, so an insert from these values lets SQLite assign it.
    values.put("`LogTime`", model.getLogTime());
    values.put("`SomeThing`", model.getSomeThing());
    values.put("`Result`", model.getResult());
    values.put("`Mark`", model.getMark());
    values.put("`Mark1`", model.getMark1());
    values.put("`Mark2`", model.getMark2());
    values.put("`Mark3`", model.getMark3());
  }

  @Override
  public final void bindToContentValues(ContentValues values, LoggingInfo model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LoggingInfo model) {
    // Each value is looked up by column name, so the order of columns in the cursor does not
    // matter.
    model.setId(cursor.getIntOrDefault("id"));
    model.setLogTime(cursor.getStringOrDefault("LogTime"));
    model.setSomeThing(cursor.getStringOrDefault("SomeThing"));
    model.setResult(cursor.getStringOrDefault("Result"));
    model.setMark(cursor.getStringOrDefault("Mark"));
    model.setMark1(cursor.getStringOrDefault("Mark1"));
    model.setMark2(cursor.getStringOrDefault("Mark2"));
    model.setMark3(cursor.getStringOrDefault("Mark3"));
  }

  @Override
  public final boolean exists(LoggingInfo model, DatabaseWrapper wrapper) {
    // An id of 0 or below was never assigned by AUTOINCREMENT, which starts at 1, so the count
    // query is skipped and false is returned.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(LoggingInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LoggingInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ModelSaver<LoggingInfo> createSingleModelSaver() {
    // Works with the id-less insert query and updateAutoIncrement so that saving a new model
    // stores its generated id.
    return new AutoIncrementModelSaver<>();
  }
}
