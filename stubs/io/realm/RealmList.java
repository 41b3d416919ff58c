// Stands in for Realm Java's RealmList: a plain list field of a Realm model; the in-memory Realm
// replacement copies its elements into their own tables when the owner is stored.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
