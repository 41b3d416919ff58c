// Stands in for SnappyDB's DBFactory: opens the file-backed replacement of a SnappyDB database
// (a folder per database name under the app's files dir).
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {

    private static final String DEFAULT_DBNAME = "snappydb";

    private DBFactory() {
    }

    public static DB open(Context ctx) throws SnappydbException {
        return open(ctx, DEFAULT_DBNAME);
    }

    public static DB open(Context ctx, String dbName) throws SnappydbException {
        File folder = new File(ctx.getFilesDir(), dbName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new SnappydbException("Could not create the database folder " + folder);
        }
        return new DB(folder);
    }
}
