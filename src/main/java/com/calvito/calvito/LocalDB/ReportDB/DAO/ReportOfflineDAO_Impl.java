/*
 * Saves general reports made offline in the report table and reads them back per personnel. The
 * constructor builds an insertion adapter and an update adapter over the shared database. Both
 * bind the same twelve columns in the same order, and the update adds the id once more for its
 * WHERE clause. The two queries map each cursor row into a new ReportOffline with the same
 * column-by-column code, so a new field must be added to both binders, both mappers and both SQL
 * strings.
 */
package com.calvito.calvito.LocalDB.ReportDB.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvito.calvito.LocalDB.ReportDB.ReportOffline;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the report table, keyed by id. Each write runs in its own transaction. The
 * category name and the attachments of a report are not columns and come back unset.
 */
@SuppressWarnings("unchecked")
public final class ReportOfflineDAO_Impl implements ReportOfflineDAO {
  /**
   * Used by both write transactions and both queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement; insertAndReturnId runs it and returns the row key.
   */
  private final EntityInsertionAdapter<ReportOffline> __insertionAdapterOfReportOffline;

  /**
   * Holds the UPDATE statement keyed on id; handle binds one report and runs it.
   */
  private final EntityDeletionOrUpdateAdapter<ReportOffline> __updateAdapterOfReportOffline;

  public ReportOfflineDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportOffline = new EntityInsertionAdapter<ReportOffline>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new report gets the next key from the table.
        return "INSERT OR REPLACE INTO `report` (`id`,`categoryId`,`personnelId`,`subject`,`message`,`date`,`latitude`,`longitude`,`sendStatus`,`sendTime`,`isBase64`,`danru_only`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // id, categoryId, personnelId, sendStatus and isBase64 are primitives bound directly as
      // longs, so they are never NULL; the other seven are strings and bind NULL when null.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReportOffline value) {
        // An unsaved report with id 0 gets a fresh key, while one already carrying id 12 replaces
        // row 12 in place.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getPersonnelId());
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        // Stored as a plain number; getNotYetSendedReport picks the rows where it equals 0.
        stmt.bindLong(9, value.getSendStatus());
        if (value.getSendTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSendTime());
        }
        stmt.bindLong(11, value.getIsBase64());
        if (value.getDanru_only() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDanru_only());
        }
      }
    };
    // Built alongside the insertion adapter; only update uses it.
    this.__updateAdapterOfReportOffline = new EntityDeletionOrUpdateAdapter<ReportOffline>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. The id column is set to the
        // same value it is matched on, so the key does not change.
        return "UPDATE OR ABORT `report` SET `id` = ?,`categoryId` = ?,`personnelId` = ?,`subject` = ?,`message` = ?,`date` = ?,`latitude` = ?,`longitude` = ?,`sendStatus` = ?,`sendTime` = ?,`isBase64` = ?,`danru_only` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportOffline value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getPersonnelId());
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        stmt.bindLong(9, value.getSendStatus());
        if (value.getSendTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSendTime());
        }
        stmt.bindLong(11, value.getIsBase64());
        if (value.getDanru_only() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDanru_only());
        }
        // The 13th argument feeds the WHERE clause; a report whose id is not in the table updates
        // nothing.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  /**
   * Returns the id of the stored report, which its attachments take as reportId.
   */
  @Override
  public long insert(final ReportOffline report) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, the transaction ends without being marked successful and nothing is
    // kept.
    __db.beginTransaction();
    try {
      // With OR REPLACE, an existing id is overwritten and its key returned; an id of 0 returns
      // the key SQLite just assigned.
      final long _result = __insertionAdapterOfReportOffline.insertAndReturnId(report);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReportOffline report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed. The count is dropped here, so an unknown id ends
      // with no change and no error.
      __updateAdapterOfReportOffline.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every report of one personnel, newest first; an empty list when none.
   */
  @Override
  public List<ReportOffline> getAllReport(final int idPersonnel) {
    // Ordered by id descending, so the highest key comes first.
    final String _sql = "SELECT * FROM report WHERE personnelId = ? ORDER BY id DESC";
    // Borrowed from Room's pool with one argument slot; released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // idPersonnel is a primitive int, so it is always bound and never NULL.
    _statement.bindLong(_argIndex, idPersonnel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once before the loop; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final int _cursorIndexOfIsBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "isBase64");
      final int _cursorIndexOfDanruOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "danru_only");
      // Pre-sized from the row count; a personnel with no reports gets an empty list.
      final List<ReportOffline> _result = new ArrayList<ReportOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportOffline _item;
        _item = new ReportOffline();
        // Read with getInt and no NULL check because the fields are primitive ints; a NULL in any
        // of these columns would read as 0.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPersonnelId(_cursor.getInt(_cursorIndexOfPersonnelId));
        _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
        // getString keeps a NULL column as null, so these string fields read back exactly as they
        // were bound.
        _item.setSendTime(_cursor.getString(_cursorIndexOfSendTime));
        _item.setIsBase64(_cursor.getInt(_cursorIndexOfIsBase64));
        _item.setDanru_only(_cursor.getString(_cursorIndexOfDanruOnly));
        _result.add(_item);
      }
      // A new list on each call; changing it does not touch the table.
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled statement returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The reports of one personnel that are still to be sent (sendStatus 0), in no fixed order.
   */
  @Override
  public List<ReportOffline> getNotYetSendedReport(final int idPersonnel) {
    // The 0 is fixed in the SQL and only idPersonnel is bound. A report saved with sendStatus 0
    // appears here until update stores another value.
    final String _sql = "SELECT * FROM report WHERE sendStatus = 0 AND personnelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPersonnel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final int _cursorIndexOfIsBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "isBase64");
      final int _cursorIndexOfDanruOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "danru_only");
      // Same mapping as getAllReport, row for row; the two must list the same columns.
      final List<ReportOffline> _result = new ArrayList<ReportOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportOffline _item;
        _item = new ReportOffline();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPersonnelId(_cursor.getInt(_cursorIndexOfPersonnelId));
        _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
        _item.setSendTime(_cursor.getString(_cursorIndexOfSendTime));
        _item.setIsBase64(_cursor.getInt(_cursorIndexOfIsBase64));
        _item.setDanru_only(_cursor.getString(_cursorIndexOfDanruOnly));
        _result.add(_item);
      }
      // Empty, not null, when no report of this personnel has sendStatus 0.
      return _result;
    } finally {
      // Closes the cursor and releases the statement on every path out of the try.
      _cursor.close();
      _statement.release();
    }
  }
}
