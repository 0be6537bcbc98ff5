// Stand-in for Realm (io.realm.ImportFlag): options for copying objects into the in-memory store; the
// stand-in copies every field whatever the flags.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
