// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/** Opens one SQLite database for each @Database class, in the context given to init. */
public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseWrapper> databases = new HashMap<>();

    private FlowManager() {
    }

    /** A new init closes the databases opened for the context before. */
    public static synchronized void init(Context context) {
        for (DatabaseWrapper database : databases.values()) {
            database.getDatabase().close();
        }
        databases.clear();
        FlowManager.context = context;
    }

    public static synchronized DatabaseWrapper getDatabase(Class<?> databaseClass) {
        DatabaseWrapper database = databases.get(databaseClass);
        if (database == null) {
            database = new DatabaseWrapper(context.openOrCreateDatabase(databaseClass.getSimpleName() + ".db", Context.MODE_PRIVATE, null));
            databases.put(databaseClass, database);
        }
        return database;
    }
}
