/*
 * Stores PermissionCategory objects in report_category and reads them back for one personnel,
 * either all of them or one by category id. The constructor builds a single insertion adapter that
 * insert runs in a transaction. Both queries borrow a pooled statement, map rows column by column
 * into new objects and hand the statement back in a finally block. The seven columns appear in the
 * same order in the INSERT, in bind and in both mappers, so a change to the table touches all
 * four.
 */
package com.calvito.calvito.LocalDB.ReportDB.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over report_category, the report categories cached for the personnel who loaded them.
 * Rows are keyed by localId, which the table assigns. Templates are not stored, so a category
 * read back has an empty template list.
 */
@SuppressWarnings("unchecked")
public final class ReportCategoryDAO_Impl implements ReportCategoryDAO {
  /**
   * Shared by the insert transaction and both queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; holds the INSERT statement and fills it per category through
   * bind.
   */
  private final EntityInsertionAdapter<PermissionCategory> __insertionAdapterOfPermissionCategory;

  /**
   * Only prepares the adapter; nothing is written until insert is called.
   */
  public ReportCategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionCategory = new EntityInsertionAdapter<PermissionCategory>(__db) {
      @Override
      public String createQuery() {
        // A NULL localId lets SQLite assign the next key; OR REPLACE overwrites the row of an
        // existing localId.
        return "INSERT OR REPLACE INTO `report_category` (`localId`,`personnelId`,`id`,`code`,`name`,`description`,`status_team_response`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 7 follow createQuery's column list; Integer fields go in as longs,
      // strings as text, and any null as NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, PermissionCategory value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getPersonnelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPersonnelId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // status_team_response is an Integer, so a category with no value keeps NULL in the table
        // and reads back as null.
        if (value.getStatus_team_response() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus_team_response());
        }
      }
    };
  }

  @Override
  public void insert(final PermissionCategory permissionCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Committed only when this returns; an exception leaves setTransactionSuccessful unreached,
      // and endTransaction rolls back.
      __insertionAdapterOfPermissionCategory.insert(permissionCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The categories one personnel cached, in the order they were stored; an empty list when none.
   */
  @Override
  public List<PermissionCategory> getAllReportCategory(final int personnelId) {
    final String _sql = "SELECT * FROM report_category WHERE personnelId = ?";
    // Borrowed from Room's statement pool with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // personnelId is a primitive int, so there is no null case and a value is always bound.
    _statement.bindLong(_argIndex, personnelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks a column, before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatusTeamResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "status_team_response");
      // Capacity comes from the row count; no rows give an empty list, never null.
      final List<PermissionCategory> _result = new ArrayList<PermissionCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PermissionCategory _item;
        _item = new PermissionCategory();
        final Integer _tmpLocalId;
        // Each Integer column is checked for NULL first because getInt would read it as 0; for
        // example, a category stored without status_team_response comes back with null, not 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // String columns need no check, since getString gives null for NULL.
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpStatusTeamResponse;
        if (_cursor.isNull(_cursorIndexOfStatusTeamResponse)) {
          _tmpStatusTeamResponse = null;
        } else {
          _tmpStatusTeamResponse = _cursor.getInt(_cursorIndexOfStatusTeamResponse);
        }
        _item.setStatus_team_response(_tmpStatusTeamResponse);
        _result.add(_item);
      }
      // The list is new on each call, so callers can change it without touching the table.
      return _result;
    } finally {
      // Always closes the cursor and releases the statement, also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The first stored row of this category for this personnel, or null when there is none.
   */
  @Override
  public PermissionCategory getCategoryById(final int categoryId, final int personnelId) {
    final String _sql = "SELECT * FROM report_category WHERE id = ? AND personnelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is the category id and argument 2 the personnel, matching the order of the ?
    // marks.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, personnelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatusTeamResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "status_team_response");
      final PermissionCategory _result;
      // Only the first row is mapped. Insert adds a new localId each time a category comes with
      // none, so storing category 5 for personnel 9 twice leaves two matching rows.
      // getAllReportCategory(9) lists both, while this method returns whichever row the cursor
      // gives first.
      if(_cursor.moveToFirst()) {
        // Fields are filled the same way as in getAllReportCategory, one column at a time.
        _result = new PermissionCategory();
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _result.setPersonnelId(_tmpPersonnelId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpStatusTeamResponse;
        if (_cursor.isNull(_cursorIndexOfStatusTeamResponse)) {
          _tmpStatusTeamResponse = null;
        } else {
          _tmpStatusTeamResponse = _cursor.getInt(_cursorIndexOfStatusTeamResponse);
        }
        _result.setStatus_team_response(_tmpStatusTeamResponse);
      } else {
        // No row for this pair gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
