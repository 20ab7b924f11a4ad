// Stand-in for ActiveAndroid's Update (the ORM is served by no registry): UPDATE a model's table
// SET ... WHERE ..., the values as SQL parameters.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;

public final class Update {
    private final Class<? extends Model> type;
    private String set;
    private String where;
    private Object[] arguments = {};

    public Update(Class<? extends Model> table) {
        type = table;
    }

    public Update set(String set) {
        this.set = set;
        return this;
    }

    public Update where(String where, Object... args) {
        this.where = where;
        arguments = args;
        return this;
    }

    public void execute() {
        Cache.openDatabase().execSQL("UPDATE " + Cache.getTableName(type) + " SET " + set
                + (where != null ? " WHERE " + where : ""), arguments);
    }
}
