// Stand-in for Realm (io.realm.RealmQuery): a query over one stored class of the in-memory Realm stand-in.
package io.realm;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Sorts this query's results; answers this query. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, sortField, sortOrder);
    }
}
