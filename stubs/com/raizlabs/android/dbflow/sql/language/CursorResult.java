// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/** The rows of a query, read into models. */
public class CursorResult<T> {

    private final ModelAdapter<T> adapter;
    private final Cursor cursor;

    CursorResult(ModelAdapter<T> adapter, Cursor cursor) {
        this.adapter = adapter;
        this.cursor = cursor;
    }

    public List<T> toList() {
        List<T> models = new ArrayList<>();
        for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
            models.add(adapter.load(cursor));
        }
        return models;
    }

    public List<T> toListClose() {
        try {
            return toList();
        } finally {
            cursor.close();
        }
    }
}
