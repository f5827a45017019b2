/*
 * Stores Project rows in the `project` table of a Room database and reads them back for one
 * personnel id. The constructor builds three statement adapters once. Insert, delete and update
 * each run one of those adapters inside their own transaction. getProject runs a pooled
 * one-argument SELECT and maps each cursor row back into a Project. The insert and update
 * statements bind the same seventeen columns in the same order, so a new Project field must be
 * added to both statements, both bind methods and the read loop together. Delete and update find
 * rows by localId.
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

import com.calvito.calvito.ModelService.Regu.ListRegu.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set once in the constructor, so no per-call state is kept on the
 * instance between calls.
 */
public final class ProjectDAO_Impl implements ProjectDAO {
  /**
   * The database that every adapter and query runs against; it also supplies the transaction calls
   * used by each write method.
   */
  private final RoomDatabase db;

  /**
   * Writes a whole Project with INSERT OR REPLACE, so a row whose key already exists is replaced
   * instead of raising a conflict error.
   */
  private final EntityInsertionAdapter<Project> __insertionAdapterOfProject;

  /**
   * Deletes by localId alone; all other fields of the passed Project are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Project> __deletionAdapterOfProject;

  /**
   * Rewrites all seventeen columns of the row whose localId equals the object's localId.
   */
  private final EntityDeletionOrUpdateAdapter<Project> __updateAdapterOfProject;

  public ProjectDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapters are built once here and reuse their compiled statement across calls, instead of
    // preparing the SQL again on every write.
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n stands for the n-th listed column, matching bind indexes 1 to 17 below. On
        // a key conflict, OR REPLACE removes the old row and writes this one, so any field that is
        // null here overwrites the stored value with NULL.
        return "INSERT OR REPLACE INTO `project` (`localId`,`personnelId`,`id`,`code`,`clientId`,`name`,`cityId`,`address`,`email`,`chiefSalary`,`chiefOvertimeIncentivePerHour`,`danruSalary`,`danruOvertimeIncentivePerHour`,`securitySalary`,`securityOvertimeIncentivePerHour`,`description`,`statusGPSTracking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        // Each boxed field is checked first because unboxing a null Integer for bindLong would
        // throw NullPointerException; a null field is written as SQL NULL instead. The same
        // pattern repeats for every column.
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
        if (value.getClientId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getClientId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCityId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getChiefSalary() == null) {
          stmt.bindNull(10);
        } else {
          // Salary and incentive amounts go through bindLong, so they are stored as whole numbers.
          stmt.bindLong(10, value.getChiefSalary());
        }
        if (value.getChiefOvertimeIncentivePerHour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getChiefOvertimeIncentivePerHour());
        }
        if (value.getDanruSalary() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDanruSalary());
        }
        if (value.getDanruOvertimeIncentivePerHour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDanruOvertimeIncentivePerHour());
        }
        if (value.getSecuritySalary() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSecuritySalary());
        }
        if (value.getSecurityOvertimeIncentivePerHour() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSecurityOvertimeIncentivePerHour());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescription());
        }
        if (value.getStatusGPSTracking() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatusGPSTracking());
        }
      }
    };
    this.__deletionAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // Only localId is bound. A Project with a null localId binds NULL, and `localId = NULL`
        // matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `project` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and throws. That skips
        // setTransactionSuccessful in update, so the transaction rolls back. localId appears in
        // both SET and WHERE with the same value, so the key never changes through this path.
        return "UPDATE OR ABORT `project` SET `localId` = ?,`personnelId` = ?,`id` = ?,`code` = ?,`clientId` = ?,`name` = ?,`cityId` = ?,`address` = ?,`email` = ?,`chiefSalary` = ?,`chiefOvertimeIncentivePerHour` = ?,`danruSalary` = ?,`danruOvertimeIncentivePerHour` = ?,`securitySalary` = ?,`securityOvertimeIncentivePerHour` = ?,`description` = ?,`statusGPSTracking` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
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
        if (value.getClientId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getClientId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCityId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getChiefSalary() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getChiefSalary());
        }
        if (value.getChiefOvertimeIncentivePerHour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getChiefOvertimeIncentivePerHour());
        }
        if (value.getDanruSalary() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDanruSalary());
        }
        if (value.getDanruOvertimeIncentivePerHour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDanruOvertimeIncentivePerHour());
        }
        if (value.getSecuritySalary() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSecuritySalary());
        }
        if (value.getSecurityOvertimeIncentivePerHour() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getSecurityOvertimeIncentivePerHour());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescription());
        }
        if (value.getStatusGPSTracking() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatusGPSTracking());
        }
        // Parameter 18 is the WHERE key. If no stored row has this localId, no row is updated and
        // no error is raised.
        if (value.getLocalId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLocalId());
        }
      }
    };
  }

  @Override
  public void insert(final Project project) {
    // Rejects this blocking call when it is made from inside a suspending (coroutine) transaction.
    db.assertNotSuspendingTransaction();
    // The explicit transaction makes the single write atomic and lets it join an outer transaction
    // if the caller already opened one.
    db.beginTransaction();
    try {
      __insertionAdapterOfProject.insert(project);
      // Reached only if the insert did not throw; otherwise endTransaction below rolls the write
      // back.
      db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction is never left open, even when the write throws.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Project project) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the Project and executes the DELETE. Its affected-row count is discarded, so
      // deleting a row that does not exist does nothing and reports no error.
      __deletionAdapterOfProject.handle(project);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Project project) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // As with delete, the updated-row count is discarded, so a Project whose localId matches no
      // row leaves the table unchanged without error.
      __updateAdapterOfProject.handle(project);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Project> getProject(final Integer personnelId) {
    // No ORDER BY, so rows come back in no guaranteed order. A null personnelId binds NULL, and
    // `personnelId = NULL` is never true in SQL, so that call returns an empty list rather than
    // the rows whose personnelId is null.
    final String _sql = "SELECT * FROM project WHERE personnelId =  ? ";
    // Takes a pooled query object sized for one argument. It must be released in finally so it
    // goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, not copied first; null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of the loop reading the wrong data.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfChiefSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefSalary");
      final int _cursorIndexOfChiefOvertimeIncentivePerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefOvertimeIncentivePerHour");
      final int _cursorIndexOfDanruSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "danruSalary");
      final int _cursorIndexOfDanruOvertimeIncentivePerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "danruOvertimeIncentivePerHour");
      final int _cursorIndexOfSecuritySalary = CursorUtil.getColumnIndexOrThrow(_cursor, "securitySalary");
      final int _cursorIndexOfSecurityOvertimeIncentivePerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "securityOvertimeIncentivePerHour");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatusGPSTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "statusGPSTracking");
      // Sized to the row count. A query with no matches yields an empty list, never null.
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Project _item;
        _item = new Project();
        final Integer _tmpLocalId;
        // getInt returns a primitive and cannot represent NULL, so isNull is checked first to keep
        // NULL as a null Integer. Every Integer column below follows this pattern.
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
        // String columns go straight to their setters without an isNull check.
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        final Integer _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        _item.setCityId(_tmpCityId);
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        final Integer _tmpChiefSalary;
        if (_cursor.isNull(_cursorIndexOfChiefSalary)) {
          _tmpChiefSalary = null;
        } else {
          _tmpChiefSalary = _cursor.getInt(_cursorIndexOfChiefSalary);
        }
        _item.setChiefSalary(_tmpChiefSalary);
        final Integer _tmpChiefOvertimeIncentivePerHour;
        if (_cursor.isNull(_cursorIndexOfChiefOvertimeIncentivePerHour)) {
          _tmpChiefOvertimeIncentivePerHour = null;
        } else {
          _tmpChiefOvertimeIncentivePerHour = _cursor.getInt(_cursorIndexOfChiefOvertimeIncentivePerHour);
        }
        _item.setChiefOvertimeIncentivePerHour(_tmpChiefOvertimeIncentivePerHour);
        final Integer _tmpDanruSalary;
        if (_cursor.isNull(_cursorIndexOfDanruSalary)) {
          _tmpDanruSalary = null;
        } else {
          _tmpDanruSalary = _cursor.getInt(_cursorIndexOfDanruSalary);
        }
        _item.setDanruSalary(_tmpDanruSalary);
        final Integer _tmpDanruOvertimeIncentivePerHour;
        if (_cursor.isNull(_cursorIndexOfDanruOvertimeIncentivePerHour)) {
          _tmpDanruOvertimeIncentivePerHour = null;
        } else {
          _tmpDanruOvertimeIncentivePerHour = _cursor.getInt(_cursorIndexOfDanruOvertimeIncentivePerHour);
        }
        _item.setDanruOvertimeIncentivePerHour(_tmpDanruOvertimeIncentivePerHour);
        final Integer _tmpSecuritySalary;
        if (_cursor.isNull(_cursorIndexOfSecuritySalary)) {
          _tmpSecuritySalary = null;
        } else {
          _tmpSecuritySalary = _cursor.getInt(_cursorIndexOfSecuritySalary);
        }
        _item.setSecuritySalary(_tmpSecuritySalary);
        final Integer _tmpSecurityOvertimeIncentivePerHour;
        if (_cursor.isNull(_cursorIndexOfSecurityOvertimeIncentivePerHour)) {
          _tmpSecurityOvertimeIncentivePerHour = null;
        } else {
          _tmpSecurityOvertimeIncentivePerHour = _cursor.getInt(_cursorIndexOfSecurityOvertimeIncentivePerHour);
        }
        _item.setSecurityOvertimeIncentivePerHour(_tmpSecurityOvertimeIncentivePerHour);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpStatusGPSTracking;
        if (_cursor.isNull(_cursorIndexOfStatusGPSTracking)) {
          _tmpStatusGPSTracking = null;
        } else {
          _tmpStatusGPSTracking = _cursor.getInt(_cursorIndexOfStatusGPSTracking);
        }
        _item.setStatusGPSTracking(_tmpStatusGPSTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps run even if mapping a row
      // throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
