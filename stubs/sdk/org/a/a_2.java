// Stand-in for xUtils 3's DbManager (not served): entities mapped through @Column fields on Android's SQLite.
package org.a;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final SQLiteDatabase database;

    a_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** getDatabase. */
    public SQLiteDatabase b() {
        return database;
    }

    /** save: inserts one row; an auto-generated id column is left out and then set on the entity. */
    public void a(Object entity) throws org.a.c.b_2 {
        Class<?> cls = entity.getClass();
        String table = createTable(cls);
        try {
            ContentValues values = new ContentValues();
            Field autoId = null;
            for (Field field : columns(cls)) {
                org.a.b.a.a_2 column = field.getAnnotation(org.a.b.a.a_2.class);
                if (isAutoId(field, column)) {
                    autoId = field;
                    continue;
                }
                put(values, column.a(), field.get(entity));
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
            throw new org.a.c.b_2(ex);
        }
    }

    /** delete(Class, WhereBuilder). */
    public void a(Class<?> cls, org.a.b.c.e where) throws org.a.c.b_2 {
        String table = createTable(cls);
        exec("DELETE FROM \"" + table + "\" WHERE " + where.sql, where.args);
    }

    /** update(Class, WhereBuilder, KeyValue...). */
    public void a(Class<?> cls, org.a.b.c.e where, org.a.a.b.b_2... keyValues) throws org.a.c.b_2 {
        String table = createTable(cls);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table).append("\" SET ");
        List<Object> args = new ArrayList<Object>();
        for (int i = 0; i < keyValues.length; i++) {
            sql.append(i == 0 ? "" : ", ").append('"').append(keyValues[i].a).append("\" = ?");
            Object value = keyValues[i].b;
            args.add(value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value);
        }
        sql.append(" WHERE ").append(where.sql);
        for (Object arg : where.args) {
            args.add(arg);
        }
        exec(sql.toString(), args.toArray());
    }

    /** delete(Class): removes every row. */
    public void a(Class<?> cls) throws org.a.c.b_2 {
        String table = createTable(cls);
        exec("DELETE FROM \"" + table + "\"", new Object[0]);
    }

    /** selector(Class). */
    public <T> org.a.b.d<T> b(Class<T> cls) {
        return new org.a.b.d<T>(this, cls);
    }

    /** Selector.findAll: every row as a new entity, in row order; an empty list when there are none. */
    public <T> List<T> findAll(Class<T> cls) throws org.a.c.b_2 {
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
                    int index = cursor.getColumnIndex(field.getAnnotation(org.a.b.a.a_2.class).a());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
            return result;
        } catch (Exception ex) {
            throw new org.a.c.b_2(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void exec(String sql, Object[] args) throws org.a.c.b_2 {
        try {
            database.execSQL(sql, args);
        } catch (RuntimeException ex) {
            throw new org.a.c.b_2(ex);
        }
    }

    private static String tableName(Class<?> cls) {
        org.a.b.a.b_2 table = cls.getAnnotation(org.a.b.a.b_2.class);
        return table != null ? table.a() : cls.getSimpleName();
    }

    /** The annotated fields of the class and its superclasses. */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(org.a.b.a.a_2.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isAutoId(Field field, org.a.b.a.a_2 column) {
        Class<?> type = field.getType();
        return column.c() && column.d() && (type == int.class || type == Integer.class
                || type == long.class || type == Long.class);
    }

    private String createTable(Class<?> cls) throws org.a.c.b_2 {
        String table = tableName(cls);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        List<Field> fields = columns(cls);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            org.a.b.a.a_2 column = field.getAnnotation(org.a.b.a.a_2.class);
            sql.append(i == 0 ? "" : ", ").append('"').append(column.a()).append("\" ").append(sqlType(field));
            if (isAutoId(field, column)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            } else if (column.c()) {
                sql.append(" PRIMARY KEY");
            }
        }
        exec(sql.append(")").toString(), new Object[0]);
        return table;
    }

    private static String sqlType(Field field) throws org.a.c.b_2 {
        Class<?> type = field.getType();
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class) {
            return "REAL";
        }
        throw new org.a.c.b_2("unsupported column type " + type.getName() + " of " + field.getName());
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
}
