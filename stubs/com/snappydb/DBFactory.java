// Stands in for SnappyDB's DBFactory: opens the file-backed replacement of the app's SnappyDB database
// (the folder "snappydb" under the app's files dir).
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {

    private DBFactory() {
    }

    public static DB open(Context ctx) throws SnappydbException {
        File folder = new File(ctx.getFilesDir(), "snappydb");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new SnappydbException("Could not create the database folder " + folder);
        }
        return new DB(folder);
    }
}
