package com.pelravio.managers.data;

import com.pelravio.PelraVioApplication;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

/**
 * Objects cached in the app's SnappyDB store, each with an optional expiry time. An expired or
 * absent entry reads as null, and storing null deletes the entry.
 */
public class SnappyManager {

    private static final String EXPIRE_SUFFIX = ":expire";
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    /**
     * An expiry one hour from now.
     */
    public static long getExpireTimeHour() {
        return System.currentTimeMillis() + HOUR_MILLIS;
    }

    public static synchronized <T> T getData(String key, Class<T> type) throws SnappydbException {
        DB db = DBFactory.open(PelraVioApplication.getAppContext());
        try {
            if (!db.exists(key)) {
                return null;
            }
            if (db.exists(key + EXPIRE_SUFFIX) && db.getObject(key + EXPIRE_SUFFIX, Long.class) < System.currentTimeMillis()) {
                db.del(key);
                db.del(key + EXPIRE_SUFFIX);
                return null;
            }
            return db.getObject(key, type);
        } finally {
            db.close();
        }
    }

    public static void setData(String key, Object value) {
        setData(key, value, 0);
    }

    /**
     * Stores the value until expireTime (milliseconds since the epoch; 0 keeps it). Failures are
     * logged, not thrown.
     */
    public static synchronized void setData(String key, Object value, long expireTime) {
        try {
            DB db = DBFactory.open(PelraVioApplication.getAppContext());
            try {
                if (db.exists(key + EXPIRE_SUFFIX)) {
                    db.del(key + EXPIRE_SUFFIX);
                }
                if (value == null) {
                    if (db.exists(key)) {
                        db.del(key);
                    }
                    return;
                }
                db.put(key, value);
                if (expireTime > 0) {
                    db.put(key + EXPIRE_SUFFIX, expireTime);
                }
            } finally {
                db.close();
            }
        } catch (SnappydbException e) {
            PelraVioApplication.LogCrashlyticsException(e);
        }
    }
}
