/*
 * Stores, removes, changes and lists rows of the report_team_response_attachment table through a
 * RoomDatabase. The constructor builds three statement adapters once, and insert, delete and
 * update each wrap one adapter call in its own transaction. getReportAttachment runs a
 * parameterised query and copies each cursor row into a new entity. Every method first checks that
 * it is not running inside a suspending transaction.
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

import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseAttachment;

import java.util.ArrayList;
import java.util.List;

public final class ReportTeamResponseAttachmentDAO_Impl implements ReportTeamResponseAttachmentDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportTeamResponseAttachment> __insertionAdapterOfReportTeamResponseAttachment;

  private final EntityDeletionOrUpdateAdapter<ReportTeamResponseAttachment> __deletionAdapterOfReportTeamResponseAttachment;

  private final EntityDeletionOrUpdateAdapter<ReportTeamResponseAttachment> __updateAdapterOfReportTeamResponseAttachment;

  public ReportTeamResponseAttachmentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportTeamResponseAttachment = new EntityInsertionAdapter<ReportTeamResponseAttachment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which SQLite replaces with a fresh rowid for an
        // integer primary key, so an entity with id 0 gets a new row; OR REPLACE makes a nonzero
        // id that already exists overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `report_team_response_attachment` (`id`,`reportId`,`attachmentUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTeamResponseAttachment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReportId());
        // A null URL is bound as SQL NULL; placeholder 3 must stay in step with the third column
        // named in the query.
        if (value.getAttachmentUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentUrl());
        }
      }
    };
    this.__deletionAdapterOfReportTeamResponseAttachment = new EntityDeletionOrUpdateAdapter<ReportTeamResponseAttachment>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; every other field of the passed entity is ignored.
        return "DELETE FROM `report_team_response_attachment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTeamResponseAttachment value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReportTeamResponseAttachment = new EntityDeletionOrUpdateAdapter<ReportTeamResponseAttachment>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, so the surrounding transaction ends without
        // being marked successful and is rolled back.
        return "UPDATE OR ABORT `report_team_response_attachment` SET `id` = ?,`reportId` = ?,`attachmentUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTeamResponseAttachment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReportId());
        if (value.getAttachmentUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachmentUrl());
        }
        // The same id fills both SET id and WHERE id, so the row keeps its key; an id with no
        // matching row changes nothing and raises no error.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final ReportTeamResponseAttachment report) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportTeamResponseAttachment.insert(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportTeamResponseAttachment report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReportTeamResponseAttachment.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReportTeamResponseAttachment report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReportTeamResponseAttachment.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReportTeamResponseAttachment> getReportAttachment(final Integer reportId) {
    final String _sql = "SELECT * FROM report_team_response_attachment WHERE reportId =  ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reportId binds NULL, and reportId = NULL is never true in SQL, so that call returns
    // an empty list rather than rows whose reportId is NULL.
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, reportId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
      final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
      final List<ReportTeamResponseAttachment> _result = new ArrayList<ReportTeamResponseAttachment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportTeamResponseAttachment _item;
        _item = new ReportTeamResponseAttachment();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setReportId(_cursor.getLong(_cursorIndexOfReportId));
        _item.setAttachmentUrl(_cursor.getString(_cursorIndexOfAttachmentUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is handed back, and both happen even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
