// Stand-in for Realm (io.realm.RealmResults): live results of a query on the in-memory Realm stand-in. They are
// read again whenever the store changed; an iterator walks the results as they were when it was made.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Flowable;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private long readVersion = -1;

    RealmResults(Realm realm, Class<E> clazz, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.store = realm.store();
        this.clazz = clazz;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        // The store is read without checking that the Realm is open, so these results still work
        // after close, unlike Realm, which throws IllegalStateException.
        long version = store.version();
        if (rows == null || version != readVersion) {
            List<E> list = new ArrayList<>();
            for (Object o : store.rows(clazz)) {
                list.add((E) o);
            }
            if (sortField != null) {
                final Field field = RealmStore.field(clazz, sortField);
                final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
                Collections.sort(list, (a, b) -> sign * compare(RealmStore.read(field, a), RealmStore.read(field, b)));
            }
            rows = list;
            readVersion = version;
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number && a.getClass() != b.getClass()) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.field(clazz, fieldName);
        return new RealmResults<>(realm, clazz, fieldName, sortOrder);
    }

    /** Emits these results once. */
    public Flowable<RealmResults<E>> asFlowable() {
        // Realm's own flowable emits again on every change and does not complete.
        return Flowable.just(this);
    }
}
