// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.sql.language;

/** A WHERE condition with its value as a parameter. */
public class Operator {

    private final String query;
    private final String value;

    Operator(String query, String value) {
        this.query = query;
        this.value = value;
    }

    String getQuery() {
        return query;
    }

    String[] getArguments() {
        return new String[]{value};
    }
}
