// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.sql.language;

/** Where queries start: SQLite.select().from(Model.class). */
public final class SQLite {

    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }

    public static final class Select {
        public <T> From<T> from(Class<T> table) {
            return new From<>(table);
        }
    }
}
