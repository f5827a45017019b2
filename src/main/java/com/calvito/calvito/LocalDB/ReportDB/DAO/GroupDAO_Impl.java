/*
 * Stores Group objects in the grup table and reads back those of one project and personnel. The
 * constructor builds one insertion adapter that insert runs inside a transaction. getGroup binds
 * both ids into a pooled query and maps each row into a new Group. The five columns sit in the
 * same order in the INSERT, the binder and the cursor lookups, so a column added to Group must be
 * added in all three.
 */
package com.calvito.calvito.LocalDB.ReportDB.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over grup, the groups cached per project for the personnel who loaded them. Rows are
 * keyed by localId, which the table assigns.
 */
@SuppressWarnings("unchecked")
public final class GroupDAO_Impl implements GroupDAO {
  /**
   * The database shared by insert's transaction and getGroup's query.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  public GroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // A NULL localId lets SQLite assign the next key; OR REPLACE overwrites the row of an
        // existing localId.
        return "INSERT OR REPLACE INTO `grup` (`localId`,`personnelId`,`projectId`,`id`,`name`) VALUES (?,?,?,?,?)";
      }

      // Binds localId, personnelId, projectId, id and name to placeholders 1 to 5; each Integer
      // goes in as a long and each null as NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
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
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getProjectId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The row is committed only if this call returns; on an exception, endTransaction rolls it
    // back.
    try {
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The groups one personnel cached for one project, in the order they were stored. A null
   * argument matches nothing and gives an empty list.
   */
  @Override
  public List<Group> getGroup(final Integer projectId, final Integer personnelId) {
    final String _sql = "SELECT * FROM grup WHERE projectId = ? AND personnelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are 1-based in the order of the ? marks: projectId first, personnelId second.
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, projectId);
    }
    _argIndex = 2;
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized from the row count so the list does not grow while filling; zero rows give an empty,
      // non-null list.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final Integer _tmpLocalId;
        // NULL columns become null fields rather than 0, since getInt reads NULL as 0; for
        // example, a row stored with no id comes back with getId() null.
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
        final Integer _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // getString already yields null for a NULL name, so no check is needed.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on failure, closing the cursor and returning the statement to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
