// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Maps a @Table class to a table named after it, whose columns are its @PrimaryKey and @Column fields. */
public final class ModelAdapter<T> {

    private final Class<T> table;
    private final List<Field> columns = new ArrayList<>();
    private Field primaryKey;
    private final String createTable;

    /**
     * Builds the column list and the CREATE TABLE text by reflection on each construction, unlike
     * DBFlow, which generates one adapter class per table at compile time.
     */
    public ModelAdapter(Class<T> table) {
        this.table = table;
        StringBuilder createTable = new StringBuilder("CREATE TABLE IF NOT EXISTS " + getTableName() + " (");
        for (Field field : table.getDeclaredFields()) {
            PrimaryKey key = field.getAnnotation(PrimaryKey.class);
            if (key == null && !field.isAnnotationPresent(Column.class)) {
                continue;
            }
            field.setAccessible(true);
            createTable.append(columns.isEmpty() ? "" : ", ").append(field.getName())
                    .append(field.getType() == String.class ? " TEXT" : " INTEGER");
            if (key != null) {
                primaryKey = field;
                createTable.append(key.autoincrement() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            columns.add(field);
        }
        this.createTable = createTable.append(")").toString();
    }

    public String getTableName() {
        return table.getSimpleName();
    }

    /** The table's database, with the table made in it. */
    public SQLiteDatabase getDatabase() {
        return FlowManager.getDatabase(table.getAnnotation(Table.class).database()).getDatabase(getTableName(), createTable);
    }

    public T load(Cursor cursor) {
        try {
            T model = table.getDeclaredConstructor().newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndexOrThrow(field.getName());
                field.set(model, field.getType() == String.class ? cursor.getString(index)
                        : field.getType() == boolean.class ? (Object) (cursor.getInt(index) != 0) : cursor.getLong(index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A model whose key is 0 is inserted and gets the new row's key; others replace their row. */
    public void save(Object model) {
        try {
            boolean insertNew = primaryKey.getLong(model) == 0;
            ContentValues values = new ContentValues();
            for (Field field : columns) {
                Object value = field.get(model);
                if (field == primaryKey && insertNew) {
                    continue;
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
            // Writes with one REPLACE insert, unlike DBFlow's save, which checks whether the row
            // exists and then updates or inserts it.
            long rowId = getDatabase().insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (insertNew) {
                primaryKey.setLong(model, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void delete(Object model) {
        try {
            getDatabase().delete(getTableName(), primaryKey.getName() + " = ?", new String[]{String.valueOf(primaryKey.get(model))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
