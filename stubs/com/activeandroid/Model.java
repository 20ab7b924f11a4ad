// Part of the ActiveAndroid stand-in (the ORM is served by no registry): a stored row. save()
// writes every @Column field (inserting the row the first time), delete() removes it; loading
// fills the fields from a row, and a NULL column leaves the field's own value in place.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Model {
    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<Field, String> column : info.columns.entrySet()) {
                Field field = column.getKey();
                Cache.put(values, column.getValue(), field.getType(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = Cache.openDatabase();
        // A row deleted meanwhile is written again under the same id.
        if (mId == null || db.update(info.name, values, "Id = ?", new String[]{mId.toString()}) == 0) {
            if (mId != null) {
                values.put("Id", mId);
            }
            mId = db.insertOrThrow(info.name, null, values);
        }
        Cache.addEntity(this);
        return mId;
    }

    public final void delete() {
        Cache.openDatabase().delete(Cache.getTableInfo(getClass()).name, "Id = ?", new String[]{String.valueOf(mId)});
        Cache.removeEntity(this);
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        Model entity = Cache.getEntity(type, id);
        return entity != null ? type.cast(entity) : new Select().from(type).where("Id = ?", id).executeSingle();
    }

    /** One instance per row: a row already loaded refreshes and returns the same object. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> fromCursor(Class<? extends Model> type, Cursor cursor) {
        List<T> entities = new ArrayList<>();
        TableInfo info = Cache.getTableInfo(type);
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                Model entity = Cache.getEntity(type, id);
                if (entity == null) {
                    entity = constructor.newInstance();
                    entity.mId = id;
                    Cache.addEntity(entity);
                }
                for (Map.Entry<Field, String> column : info.columns.entrySet()) {
                    int index = cursor.getColumnIndex(column.getValue());
                    if (index >= 0 && !cursor.isNull(index)) {
                        Field field = column.getKey();
                        field.set(entity, Cache.get(cursor, index, field.getType()));
                    }
                }
                entities.add((T) entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return entities;
    }
}
