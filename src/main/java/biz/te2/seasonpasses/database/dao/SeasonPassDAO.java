/*
 * Reads and writes season passes, with their customer and barcode rows, through DBFlow
 * transactions on AppDatabase. Reads run as asynchronous select-all queries and hand their results
 * either to a GenericListener or to a Play Services Task. The Task versions map each pass to a
 * SeasonPassBridge built from its id, description, barcode data and customer first and last names.
 * Saves write the pass, then its customer, then its barcode, each in its own synchronous
 * transaction, and link the two children to the pass through its id. markAsNotNew and
 * getIfUserHasSeasonPasses build on the same select-all query.
 */
package biz.te2.seasonpasses.database.dao;

import biz.te2.seasonpasses.database.AppDatabase;
import biz.te2.seasonpasses.model.Barcode;
import biz.te2.seasonpasses.model.Customer;
import biz.te2.seasonpasses.model.SeasonPass;
import biz.te2.seasonpasses.mvp.listeners.GenericListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.renvodex.te2.core.model.seasonpasses.SeasonPassBridge;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

public class SeasonPassDAO {

    /**
     * Every member is static, so no instance is ever needed.
     */
    private SeasonPassDAO() {}

    /**
     * Starts an asynchronous select of every SeasonPass row and returns at once. The listener
     * receives the whole list later, from the query callback. Only its success method is called
     * from here.
     */
    public static void getAll(final GenericListener<List<SeasonPass>> seasonPassesListener) {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new QueryTransaction.Builder<>(SQLite.select().from(SeasonPass.class))
                .queryResult(new QueryTransaction.QueryResultCallback<SeasonPass>() {
                    @Override
                    public void onQueryResult(QueryTransaction<SeasonPass> transaction, CursorResult<SeasonPass> result) {
                        // toListClose reads all rows into a list and closes the cursor. An empty
                        // table gives an empty list, not null.
                        seasonPassesListener.success(result.toListClose());
                    }
                }).build()).build().execute();
    }


    /**
     * Runs the same select-all query as the listener version, but delivers the result through a
     * Task. The returned task completes later, on the query callback, not when this method
     * returns.
     */
    public static Task<List<SeasonPassBridge>> getAll() {

        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<List<SeasonPassBridge>>();

        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new QueryTransaction.Builder<>(SQLite.select().from(SeasonPass.class))
                .queryResult(new QueryTransaction.QueryResultCallback<SeasonPass>() {
                    @Override
                    public void onQueryResult(QueryTransaction<SeasonPass> transaction, CursorResult<SeasonPass> result) {
                        // The bridges are collected first and published in one setResult call, so
                        // a failure on any row delivers no partial list.
                        List<SeasonPassBridge> seasonPassesBridgeList = new ArrayList<>();
                        try {
                            for (SeasonPass sp : result.toListClose()) {
                                // Every stored pass must have a barcode and a customer here.
                                // Otherwise this line throws and the task fails.
                                seasonPassesBridgeList.add(new SeasonPassBridge(
                                        sp.getId(),
                                        sp.getPassDescription(),
                                        sp.getBarcode().getData(),
                                        sp.getCustomer().getFirstName(),
                                        sp.getCustomer().getLastName()));
                            }
                            // Three stored passes, for example, give a list of three bridges in
                            // the order the query returned them.
                            taskCompletionSource.setResult(seasonPassesBridgeList);
                        } catch (Exception e) {
                            taskCompletionSource.setException(e);
                        }
                    }
                }).build()).build().execute();

        return taskCompletionSource.getTask();
    }

    /**
     * Writes the pass and its two children in three separate synchronous transactions on the
     * calling thread, then reports through the listener. The three writes are not one atomic unit.
     */
    public static void save(GenericListener<Void> saveSeasonPassListener, final SeasonPass seasonPass) {

        try {
            // save season pass
            FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<SeasonPass>() {
                @Override
                public void processModel(SeasonPass seasonPassItem, DatabaseWrapper wrapper) {
                    seasonPassItem.save();
                }
            }).addAll(seasonPass).build()).error(new Transaction.Error() {
                @Override
                public void onError(Transaction transaction, Throwable error) {
                    throw new RuntimeException(error);
                }
            }).success(new Transaction.Success() {
                @Override
                public void onSuccess(Transaction transaction) {

                }
            }).build().executeSync();

            // save customer
            Customer customer = seasonPass.getCustomer();
            // The customer is linked only after the pass has been saved, and its seasonPassId is
            // read from the pass at that point.
            customer.setSeasonPass(seasonPass);
            customer.setSeasonPassId(seasonPass.getId());
            FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<Customer>() {
                @Override
                public void processModel(Customer customerItem, DatabaseWrapper wrapper) {
                    customerItem.save();
                }
            }).addAll(customer).build()).error(new Transaction.Error() {
                @Override
                public void onError(Transaction transaction, Throwable error) {
                    throw new RuntimeException(error);
                }
            }).success(new Transaction.Success() {
                @Override
                public void onSuccess(Transaction transaction) {

                }
            }).build().executeSync();

            // save barcode
            Barcode barcode = seasonPass.getBarcode();
            // The barcode gets the same link as the customer, taken from the pass after its own
            // save.
            barcode.setSeasonPass(seasonPass);
            barcode.setSeasonPassId(seasonPass.getId());

            FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<Barcode>() {
                @Override
                public void processModel(Barcode barcodeItem, DatabaseWrapper wrapper) {
                    barcodeItem.save();
                }
            }).addAll(barcode).build()).error(new Transaction.Error() {
                @Override
                public void onError(Transaction transaction, Throwable error) {
                    throw new RuntimeException(error);
                }
            }).success(new Transaction.Success() {
                @Override
                public void onSuccess(Transaction transaction) {

                }
            }).build().executeSync();

            // This line runs only when all three saves finished without an exception. Null is
            // passed because there is no value to return.
            saveSeasonPassListener.success(null);
        } catch (Exception e) {
            // A null customer or barcode throws at its setSeasonPass call, and a failed write at
            // its error callback; both end up here. Any saves that ran before stay in the database.
            e.printStackTrace();
            // The caught exception is only printed, and the listener receives null instead of an
            // error message.
            saveSeasonPassListener.fail(null);
        }
    }

    /**
     * Uses the same three-step save as the listener version but reports through a Task. Because
     * every step runs synchronously, the task is already complete when it is returned.
     */
    public static Task<SeasonPassBridge> save(final SeasonPass seasonPass) {

        final TaskCompletionSource saveSeasonPassTaskResult = new TaskCompletionSource<SeasonPassBridge>();

        try {
            // save season pass
            FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<SeasonPass>() {
                @Override
                public void processModel(SeasonPass seasonPassItem, DatabaseWrapper wrapper) {
                    seasonPassItem.save();
                }
            }).addAll(seasonPass).build()).error(new Transaction.Error() {
                @Override
                public void onError(Transaction transaction, Throwable error) {
                    throw new RuntimeException(error);
                }
            }).success(new Transaction.Success() {
                @Override
                public void onSuccess(Transaction transaction) {

                }
            }).build().executeSync();

            // save customer
            Customer customer = seasonPass.getCustomer();
            customer.setSeasonPass(seasonPass);
            customer.setSeasonPassId(seasonPass.getId());
            FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<Customer>() {
                @Override
                public void processModel(Customer customerItem, DatabaseWrapper wrapper) {
                    customerItem.save();
                }
            }).addAll(customer).build()).error(new Transaction.Error() {
                @Override
                public void onError(Transaction transaction, Throwable error) {
                    throw new RuntimeException(error);
                }
            }).success(new Transaction.Success() {
                @Override
                public void onSuccess(Transaction transaction) {

                }
            }).build().executeSync();

            // save barcode
            Barcode barcode = seasonPass.getBarcode();
            barcode.setSeasonPass(seasonPass);
            barcode.setSeasonPassId(seasonPass.getId());

            FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<Barcode>() {
                @Override
                public void processModel(Barcode barcodeItem, DatabaseWrapper wrapper) {
                    barcodeItem.save();
                }
            }).addAll(barcode).build()).error(new Transaction.Error() {
                @Override
                public void onError(Transaction transaction, Throwable error) {
                    throw new RuntimeException(error);
                }
            }).success(new Transaction.Success() {
                @Override
                public void onSuccess(Transaction transaction) {

                }
            }).build().executeSync();

            // The bridge is built from the in-memory pass after the saves, not from a fresh
            // database read. Its id is the value the pass holds once its save has run.
            saveSeasonPassTaskResult.setResult(new SeasonPassBridge(
                    seasonPass.getId(),
                    seasonPass.getPassDescription(),
                    seasonPass.getBarcode().getData(),
                    seasonPass.getCustomer().getFirstName(),
                    seasonPass.getCustomer().getLastName()));
        } catch (Exception e) {
            e.printStackTrace();
            // The original exception is printed and then replaced by a generic one, so the task's
            // failure carries no cause.
            saveSeasonPassTaskResult.setException(new Exception("season pass failed to save to db"));
        }
        return saveSeasonPassTaskResult.getTask();
    }

    /**
     * Deletes on the calling thread through the model's own delete. This method does nothing
     * separately for the pass's customer or barcode.
     */
    public static void delete(SeasonPass seasonPass) {
        seasonPass.delete();
    }

    /**
     * Loads every pass asynchronously and clears its new flag. The method returns before this work
     * finishes and gives the caller no completion signal.
     */
    public static void markAsNotNew() {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new QueryTransaction.Builder<>(SQLite.select().from(SeasonPass.class))
                .queryResult(new QueryTransaction.QueryResultCallback<SeasonPass>() {
                    @Override
                    public void onQueryResult(QueryTransaction<SeasonPass> transaction, CursorResult<SeasonPass> result) {
                        List<SeasonPass> localSeasonPasses = result.toListClose();
                        for (SeasonPass localSeasonPass : localSeasonPasses) {
                            localSeasonPass.setIsNew(false);
                            // Each pass is saved on its own inside the callback, so ten stored
                            // passes mean ten separate writes.
                            localSeasonPass.save();
                        }
                    }
                }).build()).build().execute();
    }

    /**
     * Answers whether any pass is stored by loading the full list through the listener form of
     * getAll and checking its size. The answer reaches the listener only after the asynchronous
     * query finishes.
     */
    public static void getIfUserHasSeasonPasses(final GenericListener<Boolean> listener) {
        SeasonPassDAO.getAll(new GenericListener<List<SeasonPass>>() {
            @Override
            public void success(List<SeasonPass> response) {
                // A null list is treated like an empty one, and both give false. A list of two
                // passes, for example, gives true.
                if (response != null) {
                    boolean result = false;
                    if(response.size() > 0) {
                        result = true;
                    }
                    listener.success(result);
                } else {
                    listener.success(false);
                }
            }

            @Override
            public void fail(String error) {
                // Forwards the error text unchanged to the caller's listener.
                listener.fail(error);
            }
        });
    }
}
