// Stand-in for Realm (io.realm.RealmList): a list field of a stored bean; in the in-memory store it is a plain list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E e : objects) {
            add(e);
        }
    }

    public RealmList(Collection<? extends E> c) {
        super(c);
    }
}
