// Stands in for Realm Java's RealmList: the list of linked objects a Realm model holds; the in-memory
// Realm replacement stores and copies its elements as it does a single linked object.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
}
