/*
 * Routes Realm's generic model operations (schema lookup, table validation, instance creation,
 * copying, inserting, JSON import and detached copies) for seven model classes to the static
 * methods of each class's matching proxy. Each method finds the model class, either from an
 * argument or from the object's runtime class, and tests it against the seven in a fixed if/else
 * chain. Any other class ends in the exception built by getMissingProxyClassException. The only
 * shared state is the immutable MODEL_CLASSES set; newInstance also fills and clears BaseRealm's
 * object context around building a proxy.
 */
package io.realm;

import android.util.JsonReader;

import com.pelravio.model.Role;
import com.pelravio.model.realm.EmergencyCategory;
import com.pelravio.model.realm.EmergencySubCategory;
import com.pelravio.model.realm.Gender;
import com.pelravio.model.realm.Language;
import com.pelravio.model.realm.ReportStatus;
import com.pelravio.model.realm.UserCountry;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a Realm module and extending RealmProxyMediator, so the base class's abstract
 * operations are implemented here by dispatch. Adding a model class means adding a branch to every
 * chain below, an entry in MODEL_CLASSES and one in the schema map; missing any of them makes that
 * class throw in the skipped operation only.
 */
@RealmModule
class GlobalDataModuleMediator extends RealmProxyMediator {

    /**
     * Holds the seven model classes this mediator serves, built once when the class loads and
     * never changed afterwards, so getModelClasses can hand out the same instance to every caller.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet keeps no insertion order, so callers must not rely on the order below when
        // iterating the result of getModelClasses.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(EmergencyCategory.class);
        modelClasses.add(UserCountry.class);
        modelClasses.add(Role.class);
        modelClasses.add(ReportStatus.class);
        modelClasses.add(EmergencySubCategory.class);
        modelClasses.add(Language.class);
        modelClasses.add(Gender.class);
        // Wrapping in an unmodifiable view makes any add or remove by a caller throw
        // UnsupportedOperationException instead of changing what this mediator reports.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call with one entry per model class (seven in all), pairing each
     * class with the schema its proxy expects, so the keys must stay in step with MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        infoMap.put(EmergencyCategory.class, EmergencyCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserCountry.class, UserCountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Role.class, RoleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ReportStatus.class, ReportStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EmergencySubCategory.class, EmergencySubCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Language.class, LanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Gender.class, GenderRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Asks the proxy of the given class to check its table in sharedRealm, passing
     * allowExtraColumns through unchanged, and returns the ColumnInfo the proxy produces for later
     * row access.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The inherited checkClass runs before any comparison, so its checks apply before a proxy
        // is chosen.
        checkClass(clazz);

        if (clazz.equals(EmergencyCategory.class)) {
            return EmergencyCategoryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserCountry.class)) {
            return UserCountryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Role.class)) {
            return RoleRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ReportStatus.class)) {
            return ReportStatusRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EmergencySubCategory.class)) {
            return EmergencySubCategoryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Language.class)) {
            return LanguageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Gender.class)) {
            return GenderRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Reached for a class outside the seven, so callers get an exception rather than a
            // null ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list that the class's proxy provides; the list comes straight from
     * the proxy, with no copy made here.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(EmergencyCategory.class)) {
            return EmergencyCategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(UserCountry.class)) {
            return UserCountryRealmProxy.getFieldNames();
        } else if (clazz.equals(Role.class)) {
            return RoleRealmProxy.getFieldNames();
        } else if (clazz.equals(ReportStatus.class)) {
            return ReportStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(EmergencySubCategory.class)) {
            return EmergencySubCategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(Language.class)) {
            return LanguageRealmProxy.getFieldNames();
        } else if (clazz.equals(Gender.class)) {
            return GenderRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name the class's proxy reports, with the same checkClass step and the same
     * exception for unknown classes as the other lookups.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(EmergencyCategory.class)) {
            return EmergencyCategoryRealmProxy.getTableName();
        } else if (clazz.equals(UserCountry.class)) {
            return UserCountryRealmProxy.getTableName();
        } else if (clazz.equals(Role.class)) {
            return RoleRealmProxy.getTableName();
        } else if (clazz.equals(ReportStatus.class)) {
            return ReportStatusRealmProxy.getTableName();
        } else if (clazz.equals(EmergencySubCategory.class)) {
            return EmergencySubCategoryRealmProxy.getTableName();
        } else if (clazz.equals(Language.class)) {
            return LanguageRealmProxy.getTableName();
        } else if (clazz.equals(Gender.class)) {
            return GenderRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object bound to an existing row: the realm, row, column info, default-value
     * flag and excluded fields are first stored in the shared object context, then a no-argument
     * proxy is constructed while that context is set.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The same context object is filled before construction and cleared afterwards, so the
        // constructor in between is the only code that sees these values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here, before checkClass runs, so a
            // non-BaseRealm argument fails with ClassCastException at this point.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, so if it throws, the finally block still clears the
            // context already filled on the line above.
            checkClass(clazz);

            if (clazz.equals(EmergencyCategory.class)) {
                // clazz.cast works because each proxy type is a subclass of its model class, so a
                // new EmergencyCategoryRealmProxy is a valid EmergencyCategory.
                return clazz.cast(new EmergencyCategoryRealmProxy());
            } else if (clazz.equals(UserCountry.class)) {
                return clazz.cast(new UserCountryRealmProxy());
            } else if (clazz.equals(Role.class)) {
                return clazz.cast(new RoleRealmProxy());
            } else if (clazz.equals(ReportStatus.class)) {
                return clazz.cast(new ReportStatusRealmProxy());
            } else if (clazz.equals(EmergencySubCategory.class)) {
                return clazz.cast(new EmergencySubCategoryRealmProxy());
            } else if (clazz.equals(Language.class)) {
                return clazz.cast(new LanguageRealmProxy());
            } else if (clazz.equals(Gender.class)) {
                return clazz.cast(new GenderRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means that even when construction or dispatch throws, no row or
            // realm is left in the context for the next newInstance call to pick up.
            objectContext.clear();
        }
    }

    /**
     * Returns the single unmodifiable set built in the static block, so repeated calls give the
     * same object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates an existing object when update is true, by handing it to
     * the proxy of its model class; the cache map is passed on unchanged for the proxy to use.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: for a Role already held by a realm, the runtime class is RoleRealmProxy, its
        // superclass is Role, and this chain sends it to RoleRealmProxy.copyOrUpdate. A plain new
        // Role() matches directly through getClass().
        if (clazz.equals(EmergencyCategory.class)) {
            // No checkClass runs in this method; a null obj fails with NullPointerException when
            // getClass is called in the class lookup above.
            return clazz.cast(EmergencyCategoryRealmProxy.copyOrUpdate(realm, (EmergencyCategory) obj, update, cache));
        } else if (clazz.equals(UserCountry.class)) {
            return clazz.cast(UserCountryRealmProxy.copyOrUpdate(realm, (UserCountry) obj, update, cache));
        } else if (clazz.equals(Role.class)) {
            return clazz.cast(RoleRealmProxy.copyOrUpdate(realm, (Role) obj, update, cache));
        } else if (clazz.equals(ReportStatus.class)) {
            return clazz.cast(ReportStatusRealmProxy.copyOrUpdate(realm, (ReportStatus) obj, update, cache));
        } else if (clazz.equals(EmergencySubCategory.class)) {
            return clazz.cast(EmergencySubCategoryRealmProxy.copyOrUpdate(realm, (EmergencySubCategory) obj, update, cache));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.copyOrUpdate(realm, (Language) obj, update, cache));
        } else if (clazz.equals(Gender.class)) {
            return clazz.cast(GenderRealmProxy.copyOrUpdate(realm, (Gender) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's insert, with the caller's cache map passed through;
     * unlike copyOrUpdate, nothing is returned.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(EmergencyCategory.class)) {
            EmergencyCategoryRealmProxy.insert(realm, (EmergencyCategory) object, cache);
        } else if (clazz.equals(UserCountry.class)) {
            UserCountryRealmProxy.insert(realm, (UserCountry) object, cache);
        } else if (clazz.equals(Role.class)) {
            RoleRealmProxy.insert(realm, (Role) object, cache);
        } else if (clazz.equals(ReportStatus.class)) {
            ReportStatusRealmProxy.insert(realm, (ReportStatus) object, cache);
        } else if (clazz.equals(EmergencySubCategory.class)) {
            EmergencySubCategoryRealmProxy.insert(realm, (EmergencySubCategory) object, cache);
        } else if (clazz.equals(Language.class)) {
            LanguageRealmProxy.insert(realm, (Language) object, cache);
        } else if (clazz.equals(Gender.class)) {
            GenderRealmProxy.insert(realm, (Gender) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that routes on the class of the first element only: the first element goes to
     * the single-object insert and the rest go to the same proxy's iterator-based insert, so every
     * element is expected to be of that first element's model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map, sized to the collection's element count, is shared by the first insert
        // and the iterator insert, so both calls see what the other recorded.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so nothing is inserted and no exception is raised.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For a class outside the seven, this first chain throws before the iterator is
            // touched again, so nothing from the collection is inserted.
            if (clazz.equals(EmergencyCategory.class)) {
                EmergencyCategoryRealmProxy.insert(realm, (EmergencyCategory) object, cache);
            } else if (clazz.equals(UserCountry.class)) {
                UserCountryRealmProxy.insert(realm, (UserCountry) object, cache);
            } else if (clazz.equals(Role.class)) {
                RoleRealmProxy.insert(realm, (Role) object, cache);
            } else if (clazz.equals(ReportStatus.class)) {
                ReportStatusRealmProxy.insert(realm, (ReportStatus) object, cache);
            } else if (clazz.equals(EmergencySubCategory.class)) {
                EmergencySubCategoryRealmProxy.insert(realm, (EmergencySubCategory) object, cache);
            } else if (clazz.equals(Language.class)) {
                LanguageRealmProxy.insert(realm, (Language) object, cache);
            } else if (clazz.equals(Gender.class)) {
                GenderRealmProxy.insert(realm, (Gender) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the proxy's iterator
            // insert handles elements two to n. Example: a list of three Language objects gives
            // one LanguageRealmProxy.insert(realm, object, cache) for the first and one
            // LanguageRealmProxy.insert(realm, iterator, cache) for the remaining two.
            if (iterator.hasNext()) {
                if (clazz.equals(EmergencyCategory.class)) {
                    EmergencyCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserCountry.class)) {
                    UserCountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Role.class)) {
                    RoleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReportStatus.class)) {
                    ReportStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EmergencySubCategory.class)) {
                    EmergencySubCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    LanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Gender.class)) {
                    GenderRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Like the single insert, but calls each proxy's insertOrUpdate, so the proxy decides whether
     * to add a new row or update an existing one.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(EmergencyCategory.class)) {
            EmergencyCategoryRealmProxy.insertOrUpdate(realm, (EmergencyCategory) obj, cache);
        } else if (clazz.equals(UserCountry.class)) {
            UserCountryRealmProxy.insertOrUpdate(realm, (UserCountry) obj, cache);
        } else if (clazz.equals(Role.class)) {
            RoleRealmProxy.insertOrUpdate(realm, (Role) obj, cache);
        } else if (clazz.equals(ReportStatus.class)) {
            ReportStatusRealmProxy.insertOrUpdate(realm, (ReportStatus) obj, cache);
        } else if (clazz.equals(EmergencySubCategory.class)) {
            EmergencySubCategoryRealmProxy.insertOrUpdate(realm, (EmergencySubCategory) obj, cache);
        } else if (clazz.equals(Language.class)) {
            LanguageRealmProxy.insertOrUpdate(realm, (Language) obj, cache);
        } else if (clazz.equals(Gender.class)) {
            GenderRealmProxy.insertOrUpdate(realm, (Gender) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update with the same first-element routing as the bulk insert: the first
     * element picks the proxy, one shared cache sized to the collection is used, and an empty
     * collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is checked; the rest are handed to the same proxy
            // without being routed again.
            if (clazz.equals(EmergencyCategory.class)) {
                EmergencyCategoryRealmProxy.insertOrUpdate(realm, (EmergencyCategory) object, cache);
            } else if (clazz.equals(UserCountry.class)) {
                UserCountryRealmProxy.insertOrUpdate(realm, (UserCountry) object, cache);
            } else if (clazz.equals(Role.class)) {
                RoleRealmProxy.insertOrUpdate(realm, (Role) object, cache);
            } else if (clazz.equals(ReportStatus.class)) {
                ReportStatusRealmProxy.insertOrUpdate(realm, (ReportStatus) object, cache);
            } else if (clazz.equals(EmergencySubCategory.class)) {
                EmergencySubCategoryRealmProxy.insertOrUpdate(realm, (EmergencySubCategory) object, cache);
            } else if (clazz.equals(Language.class)) {
                LanguageRealmProxy.insertOrUpdate(realm, (Language) object, cache);
            } else if (clazz.equals(Gender.class)) {
                GenderRealmProxy.insertOrUpdate(realm, (Gender) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when a second element exists, so a single-element collection costs exactly
            // one proxy call.
            if (iterator.hasNext()) {
                if (clazz.equals(EmergencyCategory.class)) {
                    EmergencyCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserCountry.class)) {
                    UserCountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Role.class)) {
                    RoleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReportStatus.class)) {
                    ReportStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EmergencySubCategory.class)) {
                    EmergencySubCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    LanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Gender.class)) {
                    GenderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object from a JSONObject, or updates one when update is true, through the proxy
     * of clazz; JSONException from the proxy passes straight to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here, as in the other lookups that take a class argument, the class comes from the
        // caller, not from an object's runtime type, so no superclass lookup is needed.
        checkClass(clazz);

        if (clazz.equals(EmergencyCategory.class)) {
            return clazz.cast(EmergencyCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserCountry.class)) {
            return clazz.cast(UserCountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Role.class)) {
            return clazz.cast(RoleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReportStatus.class)) {
            return clazz.cast(ReportStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EmergencySubCategory.class)) {
            return clazz.cast(EmergencySubCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Gender.class)) {
            return clazz.cast(GenderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object by reading from a streaming JsonReader through the proxy of clazz; the
     * proxy reads from the reader, and IOException is passed up unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(EmergencyCategory.class)) {
            return clazz.cast(EmergencyCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserCountry.class)) {
            return clazz.cast(UserCountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Role.class)) {
            return clazz.cast(RoleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReportStatus.class)) {
            return clazz.cast(ReportStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EmergencySubCategory.class)) {
            return clazz.cast(EmergencySubCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Gender.class)) {
            return clazz.cast(GenderRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a copy detached from the realm of a realm-held object, following links down to
     * maxDepth, with the cache passed on to the proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        
        if (clazz.equals(EmergencyCategory.class)) {
            // The 0 is passed to the proxy alongside maxDepth, so every copy starts from the same
            // value whatever maxDepth the caller gives.
            return clazz.cast(EmergencyCategoryRealmProxy.createDetachedCopy((EmergencyCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserCountry.class)) {
            return clazz.cast(UserCountryRealmProxy.createDetachedCopy((UserCountry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Role.class)) {
            return clazz.cast(RoleRealmProxy.createDetachedCopy((Role) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReportStatus.class)) {
            return clazz.cast(ReportStatusRealmProxy.createDetachedCopy((ReportStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmergencySubCategory.class)) {
            return clazz.cast(EmergencySubCategoryRealmProxy.createDetachedCopy((EmergencySubCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(LanguageRealmProxy.createDetachedCopy((Language) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Gender.class)) {
            return clazz.cast(GenderRealmProxy.createDetachedCopy((Gender) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true on every call, with no state read, so the base class always gets the same
     * answer here.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
