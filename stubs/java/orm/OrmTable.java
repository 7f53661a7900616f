// Stand-in for the ORM library the app used, which is not served here.
package orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** How one model class maps to its table: the columns are its fields, the key a column apart. */
final class OrmTable {
    /** The auto-increment row key, kept apart from the model's own fields. */
    static final String KEY = "_orm_id";

    private static final Map<Class<?>, OrmTable> MAPPINGS = new HashMap<>();
    private static final Set<Class<?>> CREATED = new HashSet<>();
    private static SQLiteDatabase createdIn;

    final String quotedName;
    private final Map<String, Field> fields = new LinkedHashMap<>();

    private OrmTable(Class<?> type) {
        quotedName = quote(type.getName().replace('.', '_'));
        for (Class<?> c = type; c != null && c != OrmRecord.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || KEY.equals(f.getName())
                        || fields.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                fields.put(f.getName(), f);
            }
        }
    }

    /** The mapping of the class; its table is created (and missing columns added) on first use. */
    static OrmTable of(SQLiteDatabase db, Class<?> type) {
        synchronized (Orm.class) {
            OrmTable table = MAPPINGS.get(type);
            if (table == null) {
                table = new OrmTable(type);
                MAPPINGS.put(type, table);
            }
            if (createdIn != db) {
                CREATED.clear();
                createdIn = db;
            }
            if (CREATED.add(type)) {
                table.create(db);
            }
            return table;
        }
    }

    private void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName)
                .append(" (").append(quote(KEY)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields.values()) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        // A table made by an older version of the class gets the columns it lacks.
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quotedName + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        } finally {
            cursor.close();
        }
        for (Field f : fields.values()) {
            if (!existing.contains(f.getName())) {
                db.execSQL("ALTER TABLE " + quotedName + " ADD COLUMN " + quote(f.getName()) + " "
                        + sqlType(f.getType()));
            }
        }
    }

    String[] quotedColumns(String[] names) {
        List<String> quoted = new ArrayList<>();
        for (String name : names) {
            if (!fields.containsKey(name)) {
                throw new IllegalArgumentException("no column " + name + " in " + quotedName);
            }
            quoted.add(quote(name));
        }
        return quoted.toArray(new String[0]);
    }

    ContentValues toValues(Object record) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields.values()) {
                Class<?> t = f.getType();
                String name = quote(f.getName());
                if (t == int.class) values.put(name, f.getInt(record));
                else if (t == long.class) values.put(name, f.getLong(record));
                else if (t == boolean.class) values.put(name, f.getBoolean(record) ? 1 : 0);
                else if (t == float.class) values.put(name, f.getFloat(record));
                else if (t == double.class) values.put(name, f.getDouble(record));
                else values.put(name, (String) f.get(record));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    <T> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T row = constructor.newInstance();
            for (Field f : fields.values()) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == int.class) f.setInt(row, cursor.getInt(i));
                else if (t == long.class) f.setLong(row, cursor.getLong(i));
                else if (t == boolean.class) f.setBoolean(row, cursor.getInt(i) != 0);
                else if (t == float.class) f.setFloat(row, cursor.getFloat(i));
                else if (t == double.class) f.setDouble(row, cursor.getDouble(i));
                else f.set(row, cursor.getString(i));
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + type.getName() + " from a row", e);
        }
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == boolean.class) return "INTEGER";
        if (t == float.class || t == double.class) return "REAL";
        if (t == String.class) return "TEXT";
        return null;
    }
}
