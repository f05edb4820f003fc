// Stand-in for xUtils 3's WhereBuilder: one "column op ?" condition with its value.
package org.xutils.db.sqlite;

public class WhereBuilder {
    public final String sql;
    public final Object[] args;

    private WhereBuilder(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    /** A null value gives IS NULL / IS NOT NULL. */
    public static WhereBuilder b(String columnName, String op, Object value) {
        String column = "\"" + columnName + "\"";
        if (value == null) {
            return new WhereBuilder(column + ("=".equals(op) ? " IS NULL" : " IS NOT NULL"), new Object[0]);
        }
        if (value instanceof Boolean) {
            value = (Boolean) value ? 1L : 0L;
        }
        // IN/BETWEEN lists stay unexpanded, unlike xUtils 3.
        return new WhereBuilder(column + " " + op + " ?", new Object[]{value});
    }
}
