// Stand-in for ActiveAndroid's From (the ORM is served by no registry): the rest of a SELECT or
// DELETE. Conditions given one after another are joined with AND; their values go as SQL
// parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Covers only where, orderBy and limit; ActiveAndroid's From also has joins, groupBy, having and
 * offset.
 */
public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();
    private String orderBy;
    private Integer limit;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where.append(where.length() > 0 ? " AND (" : "(").append(clause).append(')');
        Collections.addAll(arguments, args);
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    private String sql(String head) {
        String sql = head + " FROM " + Cache.getTableName(type);
        if (where.length() > 0) {
            sql += " WHERE " + where;
        }
        if (orderBy != null) {
            sql += " ORDER BY " + orderBy;
        }
        return limit != null ? sql + " LIMIT " + limit : sql;
    }

    private String[] stringArguments() {
        String[] strings = new String[arguments.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(arguments.get(i));
        }
        return strings;
    }

    /** The matching rows; a DELETE removes them and gives null. */
    public <T extends Model> List<T> execute() {
        if (delete) {
            // No content-resolver change notice follows, unlike ActiveAndroid's delete, which
            // sends one.
            Cache.openDatabase().execSQL(sql("DELETE"), arguments.toArray());
            return null;
        }
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql("SELECT *"), stringArguments())) {
            return Model.fromCursor(type, cursor);
        }
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = limit(1).execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        return (int) DatabaseUtils.longForQuery(Cache.openDatabase(), sql("SELECT COUNT(*)"), stringArguments());
    }

    public boolean exists() {
        return count() > 0;
    }
}
