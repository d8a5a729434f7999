// Stand-in for DBFlow's FlowManager: finds each model's generated <Model>_Table adapter and its database.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the store. {@link #init(Context)} is called once from the Application; adapters
 * and databases are then made on first use: the adapter of model class X is the class
 * X.getName() + "_Table", constructed with the {@link DatabaseDefinition} of the database class
 * AppDatabase that sits in the same package, and its table is created from its creation query.
 */
public final class FlowManager {

    private static Context context;
    private static final Map<String, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    /**
     * Starts the store for this application. A new init closes what an earlier one opened.
     */
    public static synchronized void init(Context ctx) {
        for (DatabaseDefinition database : databases.values()) {
            database.close();
        }
        databases.clear();
        adapters.clear();
        context = ctx;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            DatabaseDefinition database = getDatabase(modelClass);
            try {
                Class<?> tableClass = Class.forName(modelClass.getName() + "_Table", true, modelClass.getClassLoader());
                adapter = (ModelAdapter<T>) tableClass.getConstructor(DatabaseDefinition.class).newInstance(database);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No table adapter for " + modelClass.getName(), e);
            }
            database.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }

    private static DatabaseDefinition getDatabase(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        String holderName = modelClass.getPackage().getName() + ".AppDatabase";
        DatabaseDefinition database = databases.get(holderName);
        if (database == null) {
            try {
                Class<?> holder = Class.forName(holderName, true, modelClass.getClassLoader());
                database = new DatabaseDefinition(context, (String) constant(holder, "NAME"),
                        ((Number) constant(holder, "VERSION")).intValue());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No database class " + holderName, e);
            }
            databases.put(holderName, database);
        }
        return database;
    }

    private static Object constant(Class<?> holder, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
