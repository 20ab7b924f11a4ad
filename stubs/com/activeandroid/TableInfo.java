// Part of the ActiveAndroid stand-in (the ORM is served by no registry): a Model class's table
// name (@Table, else the class's simple name) and its @Column fields, the superclasses' included.
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

final class TableInfo {
    final String name;
    final Map<Field, String> columns = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null && Cache.sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    columns.put(field, column.name().isEmpty() ? field.getName() : column.name());
                }
            }
        }
    }

    String createSql() {
        // The key column is always named Id in this stub, while ActiveAndroid's @Table has an id
        // attribute that can rename it.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> entry : columns.entrySet()) {
            Class<?> type = entry.getKey().getType();
            Column column = entry.getKey().getAnnotation(Column.class);
            sql.append(", ").append(entry.getValue()).append(' ').append(Cache.sqlType(type));
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict());
            }
            if (Model.class.isAssignableFrom(type)) {
                sql.append(" REFERENCES ").append(Cache.getTableInfo(type.asSubclass(Model.class)).name)
                        .append("(Id) ON DELETE ").append(column.onDelete().toString().replace('_', ' '))
                        .append(" ON UPDATE ").append(column.onUpdate().toString().replace('_', ' '));
            }
        }
        return sql.append(')').toString();
    }
}
