// Stand-in for Realm (io.realm.Sort): sort order of a query or its results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
