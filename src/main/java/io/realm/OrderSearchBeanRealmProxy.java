/*
 * Backs OrderSearchBean objects with rows of the Realm table class_OrderSearchBean, which holds an
 * int primary key mainId, a nullable String keyWord and two nullable Long values createTime and
 * updateTime. Each proxy instance reads and writes its row through proxyState, using column
 * indices kept in an OrderSearchBeanColumnInfo that validateTable builds after checking the stored
 * table against the expected four columns. Static helpers turn JSON, unmanaged objects or batches
 * of objects into rows, and createDetachedCopy goes the other way. Existing rows are found by
 * searching the primary key column for mainId, and per-call caches map each source object to its
 * result so repeated objects are handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pribenix.taipinghuihui.ui.mall.bean.OrderSearchBean;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSearchBeanRealmProxy extends OrderSearchBean
    implements RealmObjectProxy, OrderSearchBeanRealmProxyInterface {

    /**
     * Holds the table column index for each of the four persisted fields, so accessors can reach a
     * cell by index instead of looking up a name on every read or write.
     */
    static final class OrderSearchBeanColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions in class_OrderSearchBean, filled by the constructor or
         * copyColumnInfoFrom; they are only valid for the table they were read from.
         */
        public long mainIdIndex;
        public long keyWordIndex;
        public long createTimeIndex;
        public long updateTimeIndex;

        /**
         * Resolves each field name to its column index in the given table, keeping each index both
         * in its own field and in a name-keyed map that is handed to setIndicesMap. The four
         * lookups always use the class name "OrderSearchBean" and the exact field names, so
         * renaming a column breaks the lookup.
         */
        OrderSearchBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.mainIdIndex = getValidColumnIndex(path, table, "OrderSearchBean", "mainId");
            indicesMap.put("mainId", this.mainIdIndex);
            this.keyWordIndex = getValidColumnIndex(path, table, "OrderSearchBean", "keyWord");
            indicesMap.put("keyWord", this.keyWordIndex);
            this.createTimeIndex = getValidColumnIndex(path, table, "OrderSearchBean", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);
            this.updateTimeIndex = getValidColumnIndex(path, table, "OrderSearchBean", "updateTime");
            indicesMap.put("updateTime", this.updateTimeIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all four indices and the name map with those of another instance. The cast
         * means other must be an OrderSearchBeanColumnInfo, or a ClassCastException is thrown.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final OrderSearchBeanColumnInfo otherInfo = (OrderSearchBeanColumnInfo) other;
            this.mainIdIndex = otherInfo.mainIdIndex;
            this.keyWordIndex = otherInfo.keyWordIndex;
            this.createTimeIndex = otherInfo.createTimeIndex;
            this.updateTimeIndex = otherInfo.updateTimeIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type; the four long fields are primitives, so the
         * copy carries their values.
         */
        @Override
        public final OrderSearchBeanColumnInfo clone() {
            return (OrderSearchBeanColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for the row this proxy wraps, taken from the thread's object context in
     * realm$injectObjectContext.
     */
    private OrderSearchBeanColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy used
     * before injection fails with a NullPointerException.
     */
    private ProxyState<OrderSearchBean> proxyState;
    /**
     * Persisted field names in schema order, wrapped as unmodifiable so callers of getFieldNames
     * cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mainId");
        fieldNames.add("keyWord");
        fieldNames.add("createTime");
        fieldNames.add("updateTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so it relies on realm$injectObjectContext having already
     * filled it from the thread's object context. Marking construction finished switches the
     * setters from their default-value branch to normal writes.
     */
    OrderSearchBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local BaseRealm.objectContext into this proxy. Callers such as
     * createOrUpdateUsingJsonObject and copyOrUpdate set that context just before creating the
     * proxy and clear it afterwards. The early return keeps a second call from replacing state
     * that is already bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderSearchBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderSearchBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Runs checkIfValid before touching the row, then narrows the stored long to int; the column
     * only ever receives int keys from this class.
     */
    @SuppressWarnings("cast")
    public int realmGet$mainId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mainIdIndex);
    }

    /**
     * During construction the incoming value is dropped, because the key was already fixed when
     * the row was created. Any later call first runs the validity check and then always throws, so
     * there is no path that changes mainId on a managed object.
     */
    public void realmSet$mainId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mainId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the keyWord cell is null; the column is kept nullable by validateTable.
     */
    public String realmGet$keyWord() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyWordIndex);
    }

    /**
     * While under construction, the value is written only if the context accepted default values.
     * It goes through the table with a trailing true flag, which marks it as a default-value
     * write, rather than through the row as in the normal path.
     */
    public void realmSet$keyWord(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyWordIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.keyWordIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, a normal write: validity check, then either set the cell to null or
        // store the string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyWordIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keyWordIndex, value);
    }

    /**
     * The isNull check is needed because getLong returns a primitive and cannot express a missing
     * value. A null cell gives null, and any other cell is boxed to Long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createTimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Same two-phase pattern as realmSet$keyWord: a default-value write through the table while
     * under construction (only if accepted), otherwise a checked write through the row. A null
     * Long clears the cell instead of being unboxed.
     */
    public void realmSet$createTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updateTimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    /**
     * Same two-phase write as realmSet$createTime, targeting updateTimeIndex.
     */
    public void realmSet$updateTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, value);
    }

    /**
     * Returns the existing OrderSearchBean schema if one exists; otherwise it defines all four
     * fields. mainId is flagged as primary key, indexed and required, and the other three get none
     * of these flags, which leaves them nullable as validateTable expects.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("OrderSearchBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("OrderSearchBean");
            realmObjectSchema.add("mainId", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("keyWord", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("createTime", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("updateTime", RealmFieldType.INTEGER, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("OrderSearchBean");
    }

    /**
     * Checks the stored table against this class and returns the resolved column indices. Any
     * mismatch throws RealmMigrationNeededException, except a primary key column that already
     * holds nulls, which throws IllegalStateException. For example, 3 columns always throws; 5
     * columns throws unless allowExtraColumns is true, in which case a debug line is logged and
     * checking continues.
     */
    public static OrderSearchBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_OrderSearchBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OrderSearchBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OrderSearchBean");
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // Maps every column name to its type so the checks below do not depend on column position
        // and can also see extra columns.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary key check because that check compares the table's primary key
        // against mainIdIndex.
        final OrderSearchBeanColumnInfo columnInfo = new OrderSearchBeanColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must be the mainId column; otherwise the
        // message names the column that currently holds the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'mainId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.mainIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field mainId");
            }
        }

        // Each field is checked in order for presence, storage type and nullability; mainId must
        // be INTEGER, must not hold null values and must carry a search index.
        if (!columnTypes.containsKey("mainId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mainId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mainId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mainId' in existing Realm file.");
        }
        // Only a nullable key column that actually contains a null fails here, so a nullable
        // mainId column with no null values passes this check.
        if (table.isColumnNullable(columnInfo.mainIdIndex) && table.findFirstNull(columnInfo.mainIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'mainId'. Either maintain the same type for primary key field 'mainId', or remove the object with null value before migration.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("mainId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'mainId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // keyWord must be a STRING column that allows null, matching the String field that the
        // setters may set to null.
        if (!columnTypes.containsKey("keyWord")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'keyWord' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("keyWord") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'keyWord' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keyWordIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'keyWord' is required. Either set @Required to field 'keyWord' or migrate using RealmObjectSchema.setNullable().");
        }

        // Both time fields must be nullable INTEGER columns, because the Long accessors read and
        // write null.
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'createTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'updateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returned to the caller, which uses these indices for the table as it is now laid out.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_OrderSearchBean";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true and a row with the JSON mainId exists, that row is wrapped in a new
     * proxy with default values rejected; the finally block clears the thread-local context so it
     * cannot leak into a later construction. Otherwise a new row is created with the JSON key, or
     * with a null key if mainId is JSON null, and a JSON object with no mainId throws. Only keys
     * present in the JSON are written, so with update true, {"mainId":7,"keyWord":null} on an
     * existing row 7 clears keyWord and leaves both times unchanged.
     */
    @SuppressWarnings("cast")
    public static OrderSearchBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        OrderSearchBean obj = null;
        if (update) {
            Table table = realm.getTable(OrderSearchBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A null mainId leaves rowIndex at NO_MATCH, so the code falls through to creating a
            // new object below.
            if (!json.isNull("mainId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("mainId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(OrderSearchBean.class), false, Collections.<String> emptyList());
                    obj = new io.realm.OrderSearchBeanRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("mainId")) {
                if (json.isNull("mainId")) {
                    obj = (io.realm.OrderSearchBeanRealmProxy) realm.createObjectInternal(OrderSearchBean.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.OrderSearchBeanRealmProxy) realm.createObjectInternal(OrderSearchBean.class, json.getInt("mainId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mainId'.");
            }
        }
        // Each optional field is set only if its key is present; JSON null becomes a null value,
        // and anything else is read with getString or getLong.
        if (json.has("keyWord")) {
            if (json.isNull("keyWord")) {
                ((OrderSearchBeanRealmProxyInterface) obj).realmSet$keyWord(null);
            } else {
                ((OrderSearchBeanRealmProxyInterface) obj).realmSet$keyWord((String) json.getString("keyWord"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                ((OrderSearchBeanRealmProxyInterface) obj).realmSet$createTime(null);
            } else {
                ((OrderSearchBeanRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                ((OrderSearchBeanRealmProxyInterface) obj).realmSet$updateTime(null);
            } else {
                ((OrderSearchBeanRealmProxyInterface) obj).realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged OrderSearchBean from the stream and only then copies it into the Realm,
     * so no row exists until the whole object has been read. Unknown names are skipped, and keys
     * may come in any order. Reading stops with IllegalArgumentException on a null mainId (after
     * consuming the null token) or, once the object is closed, on a missing mainId.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OrderSearchBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OrderSearchBean obj = new OrderSearchBean();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mainId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mainId' to null.");
                } else {
                    ((OrderSearchBeanRealmProxyInterface) obj).realmSet$mainId((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("keyWord")) {
                // A JSON null must be consumed with skipValue before moving on, or the reader
                // would stay on the null token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderSearchBeanRealmProxyInterface) obj).realmSet$keyWord(null);
                } else {
                    ((OrderSearchBeanRealmProxyInterface) obj).realmSet$keyWord((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderSearchBeanRealmProxyInterface) obj).realmSet$createTime(null);
                } else {
                    ((OrderSearchBeanRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderSearchBeanRealmProxyInterface) obj).realmSet$updateTime(null);
                } else {
                    ((OrderSearchBeanRealmProxyInterface) obj).realmSet$updateTime((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mainId'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm on another thread is rejected, and one managed by a
     * Realm with this same path is returned unchanged. Otherwise the cache is consulted first, so
     * an object met again within one call returns its earlier result. With update true and a row
     * holding the same mainId, that row is wrapped, cached and overwritten by update; in every
     * other case copy creates a new row.
     */
    public static OrderSearchBean copyOrUpdate(Realm realm, OrderSearchBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderSearchBean) cachedRealmObject;
        } else {
            OrderSearchBean realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(OrderSearchBean.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Default values are rejected for the wrapper, so its own
                        // construction-time setters leave the existing row unchanged before update
                        // writes the new values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(OrderSearchBean.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.OrderSearchBeanRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the object is copied into a new row instead; the
                    // update flag passed on to copy is still the caller's original value.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with newObject's mainId as key, since the key cannot be set afterwards, and
     * rejects default values so construction-time setters do not write over the row. The new proxy
     * is cached before the fields are copied, so a later lookup of the same source object within
     * this call returns it.
     */
    public static OrderSearchBean copy(Realm realm, OrderSearchBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderSearchBean) cachedRealmObject;
        } else {
            // default values are rejected for the new object.
            OrderSearchBean realmObject = realm.createObjectInternal(OrderSearchBean.class, ((OrderSearchBeanRealmProxyInterface) newObject).realmGet$mainId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((OrderSearchBeanRealmProxyInterface) realmObject).realmSet$keyWord(((OrderSearchBeanRealmProxyInterface) newObject).realmGet$keyWord());
            ((OrderSearchBeanRealmProxyInterface) realmObject).realmSet$createTime(((OrderSearchBeanRealmProxyInterface) newObject).realmGet$createTime());
            ((OrderSearchBeanRealmProxyInterface) realmObject).realmSet$updateTime(((OrderSearchBeanRealmProxyInterface) newObject).realmGet$updateTime());
            return realmObject;
        }
    }

    /**
     * Adds one object as a new row and returns its row index; an object already managed by this
     * same Realm path just returns its existing row index. A mainId already present in the table
     * makes throwDuplicatePrimaryKeyException throw instead of reusing the row. Null field values
     * are skipped, so those cells keep whatever value the new row started with.
     */
    public static long insert(Realm realm, OrderSearchBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(OrderSearchBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderSearchBeanColumnInfo columnInfo = (OrderSearchBeanColumnInfo) realm.schema.getColumnInfo(OrderSearchBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // mainId is boxed into an Object here, so this null check never skips the lookup for this
        // int key.
        Object primaryKeyValue = ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$keyWord = ((OrderSearchBeanRealmProxyInterface)object).realmGet$keyWord();
        if (realmGet$keyWord != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyWordIndex, rowIndex, realmGet$keyWord, false);
        }
        Long realmGet$createTime = ((OrderSearchBeanRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        }
        Long realmGet$updateTime = ((OrderSearchBeanRealmProxyInterface)object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are looked up
     * once before the loop. Objects already in the cache are skipped, so an object appearing twice
     * in the iterator is written once. Objects managed by this Realm path are only recorded with
     * their row index, and a duplicate key throws partway through the batch, leaving earlier rows
     * already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderSearchBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderSearchBeanColumnInfo columnInfo = (OrderSearchBeanColumnInfo) realm.schema.getColumnInfo(OrderSearchBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        OrderSearchBean object = null;
        while (objects.hasNext()) {
            object = (OrderSearchBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$keyWord = ((OrderSearchBeanRealmProxyInterface) object).realmGet$keyWord();
                if (realmGet$keyWord != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyWordIndex, rowIndex, realmGet$keyWord, false);
                }
                Long realmGet$createTime = ((OrderSearchBeanRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                }
                Long realmGet$updateTime = ((OrderSearchBeanRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same mainId is reused rather than rejected. Null values are
     * written as explicit nulls, so fields that are null on the object clear stale values in a
     * reused row. For example, reinserting mainId 7 with createTime null clears row 7's createTime
     * instead of keeping the old time.
     */
    public static long insertOrUpdate(Realm realm, OrderSearchBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(OrderSearchBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderSearchBeanColumnInfo columnInfo = (OrderSearchBeanColumnInfo) realm.schema.getColumnInfo(OrderSearchBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$keyWord = ((OrderSearchBeanRealmProxyInterface)object).realmGet$keyWord();
        if (realmGet$keyWord != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyWordIndex, rowIndex, realmGet$keyWord, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyWordIndex, rowIndex, false);
        }
        Long realmGet$createTime = ((OrderSearchBeanRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        Long realmGet$updateTime = ((OrderSearchBeanRealmProxyInterface)object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as the batch insert; an existing
     * key updates that row instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderSearchBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderSearchBeanColumnInfo columnInfo = (OrderSearchBeanColumnInfo) realm.schema.getColumnInfo(OrderSearchBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        OrderSearchBean object = null;
        while (objects.hasNext()) {
            object = (OrderSearchBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((OrderSearchBeanRealmProxyInterface) object).realmGet$mainId(), false);
                }
                cache.put(object, rowIndex);
                String realmGet$keyWord = ((OrderSearchBeanRealmProxyInterface) object).realmGet$keyWord();
                if (realmGet$keyWord != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyWordIndex, rowIndex, realmGet$keyWord, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyWordIndex, rowIndex, false);
                }
                Long realmGet$createTime = ((OrderSearchBeanRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
                Long realmGet$updateTime = ((OrderSearchBeanRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null when realmObject is null or
     * currentDepth exceeds maxDepth (for example depth 1 with maxDepth 0). The cache records the
     * shallowest depth at which each object was copied: if it is met again at a depth equal to or
     * deeper than that, the cached copy is returned as is. If it is met at a shallower depth, for
     * example cached at 2 and revisited at 1, the same copy is refilled and its minDepth is
     * lowered to 1.
     */
    public static OrderSearchBean createDetachedCopy(OrderSearchBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderSearchBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderSearchBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderSearchBean)cachedObject.object;
            }
            unmanagedObject = (OrderSearchBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((OrderSearchBeanRealmProxyInterface)unmanagedObject).realmSet$mainId(((OrderSearchBeanRealmProxyInterface)realmObject).realmGet$mainId());
        ((OrderSearchBeanRealmProxyInterface)unmanagedObject).realmSet$keyWord(((OrderSearchBeanRealmProxyInterface)realmObject).realmGet$keyWord());
        ((OrderSearchBeanRealmProxyInterface)unmanagedObject).realmSet$createTime(((OrderSearchBeanRealmProxyInterface)realmObject).realmGet$createTime());
        ((OrderSearchBeanRealmProxyInterface)unmanagedObject).realmSet$updateTime(((OrderSearchBeanRealmProxyInterface)realmObject).realmGet$updateTime());
        return unmanagedObject;
    }

    /**
     * Copies the three non-key fields from newObject onto the managed object. mainId is left alone
     * because the proxy setter would throw, and the row was found by that same key.
     */
    static OrderSearchBean update(Realm realm, OrderSearchBean realmObject, OrderSearchBean newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((OrderSearchBeanRealmProxyInterface) realmObject).realmSet$keyWord(((OrderSearchBeanRealmProxyInterface) newObject).realmGet$keyWord());
        ((OrderSearchBeanRealmProxyInterface) realmObject).realmSet$createTime(((OrderSearchBeanRealmProxyInterface) newObject).realmGet$createTime());
        ((OrderSearchBeanRealmProxyInterface) realmObject).realmSet$updateTime(((OrderSearchBeanRealmProxyInterface) newObject).realmGet$updateTime());
        return realmObject;
    }

    /**
     * Checks validity before reading any field, since every getter runs checkIfValid. Null values
     * print as "null", for example "OrderSearchBean =
     * [{mainId:7},{keyWord:abc},{createTime:null},{updateTime:null}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderSearchBean = [");
        stringBuilder.append("{mainId:");
        stringBuilder.append(realmGet$mainId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyWord:");
        stringBuilder.append(realmGet$keyWord() != null ? realmGet$keyWord() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so the static helpers can reach another proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, which is the Realm path, the table name and the row index, not
     * the field values, so editing fields does not change the hash. The 64-bit row index is folded
     * into an int by XORing its high half into its low half.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path. The exact class comparison means a proxy is never equal to a plain
     * OrderSearchBean, even one with the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderSearchBeanRealmProxy aOrderSearchBean = (OrderSearchBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderSearchBean.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderSearchBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aOrderSearchBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
