// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.sql.language;

/** A column of a model's table, by its field name. */
public class Property<T> {

    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    public Operator eq(T value) {
        return new Operator(name + " = ?", String.valueOf(value));
    }
}
