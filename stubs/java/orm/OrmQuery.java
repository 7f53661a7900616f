// Stand-in for the ORM library the app used, which is not served here.
package orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

/** A query over one model class's table. Rows come in the order they were saved. */
public final class OrmQuery {
    private final SQLiteDatabase database;

    public OrmQuery(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Finds rows of the class.
     *
     * @param columns   field names to read (null: all); the other fields keep their defaults
     * @param where     condition with {@code ?} placeholders (null: every row)
     * @param whereArgs values for the placeholders
     * @param limit     "count" or "offset,count" (null: no limit); a negative offset counts as 0
     * @param distinct  true to drop duplicate rows
     */
    public <T extends OrmRecord> List<T> find(Class<T> type, String[] columns, String where,
            String[] whereArgs, String limit, boolean distinct) {
        OrmTable table = OrmTable.of(database, type);
        String[] selected = columns == null ? null : table.quotedColumns(columns);
        List<T> rows = new ArrayList<>();
        Cursor cursor = database.query(distinct, table.quotedName, selected, where, whereArgs,
                null, null, OrmTable.quote(OrmTable.KEY), limitClause(limit));
        try {
            while (cursor.moveToNext()) {
                rows.add(table.fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Rebuilds "count" or "offset,count" from parsed numbers, so only digits reach the SQL. */
    private static String limitClause(String limit) {
        if (limit == null) {
            return null;
        }
        String[] parts = limit.split(",");
        if (parts.length > 2) {
            throw new IllegalArgumentException("limit must be \"count\" or \"offset,count\": " + limit);
        }
        long offset = parts.length == 2 ? Long.parseLong(parts[0].trim()) : 0;
        long count = Long.parseLong(parts[parts.length - 1].trim());
        return Math.max(0, offset) + "," + (count < 0 ? Long.MAX_VALUE : count);
    }
}
