// Stand-in for Realm (io.realm.internal.RealmObjectProxy): the interface of Realm's generated managed proxies.
// The in-memory stand-in makes no proxies (it stores plain copies), so beans never are one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
