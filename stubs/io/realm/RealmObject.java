// Stand-in for Realm (io.realm.RealmObject): base class of the app's stored beans; the in-memory store keeps
// copies of them made by reflection over their fields.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
