/*
 * Reads and replaces the lookup tables kept in Realm. Every lookup opens the thread's Realm,
 * matches one field exactly and closes the Realm before returning, so only strings or detached
 * copies leave a method. The ...Async methods wrap the same work in an Observable that does
 * nothing until subscribed and then runs on an io thread, opening its Realm there. Name lookups
 * answer "" when nothing matches, while picture and ID lookups answer null.
 */
package com.pelravio.realm.model;

import com.pelravio.model.Role;
import com.pelravio.model.realm.EmergencyCategory;
import com.pelravio.model.realm.EmergencySubCategory;
import com.pelravio.model.realm.Gender;
import com.pelravio.model.realm.Language;
import com.pelravio.model.realm.ReportStatus;
import com.pelravio.realm.RealmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.realm.Realm;
import io.realm.RealmModel;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The global lookup data the server sends (categories with their sub-categories, report
 * statuses, roles, languages, genders), stored in Realm. A value that is not stored reads as "".
 * The ...Async lookups run on the io scheduler.
 */
public class GlobalDataModel {

    /**
     * Field names used in queries; they must match the model classes' fields, which carry the
     * capitalized JSON names.
     */
    private static final String ID = "ID";
    private static final String VALUE = "Value";
    private static final String CATEGORY_ID = "CategoryID";

    /**
     * Replaces the stored objects of the type with the given ones.
     */
    public <T extends RealmModel> void replaceAll(Class<T> type, List<T> objects) {
        // Delete and copy run in one transaction, so objects left out of the list do not survive
        // and readers never see a half-replaced table. Example: stored statuses A and B, then
        // replaceAll with B and C, leaves B and C.
        try (Realm realm = RealmManager.getRealm()) {
            realm.executeTransaction(r -> {
                r.delete(type);
                r.copyToRealmOrUpdate(objects);
            });
        }
    }

    /**
     * fromCallable defers the lookup until subscription; subscribeOn runs it on the io scheduler,
     * and its single value or its exception reaches the subscriber.
     */
    private static <T> Observable<T> async(Callable<T> lookup) {
        return Observable.fromCallable(lookup).subscribeOn(Schedulers.io());
    }

    private static <T extends RealmModel> T find(Realm realm, Class<T> type, String field, String value) {
        // A null value gives null without a query, so callers treat a null ID or name as not
        // found; otherwise the first exact match comes back, still managed by the open Realm.
        return value == null ? null : realm.where(type).equalTo(field, value).findFirst();
    }

    //region Categories

    public String getCategoryValue(String id) {
        try (Realm realm = RealmManager.getRealm()) {
            EmergencyCategory category = find(realm, EmergencyCategory.class, ID, id);
            // The value is read before the try block closes the Realm, after which the managed
            // object can no longer be used.
            return category == null ? "" : category.getValue();
        }
    }

    public Observable<String> getCategoryValueAsync(String id) {
        return async(() -> getCategoryValue(id));
    }

    /**
     * The name of the category's picture, or null.
     */
    public String getCategoryPicByID(String id) {
        try (Realm realm = RealmManager.getRealm()) {
            EmergencyCategory category = find(realm, EmergencyCategory.class, ID, id);
            return category == null ? null : category.getPic();
        }
    }

    public String getCategoryPicByValue(String value) {
        try (Realm realm = RealmManager.getRealm()) {
            // Matches the category by its name, exactly and with case.
            EmergencyCategory category = find(realm, EmergencyCategory.class, VALUE, value);
            return category == null ? null : category.getPic();
        }
    }

    /**
     * The ID of the category with this name, or null.
     */
    public String getCategoryIdByValue(String value) {
        try (Realm realm = RealmManager.getRealm()) {
            EmergencyCategory category = find(realm, EmergencyCategory.class, VALUE, value);
            return category == null ? null : category.getId();
        }
    }

    public Observable<List<String>> getEmergencyCategoryNamesAsync() {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                List<String> names = new ArrayList<>();
                // Names come in the order of Realm's results; no sorting is applied.
                for (EmergencyCategory category : realm.where(EmergencyCategory.class).findAll()) {
                    names.add(category.getValue());
                }
                return names;
            }
        });
    }

    public Observable<String> getSubCategoryValueAsync(String id) {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                EmergencySubCategory subCategory = find(realm, EmergencySubCategory.class, ID, id);
                return subCategory == null ? "" : subCategory.getValue();
            }
        });
    }

    /**
     * The ID of the sub-category with this name, or null.
     */
    public String getSubCategoryIdByValue(String value) {
        try (Realm realm = RealmManager.getRealm()) {
            EmergencySubCategory subCategory = find(realm, EmergencySubCategory.class, VALUE, value);
            return subCategory == null ? null : subCategory.getId();
        }
    }

    /**
     * Collects the names of sub-categories whose CategoryID equals the category's ID; a category
     * that was not found gives an empty list, never null.
     */
    private static List<String> subCategoryNames(Realm realm, EmergencyCategory category) {
        List<String> names = new ArrayList<>();
        if (category != null) {
            for (EmergencySubCategory subCategory : realm.where(EmergencySubCategory.class).equalTo(CATEGORY_ID, category.getId()).findAll()) {
                names.add(subCategory.getValue());
            }
        }
        return names;
    }

    public Observable<List<String>> getSubCategoriesByCategoryIDAsync(String categoryId) {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                // Looks the category up by ID, while getSubCategoriesByCategoryValueAsync looks it
                // up by name; both end in subCategoryNames.
                return subCategoryNames(realm, find(realm, EmergencyCategory.class, ID, categoryId));
            }
        });
    }

    public Observable<List<String>> getSubCategoriesByCategoryValueAsync(String categoryValue) {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                return subCategoryNames(realm, find(realm, EmergencyCategory.class, VALUE, categoryValue));
            }
        });
    }

    //endregion

    //region Statuses and roles

    public Observable<String> getReportStatusValueAsync(String id) {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                ReportStatus status = find(realm, ReportStatus.class, ID, id);
                return status == null ? "" : status.getValue();
            }
        });
    }

    /**
     * The name of the role with the key.
     */
    public Observable<String> getRoleByKey(String key) {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                // Roles are matched on their ID field; an unknown or null key gives "".
                Role role = find(realm, Role.class, ID, key);
                return role == null ? "" : role.getValue();
            }
        });
    }

    public Observable<List<Role>> getRolesAsync() {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                // copyFromRealm detaches the roles, because the managed results become unusable
                // once the try block closes the Realm.
                return realm.copyFromRealm(realm.where(Role.class).findAll());
            }
        });
    }

    //endregion

    //region Languages and genders

    public Observable<List<String>> getLanguagesAsync() {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                List<String> names = new ArrayList<>();
                for (Language language : realm.where(Language.class).findAll()) {
                    names.add(language.getValue());
                }
                return names;
            }
        });
    }

    public Observable<String> getLanguageValueAsync(String id) {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                Language language = find(realm, Language.class, ID, id);
                return language == null ? "" : language.getValue();
            }
        });
    }

    public Observable<List<String>> getGendersAsync() {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                List<String> names = new ArrayList<>();
                for (Gender gender : realm.where(Gender.class).findAll()) {
                    names.add(gender.getValue());
                }
                return names;
            }
        });
    }

    public Observable<String> getGenderValueAsync(String id) {
        return async(() -> {
            try (Realm realm = RealmManager.getRealm()) {
                Gender gender = find(realm, Gender.class, ID, id);
                return gender == null ? "" : gender.getValue();
            }
        });
    }

    //endregion
}
