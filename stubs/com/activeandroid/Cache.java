// Part of the ActiveAndroid stand-in (the ORM is served by no registry): the open database (the
// platform's SQLite), the type serializers, the table descriptions, and one loaded instance per
// stored row, so that every query hands back the same object for the same row.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.serializer.TypeSerializer;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Cache {
    private static SQLiteOpenHelper openHelper;
    private static final Map<Class<?>, TypeSerializer> serializers = new HashMap<>();
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();
    /**
     * An unbounded map, so loaded rows are never evicted, unlike ActiveAndroid, whose entity cache
     * is an LruCache sized by the configuration.
     */
    private static final Map<String, Model> entities = Collections.synchronizedMap(new HashMap<>());

    private Cache() {
    }

    /**
     * A second call disposes the open database and every cache and starts over, unlike
     * ActiveAndroid, which ignores initialize while it is already initialized.
     */
    static synchronized void initialize(final Configuration configuration) {
        dispose();
        try {
            for (Class<? extends TypeSerializer> type : configuration.typeSerializers) {
                TypeSerializer serializer = type.newInstance();
                serializers.put(serializer.getDeserializedType(), serializer);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        openHelper = new SQLiteOpenHelper(configuration.context, configuration.getDatabaseName(), null,
                configuration.getDatabaseVersion()) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends Model> type : configuration.modelClasses) {
                    db.execSQL(getTableInfo(type).createSql());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void dispose() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
        serializers.clear();
        tables.clear();
        entities.clear();
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (openHelper == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized.");
        }
        return openHelper.getWritableDatabase();
    }

    static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            tables.put(type, info);
        }
        return info;
    }

    public static String getTableName(Class<? extends Model> type) {
        return getTableInfo(type).name;
    }

    static Model getEntity(Class<?> type, long id) {
        return entities.get(type.getName() + "@" + id);
    }

    static void addEntity(Model entity) {
        entities.put(entity.getClass().getName() + "@" + entity.getId(), entity);
    }

    static void removeEntity(Model entity) {
        entities.remove(entity.getClass().getName() + "@" + entity.getId());
    }

    /** The column type that stores a field of this type, or null for a type that is not stored. */
    static String sqlType(Class<?> type) {
        TypeSerializer serializer = serializers.get(type);
        if (serializer != null) {
            type = serializer.getSerializedType();
        }
        if (type == String.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == Date.class
                || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        return null;
    }

    static void put(ContentValues values, String column, Class<?> type, Object value) {
        TypeSerializer serializer = serializers.get(type);
        if (serializer != null && value != null) {
            value = serializer.serialize(value);
        }
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Model) {
            values.put(column, ((Model) value).getId());
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Enum) {
            values.put(column, ((Enum<?>) value).name());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object get(Cursor cursor, int index, Class<?> type) {
        TypeSerializer serializer = serializers.get(type);
        if (serializer != null) {
            return serializer.deserialize(get(cursor, index, serializer.getSerializedType()));
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class) type, cursor.getString(index));
        }
        return Model.load(type.asSubclass(Model.class), cursor.getLong(index));
    }
}
