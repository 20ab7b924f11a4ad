/*
 * Reads and writes the Advertisement table through Room: save inserts one row through a prepared
 * insertion adapter, delete removes rows by campaignTargetId through a shared statement, load
 * reads the first row, and count returns the number of rows. Both writes run inside a transaction
 * that is ended in finally. Both reads acquire a query and a cursor and release them in finally,
 * so an exception thrown while reading does not leave either one held.
 */
package com.melrotro.viper.model.store.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.melrotro.viper.model.object.Advertisement;
import java.lang.Override;
import java.lang.String;

@SuppressWarnings("unchecked")
public class AdvertisementDao_Impl implements AdvertisementDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the per-object binding, so each save only binds values and runs the
   * statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdvertisement;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AdvertisementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertisement = new EntityInsertionAdapter<Advertisement>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, an insert that breaks a table constraint fails and throws instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `Advertisement`(`campaignTargetId`,`campaignId`,`image`,`action`,`actionButtonText`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advertisement value) {
        // Bind positions 1 to 5 follow the column order in the INSERT text, so adding or
        // reordering a column means changing both. The long fields are bound as they are, while
        // each string is checked first because bindString does not accept null.
        stmt.bindLong(1, value.getCampaignTargetId());
        stmt.bindLong(2, value.getCampaignId());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction());
        }
        if (value.getActionButtonText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionButtonText());
        }
      }
    };
    // One statement object is shared across delete calls, so it is acquired and released around
    // each use.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with that campaignTargetId; when none match, the statement changes
        // nothing.
        final String _query = "DELETE FROM Advertisement WHERE campaignTargetId = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(Advertisement advertisement) {
    // If the insert throws, setTransactionSuccessful is skipped, the transaction rolls back in
    // finally, and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertisement.insert(advertisement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(long campaignTargetId) {
    // The statement is acquired before the transaction and released last in finally, so it is
    // returned even when binding or execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, campaignTargetId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Advertisement load() {
    // LIMIT 1 without ORDER BY means that when there are several rows, which one is returned is
    // not fixed.
    final String _sql = "SELECT * FROM Advertisement LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each getColumnIndexOrThrow throws if the table lacks that column, before any row is read.
      final int _cursorIndexOfCampaignTargetId = _cursor.getColumnIndexOrThrow("campaignTargetId");
      final int _cursorIndexOfCampaignId = _cursor.getColumnIndexOrThrow("campaignId");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
      final int _cursorIndexOfActionButtonText = _cursor.getColumnIndexOrThrow("actionButtonText");
      final Advertisement _result;
      // An empty table gives null, not an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpCampaignTargetId;
        _tmpCampaignTargetId = _cursor.getLong(_cursorIndexOfCampaignTargetId);
        final long _tmpCampaignId;
        _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        final String _tmpActionButtonText;
        _tmpActionButtonText = _cursor.getString(_cursorIndexOfActionButtonText);
        _result = new Advertisement(_tmpCampaignTargetId,_tmpCampaignId,_tmpImage,_tmpAction,_tmpActionButtonText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM Advertisement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(*) always returns one row, holding 0 when the table is empty; the else branch only
        // covers a cursor that yields no row at all.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
