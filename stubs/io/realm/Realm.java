// Stand-in for Realm (io.realm.Realm), whose real library needs librealm-jni and Realm's bytecode transformer:
// an instance opened on the in-memory database (RealmStore) of its configuration, with one write transaction
// at a time. Stored beans are copies; beans read back from queries are the stored ones, so changing them inside
// a transaction changes what is stored.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forName(configuration.getRealmFileName());
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    RealmStore store() {
        checkOpen();
        return store;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin(this);
    }

    public void commitTransaction() {
        checkOpen();
        store.commit(this);
    }

    /** Drops the objects stored and deleted since beginTransaction. */
    public void cancelTransaction() {
        checkOpen();
        store.cancel(this);
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction(this);
    }

    /** Runs the transaction and commits it; when it throws, the changes are rolled back and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.deleteAll(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkOpen();
        return (E) store.store(this, object, false);
    }

    /** Only for classes with a @PrimaryKey field, as in Realm. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkOpen();
        return (E) store.store(this, object, true);
    }

    /** Unmanaged copies of the objects, still readable once this Realm is closed. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add((E) RealmStore.copy(object));
        }
        return copies;
    }

    public void insert(RealmModel object) {
        checkOpen();
        store.store(this, object, false);
    }

    /** Only for classes with a @PrimaryKey field, as in Realm. */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.store(this, object, true);
    }

    public boolean isClosed() {
        return closed;
    }

    /** An open write transaction is cancelled. */
    @Override
    public void close() {
        if (!closed && store.inTransaction(this)) {
            store.cancel(this);
        }
        closed = true;
    }
}
