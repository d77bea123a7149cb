// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Runs a query and hands its cursor to the callback. */
public final class QueryTransaction<T> implements ITransaction {

    public interface QueryResultCallback<T> {
        void onQueryResult(QueryTransaction<T> transaction, CursorResult<T> result);
    }

    private final From<T> query;
    private final QueryResultCallback<T> callback;

    private QueryTransaction(Builder<T> builder) {
        query = builder.query;
        callback = builder.callback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        CursorResult<T> result = query.queryResults();
        if (callback != null) {
            callback.onQueryResult(this, result);
        }
    }

    public static final class Builder<T> {
        private final From<T> query;
        private QueryResultCallback<T> callback;

        public Builder(From<T> query) {
            this.query = query;
        }

        public Builder<T> queryResult(QueryResultCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public QueryTransaction<T> build() {
            return new QueryTransaction<>(this);
        }
    }
}
