// Stand-in for xUtils 3's WhereBuilder (not served): one "column op ?" condition with its value.
package org.a.b.c;

public class e {
    public final String sql;
    public final Object[] args;

    private e(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    /** WhereBuilder.b(column, op, value); a null value gives IS NULL / IS NOT NULL. */
    public static e a(String columnName, String op, Object value) {
        String column = "\"" + columnName + "\"";
        if (value == null) {
            return new e(column + ("=".equals(op) ? " IS NULL" : " IS NOT NULL"), new Object[0]);
        }
        if (value instanceof Boolean) {
            value = (Boolean) value ? 1L : 0L;
        }
        return new e(column + " " + op + " ?", new Object[]{value});
    }
}
