// Stand-in for Realm (io.realm.RealmModel), whose real library needs librealm-jni and Realm's bytecode
// transformer: a class the in-memory Realm stand-in stores.
package io.realm;

public interface RealmModel {
}
