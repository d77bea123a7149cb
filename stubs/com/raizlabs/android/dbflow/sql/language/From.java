// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;

/** SELECT * FROM a model's table, with an optional WHERE of one operator. */
public final class From<T> {

    private final Class<T> table;
    private Operator where;

    From(Class<T> table) {
        this.table = table;
    }

    public From<T> where(Operator operator) {
        where = operator;
        return this;
    }

    public CursorResult<T> queryResults() {
        ModelAdapter<T> adapter = new ModelAdapter<>(table);
        return new CursorResult<>(adapter, adapter.getDatabase().query(adapter.getTableName(), null,
                where == null ? null : where.getQuery(), where == null ? null : where.getArguments(), null, null, null));
    }

    /** The first row, or null when none matches. */
    public T querySingle() {
        List<T> models = queryResults().toListClose();
        return models.isEmpty() ? null : models.get(0);
    }
}
