// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.structure;

/** A @Table model that saves and deletes its own row. */
public class BaseModel {

    /** Inserts the row, or replaces the one with the same primary key. */
    public void save() {
        new ModelAdapter<>(getClass()).save(this);
    }

    public void delete() {
        new ModelAdapter<>(getClass()).delete(this);
    }
}
