package com.pelravio.realm;

import com.pelravio.PelraVioApplication;
import com.pelravio.realm.model.GlobalDataModel;

import io.realm.Realm;

/**
 * Opens the app's Realm and gives the global lookup data (categories, statuses, roles,
 * languages, genders).
 */
public class RealmManager {

    private static final GlobalDataModel sGlobalData = new GlobalDataModel();

    public static GlobalDataModel getGlobalData() {
        return sGlobalData;
    }

    /**
     * The default Realm of this thread; the caller closes it.
     */
    public static Realm getRealm() {
        Realm.init(PelraVioApplication.getAppContext());
        return Realm.getDefaultInstance();
    }
}
