// Stand-in for the ORM library the app used, which is not served here.
package orm;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import com.blankj.utilcode.util.Utils;
import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * Entry points of the ORM: one database file in the app's databases dir, one table per model
 * class, created on first use. Every method here, and any code holding {@code synchronized
 * (Orm.class)}, runs one at a time.
 */
public final class Orm {
    /** The default query mode; callers read it, nothing depends on its value. */
    public static final int QUERY_MODE = 0;

    private static final String DATABASE_NAME = "orm.db";
    private static SQLiteDatabase database;

    private Orm() {
    }

    /** Opens (or reopens, when closed or moved) the database file and returns it. */
    public static synchronized SQLiteDatabase getDatabase() {
        Application app = Utils.getApp();
        File file = app.getDatabasePath(DATABASE_NAME);
        if (database == null || !database.isOpen() || !file.exists()
                || !file.getPath().equals(database.getPath())) {
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }

    /** All stored rows of the class, in the order they were saved. */
    public static synchronized <T extends OrmRecord> List<T> findAll(Class<T> type) {
        return new OrmQuery(getDatabase()).find(type, null, null, null, null, false);
    }

    /** Inserts every record in one transaction; true when all rows were written. */
    public static synchronized boolean saveAll(Collection<? extends OrmRecord> records) {
        SQLiteDatabase db = getDatabase();
        boolean all = true;
        db.beginTransaction();
        try {
            for (OrmRecord record : records) {
                all &= insert(record);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return all;
    }

    /** Deletes every stored row of the class; returns how many were deleted. */
    public static synchronized int deleteAll(Class<? extends OrmRecord> type) {
        SQLiteDatabase db = getDatabase();
        return db.delete(OrmTable.of(db, type).quotedName, null, null);
    }

    static synchronized boolean insert(OrmRecord record) {
        SQLiteDatabase db = getDatabase();
        OrmTable table = OrmTable.of(db, record.getClass());
        return db.insert(table.quotedName, OrmTable.KEY, table.toValues(record)) != -1;
    }
}
