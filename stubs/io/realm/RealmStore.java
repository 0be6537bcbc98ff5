// Part of the Realm stand-in (io.realm): the in-memory database behind one RealmConfiguration name. It keeps
// the stored beans per class, a version that moves on every change (live RealmResults re-read on it), and the
// single write transaction with the table contents it started from, so a cancelled transaction is rolled back.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private Map<Class<?>, List<Object>> snapshot;
    private Realm writer;
    private long version;

    static synchronized RealmStore forName(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    synchronized long version() {
        return version;
    }

    synchronized void begin(Realm realm) {
        if (writer != null) {
            // Another Realm instance, even on another thread, is refused here at once, where Realm
            // instead blocks it until the running write transaction ends.
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writer = realm;
        snapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    synchronized void commit(Realm realm) {
        checkWriter(realm);
        writer = null;
        snapshot = null;
        version++;
    }

    synchronized void cancel(Realm realm) {
        checkWriter(realm);
        tables.clear();
        // This restores which objects each table held, but stored objects are the same instances
        // that store hands out, so field values set on them during the transaction stay changed,
        // unlike Realm's cancelTransaction, which reverts every change.
        tables.putAll(snapshot);
        writer = null;
        snapshot = null;
        version++;
    }

    synchronized boolean inTransaction(Realm realm) {
        return writer == realm;
    }

    private void checkWriter(Realm realm) {
        if (writer != realm) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized void deleteAll(Realm realm, Class<?> clazz) {
        checkWriter(realm);
        table(clazz).clear();
        version++;
    }

    /**
     * Stores a copy of the object and answers it. With update, a stored object with the same primary key is
     * replaced; without it, one with the same primary key is refused.
     */
    synchronized Object store(Realm realm, Object object, boolean update) {
        checkWriter(realm);
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        if (update && key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        List<Object> rows = table(clazz);
        // The copy is shallow: lists and linked beans stay shared with the argument, where Realm
        // copies the whole graph. The returned copy is the stored instance, not a managed object,
        // so later setters change it without a transaction check.
        Object copy = copy(object);
        int at = -1;
        if (key != null) {
            Object id = read(key, object);
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(read(key, rows.get(i)), id)) {
                    at = i;
                    break;
                }
            }
            if (at >= 0 && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + id);
            }
        }
        if (at >= 0) {
            rows.set(at, copy);
        } else {
            rows.add(copy);
        }
        version++;
        return copy;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object copy(Object object) {
        try {
            Constructor<?> ctor = object.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            Object copy = ctor.newInstance();
            for (Field f : fields(object.getClass())) {
                if (!Modifier.isFinal(f.getModifiers())) {
                    f.set(copy, f.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A stored class needs a no-argument constructor: " + object.getClass(), e);
        }
    }
}
