// Stand-in for DBFlow's IProperty: a column of a table, as listed in a _Table's ALL_COLUMN_PROPERTIES.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
