/*
 * Holds the database's name and its schema version number as constants.
 */
package cn.galdano.water.dbflow;

/**
 * 应用的数据库类
 */
public class AppDatabase {

    static final String NAME = "app";

    public static final int VERSION = 4;
}
