// Stand-in for xUtils 3's DbManager: entities mapped through @Column fields on Android's SQLite.
package org.xutils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.Selector;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class DbManager {
    private final SQLiteDatabase database;

    DbManager(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Inserts one row; an auto-generated id column is left out and then set on the entity. */
    public void save(Object entity) throws DbException {
        Class<?> cls = entity.getClass();
        String table = createTable(cls);
        try {
            ContentValues values = new ContentValues();
            Field autoId = null;
            for (Field field : columns(cls)) {
                Column column = field.getAnnotation(Column.class);
                if (isAutoId(field, column)) {
                    autoId = field;
                    continue;
                }
                put(values, column.name(), field.get(entity));
            }
            long rowId = database.insertOrThrow(table, null, values);
            if (autoId != null) {
                Class<?> type = autoId.getType();
                if (type == long.class || type == Long.class) {
                    autoId.set(entity, rowId);
                } else {
                    autoId.set(entity, (int) rowId);
                }
            }
        } catch (Exception ex) {
            throw new DbException(ex);
        }
    }

    public void delete(Class<?> cls, WhereBuilder where) throws DbException {
        String table = createTable(cls);
        exec("DELETE FROM \"" + table + "\" WHERE " + where.sql, where.args);
    }

    public void update(Class<?> cls, WhereBuilder where, KeyValue... keyValues) throws DbException {
        String table = createTable(cls);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table).append("\" SET ");
        List<Object> args = new ArrayList<Object>();
        for (int i = 0; i < keyValues.length; i++) {
            sql.append(i == 0 ? "" : ", ").append('"').append(keyValues[i].key).append("\" = ?");
            Object value = keyValues[i].value;
            args.add(value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value);
        }
        sql.append(" WHERE ").append(where.sql);
        for (Object arg : where.args) {
            args.add(arg);
        }
        exec(sql.toString(), args.toArray());
    }

    /** Removes every row. */
    public void delete(Class<?> cls) throws DbException {
        String table = createTable(cls);
        exec("DELETE FROM \"" + table + "\"", new Object[0]);
    }

    public <T> Selector<T> selector(Class<T> cls) {
        return new Selector<T>(this, cls);
    }

    /** Every row as a new entity, in row order; an empty list when there are none. */
    public <T> List<T> findAll(Class<T> cls) throws DbException {
        // Because this creates a missing table first, findAll gives an empty list, where xUtils
        // checks for the table and returns null.
        String table = createTable(cls);
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM \"" + table + "\"", null);
            List<Field> fields = columns(cls);
            while (cursor.moveToNext()) {
                java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
            return result;
        } catch (Exception ex) {
            throw new DbException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void exec(String sql, Object[] args) throws DbException {
        try {
            database.execSQL(sql, args);
        } catch (RuntimeException ex) {
            throw new DbException(ex);
        }
    }

    private static String tableName(Class<?> cls) {
        Table table = cls.getAnnotation(Table.class);
        return table != null ? table.name() : cls.getSimpleName();
    }

    /** The annotated fields of the class and its superclasses. */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isAutoId(Field field, Column column) {
        Class<?> type = field.getType();
        return column.isId() && column.autoGen() && (type == int.class || type == Integer.class
                || type == long.class || type == Long.class);
    }

    private String createTable(Class<?> cls) throws DbException {
        String table = tableName(cls);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        List<Field> fields = columns(cls);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            Column column = field.getAnnotation(Column.class);
            sql.append(i == 0 ? "" : ", ").append('"').append(column.name()).append("\" ").append(sqlType(field));
            if (isAutoId(field, column)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            } else if (column.isId()) {
                sql.append(" PRIMARY KEY");
            }
        }
        exec(sql.append(")").toString(), new Object[0]);
        return table;
    }

    /**
     * Only String, int, long, boolean and double, with their boxed forms, map here. xUtils also
     * converts types such as float, short, byte[] and Date, which make this stub throw.
     */
    private static String sqlType(Field field) throws DbException {
        Class<?> type = field.getType();
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class) {
            return "REAL";
        }
        throw new DbException("unsupported column type " + type.getName() + " of " + field.getName());
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getInt(index) != 0;
    }

    // xUtils 3's DbManager.DaoConfig: database name, version and listeners.
    public static class DaoConfig {
        String dbName = "xUtils.db";
        int dbVersion = 1;
        DbOpenListener openListener;
        DbUpgradeListener upgradeListener;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DaoConfig setDbOpenListener(DbOpenListener openListener) {
            this.openListener = openListener;
            return this;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener upgradeListener) {
            this.upgradeListener = upgradeListener;
            return this;
        }
    }

    // xUtils 3's DbManager.DbOpenListener.
    public interface DbOpenListener {
        void onDbOpened(DbManager db);
    }

    // xUtils 3's DbManager.DbUpgradeListener.
    public interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }
}
