// Stand-in for ActiveAndroid's content provider (the ORM is served by no registry): starting the
// provider opens the database of the subclass's configuration. Provider calls reach the table that
// the URI's last segment names.
package com.activeandroid.content;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.Configuration;

public abstract class ContentProvider extends android.content.ContentProvider {

    protected abstract Configuration getConfiguration();

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getConfiguration());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return Cache.openDatabase().query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, Cache.openDatabase().insert(uri.getLastPathSegment(), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return Cache.openDatabase().update(uri.getLastPathSegment(), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return Cache.openDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
