/*
 * Implements the Room database with one table, Advertisement. When SQLite opens the file, it
 * creates and validates that table's schema. It also wires the invalidation tracker to the table,
 * clears the table on request and hands out one lazily built AdvertisementDao. RoomOpenHelper
 * drives the create, open and migration-check callbacks defined here, and the opened database
 * becomes the base class's mDatabase.
 */
package com.melrotro.viper.model.store;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.melrotro.viper.model.store.dao.AdvertisementDao;
import com.melrotro.viper.model.store.dao.AdvertisementDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class SmartStartDatabase_Impl extends SmartStartDatabase {
  /**
   * Volatile so that a DAO published by one thread is fully visible to other threads that read it
   * outside the lock in advertisementDao.
   */
  private volatile AdvertisementDao _advertisementDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This is schema version 1. RoomOpenHelper compares the two hash strings passed at the end
    // with the identity hash stored in room_master_table, so the table definitions and those
    // strings have to change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Advertisement` (`campaignTargetId` INTEGER NOT NULL, `campaignId` INTEGER NOT NULL, `image` TEXT NOT NULL, `action` TEXT NOT NULL, `actionButtonText` TEXT NOT NULL, PRIMARY KEY(`campaignTargetId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row id 42, and INSERT OR REPLACE keeps it to a
        // single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1948e17661f938679e64963f765d3617\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Advertisement`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishes the open database to the base class before the invalidation tracker is
        // initialized and the user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected Advertisement schema: five NOT NULL columns, campaignTargetId as
        // primary key position 1, and no foreign keys or indices. After a migration it is compared
        // with the table as read from disk.
        final HashMap<String, TableInfo.Column> _columnsAdvertisement = new HashMap<String, TableInfo.Column>(5);
        _columnsAdvertisement.put("campaignTargetId", new TableInfo.Column("campaignTargetId", "INTEGER", true, 1));
        _columnsAdvertisement.put("campaignId", new TableInfo.Column("campaignId", "INTEGER", true, 0));
        _columnsAdvertisement.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsAdvertisement.put("action", new TableInfo.Column("action", "TEXT", true, 0));
        _columnsAdvertisement.put("actionButtonText", new TableInfo.Column("actionButtonText", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertisement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertisement = new TableInfo("Advertisement", _columnsAdvertisement, _foreignKeysAdvertisement, _indicesAdvertisement);
        final TableInfo _existingAdvertisement = TableInfo.read(_db, "Advertisement");
        // Any difference, such as a renamed column or a changed type, fails the open and puts both
        // schemas in the message.
        if (! _infoAdvertisement.equals(_existingAdvertisement)) {
          throw new IllegalStateException("Migration didn't properly handle Advertisement(com.melrotro.viper.model.object.Advertisement).\n"
                  + " Expected:\n" + _infoAdvertisement + "\n"
                  + " Found:\n" + _existingAdvertisement);
        }
      }
    }, "1948e17661f938679e64963f765d3617", "d232cb4405ed82c3cb885de8f6cb8df5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified of changes to the Advertisement table only.
    return new InvalidationTracker(this, "Advertisement");
  }

  @Override
  public void clearAllTables() {
    // Throws when called from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Advertisement`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even when the delete failed, and forces a full WAL
      // checkpoint.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdvertisementDao advertisementDao() {
    // Double-checked locking: the unlocked read returns an existing DAO quickly, and the second
    // check under the lock stops two threads from each building one.
    if (_advertisementDao != null) {
      return _advertisementDao;
    } else {
      synchronized(this) {
        if(_advertisementDao == null) {
          _advertisementDao = new AdvertisementDao_Impl(this);
        }
        return _advertisementDao;
      }
    }
  }
}
