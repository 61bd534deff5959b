package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (not served), over the platform's SQLite: each model class gets a table
 * named after it, created on first use, with a column per instance field and an "id" key.
 */
public final class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        tables.clear();
        // The database name and version are fixed here and no litepal.xml is read, unlike LitePal,
        // which takes them and the mapped classes from assets/litepal.xml.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** A query being built: order(..).where(..).find(..). */
    public static final class Query {
        private String order;
        private String where;
        private String[] args;

        public Query where(String... conditions) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
            return this;
        }

        public <T> List<T> find(Class<T> type) {
            return LitePal.find(type, where, args, order);
        }
    }

    public static Query order(String order) {
        Query query = new Query();
        query.order = order;
        return query;
    }

    public static <T> List<T> findAll(Class<T> type) {
        return find(type, null, null, null);
    }

    /** Sets the given columns of the row with that id; returns the number of rows changed. */
    public static int update(Class<?> type, ContentValues values, long id) {
        return db(type).update(table(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    static boolean insert(Object model) {
        try {
            ContentValues values = new ContentValues();
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (!field.getName().equals("id") && value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
            long id = db(model.getClass()).insert(table(model.getClass()), null, values);
            for (Field field : fields(model.getClass())) {
                if (field.getName().equals("id")) field.setLong(model, id);
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> find(Class<T> type, String where, String[] args, String order) {
        List<T> found = new ArrayList<>();
        try (Cursor cursor = db(type).query(table(type), null, where, args, null, null, order)) {
            while (cursor.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                for (Field field : fields(type)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (cursor.isNull(column)) continue;
                    // Only long, int and String fields are read back, while LitePal also maps
                    // types such as boolean, double and Date.
                    if (field.getType() == long.class) field.setLong(model, cursor.getLong(column));
                    else if (field.getType() == int.class) field.setInt(model, cursor.getInt(column));
                    else field.set(model, cursor.getString(column));
                }
                found.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the model's table created on its first use. */
    private static SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!tables.add(type)) return db;
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            if (field.getName().equals("id")) continue;
            boolean number = field.getType() == long.class || field.getType() == int.class;
            columns.append(", ").append(field.getName()).append(number ? " INTEGER" : " TEXT");
        }
        // A table is made once and never altered, so a field added later gets no column; LitePal
        // instead upgrades its tables when the version in litepal.xml rises.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(type) + " (" + columns + ")");
        return db;
    }
}
