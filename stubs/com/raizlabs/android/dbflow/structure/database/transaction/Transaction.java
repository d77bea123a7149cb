// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs an ITransaction inside one SQLite transaction, then calls success or error. */
public final class Transaction {

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    /** One background thread runs the asynchronous transactions in the order they are started. */
    private static final ExecutorService queue = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow transactions");
        thread.setDaemon(true);
        return thread;
    });

    private final Builder builder;

    private Transaction(Builder builder) {
        this.builder = builder;
    }

    /** Returns at once; the transaction and its callbacks run on the background thread. */
    public void execute() {
        queue.execute(this::executeSync);
    }

    /** Runs on the calling thread. Without an error callback, a failure is thrown. */
    public void executeSync() {
        try {
            builder.database.getDatabase().beginTransaction();
            try {
                builder.transaction.execute(builder.database);
                builder.database.getDatabase().setTransactionSuccessful();
            } finally {
                builder.database.getDatabase().endTransaction();
            }
        } catch (RuntimeException e) {
            if (builder.error == null) {
                throw e;
            }
            builder.error.onError(this, e);
            return;
        }
        if (builder.success != null) {
            builder.success.onSuccess(this);
        }
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseWrapper database;
        private Error error;
        private Success success;

        public Builder(ITransaction transaction, DatabaseWrapper database) {
            this.transaction = transaction;
            this.database = database;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
