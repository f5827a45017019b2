/*
 * Stores CheckedTimeAttachment objects as rows of the checkedtime_attachment table and reads them
 * back through Room. The constructor builds three statement adapters, for insert, delete and
 * update. Each adapter pairs a fixed SQL string with a bind method that copies entity fields into
 * numbered parameters. The public insert, delete and update methods each run one adapter inside a
 * transaction on the shared RoomDatabase. The query method turns every row for one checkedTimeId
 * into a new object, and it closes its cursor and releases its statement even if mapping throws.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeAttachment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CheckedTimeAttachmentDAO_Impl implements CheckedTimeAttachmentDAO {
  /**
   * Database shared by the three adapters and the query; each write opens and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckedTimeAttachment> __insertionAdapterOfCheckedTimeAttachment;

  private final EntityDeletionOrUpdateAdapter<CheckedTimeAttachment> __deletionAdapterOfCheckedTimeAttachment;

  private final EntityDeletionOrUpdateAdapter<CheckedTimeAttachment> __updateAdapterOfCheckedTimeAttachment;

  public CheckedTimeAttachmentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckedTimeAttachment = new EntityInsertionAdapter<CheckedTimeAttachment>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, fail this statement with
        // an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `checkedtime_attachment` (`id`,`checkedTimeId`,`attachmentUrl`,`isBase64`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTimeAttachment value) {
        // A null Integer id is bound as SQL NULL, because unboxing it for bindLong would throw; a
        // non-null id is written as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // checkedTimeId and isBase64 have no null branch and are bound straight from their
        // getters.
        stmt.bindLong(2, value.getCheckedTimeId());
        if (value.getAttachmentUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentUrl());
        }
        stmt.bindLong(4, value.getIsBase64());
      }
    };
    this.__deletionAdapterOfCheckedTimeAttachment = new EntityDeletionOrUpdateAdapter<CheckedTimeAttachment>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed object do not affect
        // which row is deleted.
        return "DELETE FROM `checkedtime_attachment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTimeAttachment value) {
        // With a null id the clause becomes id = NULL, which SQL never treats as true, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCheckedTimeAttachment = new EntityDeletionOrUpdateAdapter<CheckedTimeAttachment>(__db) {
      @Override
      public String createQuery() {
        // All four columns are rewritten, and parameter 5 picks the row by its current id.
        return "UPDATE OR ABORT `checkedtime_attachment` SET `id` = ?,`checkedTimeId` = ?,`attachmentUrl` = ?,`isBase64` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTimeAttachment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getCheckedTimeId());
        if (value.getAttachmentUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentUrl());
        }
        stmt.bindLong(4, value.getIsBase64());
        // The WHERE parameter gets the same id as parameter 1, so the key is set to its own value
        // and the update cannot move a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final CheckedTimeAttachment checkedTimeAttachment) {
    // Room's check against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. If the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the work back.
      long _result = __insertionAdapterOfCheckedTimeAttachment.insertAndReturnId(checkedTimeAttachment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CheckedTimeAttachment checkedTimeAttachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the delete for this one entity; callers get no count of affected rows.
      __deletionAdapterOfCheckedTimeAttachment.handle(checkedTimeAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CheckedTimeAttachment checkedTimeAttachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the full-row update; zero matching rows is not reported as an error.
      __updateAdapterOfCheckedTimeAttachment.handle(checkedTimeAttachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CheckedTimeAttachment> getCheckedTimeAttachmentByCheckedId(final long checkedTime_id) {
    final String _sql = "SELECT * FROM checkedtime_attachment WHERE  checkedTimeId=  ?";
    // Takes a pooled query object with room for one argument; the finally block hands it back
    // through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkedTime_id);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckedTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedTimeId");
      final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
      final int _cursorIndexOfIsBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "isBase64");
      // The list is sized from the row count. With no matching rows the loop is skipped and an
      // empty list is returned, never null.
      final List<CheckedTimeAttachment> _result = new ArrayList<CheckedTimeAttachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckedTimeAttachment _item;
        _item = new CheckedTimeAttachment();
        final Integer _tmpId;
        // A NULL id stays null. Otherwise getInt reads the value as a 32-bit int.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setCheckedTimeId(_cursor.getLong(_cursorIndexOfCheckedTimeId));
        // getString gives null for a NULL column, so attachmentUrl may be null in the result.
        _item.setAttachmentUrl(_cursor.getString(_cursorIndexOfAttachmentUrl));
        _item.setIsBase64(_cursor.getInt(_cursorIndexOfIsBase64));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and failure, so the cursor and the pooled statement are always freed.
      _cursor.close();
      _statement.release();
    }
  }
}
