/*
 * Stores report attachment URLs in the `report_attachment` table and lists them for one report id.
 * Three adapters built in the constructor run the insert, delete and update, each inside its own
 * transaction; delete and update find rows by id. getReportAttachment runs a pooled one-argument
 * SELECT and maps each row back into a ReportAttachment.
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

import com.calvito.calvito.LocalDB.ReportDB.ReportAttachment;

import java.util.ArrayList;
import java.util.List;

public final class ReportAttachmentDAO_Impl implements ReportAttachmentDAO {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ReportAttachment> __insertionAdapterOfReportAttachment;

  private final EntityDeletionOrUpdateAdapter<ReportAttachment> __deletionAdapterOfReportAttachment;

  private final EntityDeletionOrUpdateAdapter<ReportAttachment> __updateAdapterOfReportAttachment;

  public ReportAttachmentDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfReportAttachment = new EntityInsertionAdapter<ReportAttachment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an attachment whose id is still 0 gets its
        // key from the database. A nonzero id such as 5 is written as 5 and, through OR REPLACE,
        // replaces any existing row with id 5.
        return "INSERT OR REPLACE INTO `report_attachment` (`id`,`reportId`,`attachmentUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportAttachment value) {
        // Only attachmentUrl is checked for null; id and reportId are passed straight to bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReportId());
        if (value.getAttachmentUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentUrl());
        }
      }
    };
    this.__deletionAdapterOfReportAttachment = new EntityDeletionOrUpdateAdapter<ReportAttachment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `report_attachment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportAttachment value) {
        // Deletes by id alone; reportId and attachmentUrl of the passed object are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReportAttachment = new EntityDeletionOrUpdateAdapter<ReportAttachment>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `report_attachment` SET `id` = ?,`reportId` = ?,`attachmentUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportAttachment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReportId());
        if (value.getAttachmentUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentUrl());
        }
        // The fourth parameter repeats the id as the WHERE key, so the update targets the row with
        // the object's current id and leaves that id unchanged.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final ReportAttachment reportAttachment) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfReportAttachment.insert(reportAttachment);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportAttachment reportAttachment) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so an unknown id deletes nothing and raises no
      // error.
      __deletionAdapterOfReportAttachment.handle(reportAttachment);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ReportAttachment reportAttachment) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfReportAttachment.handle(reportAttachment);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ReportAttachment> getReportAttachment(final Integer reportId) {
    // A null reportId binds NULL, and `reportId = NULL` is never true in SQL, so that call returns
    // an empty list.
    final String _sql = "SELECT * FROM report_attachment WHERE reportId =  ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, reportId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
      final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
      final List<ReportAttachment> _result = new ArrayList<ReportAttachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportAttachment _item;
        _item = new ReportAttachment();
        // id is read with getInt and reportId with getLong, with no isNull check on either before
        // they reach the setters.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setReportId(_cursor.getLong(_cursorIndexOfReportId));
        _item.setAttachmentUrl(_cursor.getString(_cursorIndexOfAttachmentUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
