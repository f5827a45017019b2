/*
 * Keeps offline team-response reports in the report_team_response table and reads them back for
 * one personnel id. The constructor prepares insert, delete and update adapters that bind all
 * sixteen columns in one fixed order, and each write runs in its own transaction after checking it
 * is not inside a suspending one. Insert hands back the new row id, which later update and delete
 * calls need because both match rows by id. getAllReport and getNotYetSendedReport share the same
 * row-to-entity copying and differ only in their filter and ordering.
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

import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline;

import java.util.ArrayList;
import java.util.List;

public final class ReportTeamResponseDAO_Impl implements ReportTeamResponseDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportTeamResponseOffline> __insertionAdapterOfReportTeamResponseOffline;

  private final EntityDeletionOrUpdateAdapter<ReportTeamResponseOffline> __deletionAdapterOfReportTeamResponseOffline;

  private final EntityDeletionOrUpdateAdapter<ReportTeamResponseOffline> __updateAdapterOfReportTeamResponseOffline;

  public ReportTeamResponseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportTeamResponseOffline = new EntityInsertionAdapter<ReportTeamResponseOffline>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite assigns a new rowid for an integer primary key; an
        // existing nonzero id replaces that whole row, sendStatus included, with the values bound
        // below.
        return "INSERT OR REPLACE INTO `report_team_response` (`id`,`categoryId`,`personnelId`,`areaPenjagaan`,`keberadaanPetugas`,`namaPetugas`,`penampilan`,`kebersihanRuangan`,`kondisiAtm`,`sikapPetugas`,`aktivitasKantor`,`hasilTemuan`,`latitude`,`longitude`,`sendStatus`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTeamResponseOffline value) {
        // Placeholders 1 to 16 follow the column list in the query; reordering one side without
        // the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getPersonnelId());
        // Each String field that is null is bound as SQL NULL, while the numeric fields are bound
        // with bindLong without any null check.
        if (value.getAreaPenjagaan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAreaPenjagaan());
        }
        stmt.bindLong(5, value.getKeberadaanPetugas());
        if (value.getNamaPetugas() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNamaPetugas());
        }
        stmt.bindLong(7, value.getPenampilan());
        stmt.bindLong(8, value.getKebersihanRuangan());
        stmt.bindLong(9, value.getKondisiAtm());
        stmt.bindLong(10, value.getSikapPetugas());
        if (value.getAktivitasKantor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAktivitasKantor());
        }
        if (value.getHasilTemuan() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHasilTemuan());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        // sendStatus is stored exactly as given; getNotYetSendedReport later selects only rows
        // where it is 0.
        stmt.bindLong(15, value.getSendStatus());
        if (value.getDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfReportTeamResponseOffline = new EntityDeletionOrUpdateAdapter<ReportTeamResponseOffline>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the other fields of the passed entity may hold any
        // values.
        return "DELETE FROM `report_team_response` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTeamResponseOffline value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReportTeamResponseOffline = new EntityDeletionOrUpdateAdapter<ReportTeamResponseOffline>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and the transaction in update then ends
        // unmarked and is rolled back.
        return "UPDATE OR ABORT `report_team_response` SET `id` = ?,`categoryId` = ?,`personnelId` = ?,`areaPenjagaan` = ?,`keberadaanPetugas` = ?,`namaPetugas` = ?,`penampilan` = ?,`kebersihanRuangan` = ?,`kondisiAtm` = ?,`sikapPetugas` = ?,`aktivitasKantor` = ?,`hasilTemuan` = ?,`latitude` = ?,`longitude` = ?,`sendStatus` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportTeamResponseOffline value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getPersonnelId());
        if (value.getAreaPenjagaan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAreaPenjagaan());
        }
        stmt.bindLong(5, value.getKeberadaanPetugas());
        if (value.getNamaPetugas() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNamaPetugas());
        }
        stmt.bindLong(7, value.getPenampilan());
        stmt.bindLong(8, value.getKebersihanRuangan());
        stmt.bindLong(9, value.getKondisiAtm());
        stmt.bindLong(10, value.getSikapPetugas());
        if (value.getAktivitasKantor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAktivitasKantor());
        }
        if (value.getHasilTemuan() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHasilTemuan());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        stmt.bindLong(15, value.getSendStatus());
        if (value.getDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDate());
        }
        // Placeholder 17 is the WHERE id and gets the same value as placeholder 1, so the row
        // keeps its key; an id with no row makes the update change nothing without an error.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  @Override
  public long insert(final ReportTeamResponseOffline report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the inserted row; for an entity inserted with id 0
      // this is the key that later update or delete calls must carry.
      final long _result = __insertionAdapterOfReportTeamResponseOffline.insertAndReturnId(report);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, which commits here because the
      // transaction was already marked successful.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReportTeamResponseOffline report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting an id that is not stored
      // passes silently.
      __deletionAdapterOfReportTeamResponseOffline.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReportTeamResponseOffline report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReportTeamResponseOffline.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReportTeamResponseOffline> getAllReport(final int idPersonnel) {
    // ORDER BY id DESC puts the highest id first; for example, stored ids 3, 7 and 5 for personnel
    // 12 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM report_team_response WHERE personnelId = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // idPersonnel is a primitive int, so unlike the attachment query there is no NULL branch and a
    // value always filters.
    _statement.bindLong(_argIndex, idPersonnel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once before the loop; a renamed or missing column
      // throws here rather than filling the wrong setter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfAreaPenjagaan = CursorUtil.getColumnIndexOrThrow(_cursor, "areaPenjagaan");
      final int _cursorIndexOfKeberadaanPetugas = CursorUtil.getColumnIndexOrThrow(_cursor, "keberadaanPetugas");
      final int _cursorIndexOfNamaPetugas = CursorUtil.getColumnIndexOrThrow(_cursor, "namaPetugas");
      final int _cursorIndexOfPenampilan = CursorUtil.getColumnIndexOrThrow(_cursor, "penampilan");
      final int _cursorIndexOfKebersihanRuangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kebersihanRuangan");
      final int _cursorIndexOfKondisiAtm = CursorUtil.getColumnIndexOrThrow(_cursor, "kondisiAtm");
      final int _cursorIndexOfSikapPetugas = CursorUtil.getColumnIndexOrThrow(_cursor, "sikapPetugas");
      final int _cursorIndexOfAktivitasKantor = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivitasKantor");
      final int _cursorIndexOfHasilTemuan = CursorUtil.getColumnIndexOrThrow(_cursor, "hasilTemuan");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized to the row count and is returned empty, never null, when no report
      // matches.
      final List<ReportTeamResponseOffline> _result = new ArrayList<ReportTeamResponseOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportTeamResponseOffline _item;
        _item = new ReportTeamResponseOffline();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPersonnelId(_cursor.getInt(_cursorIndexOfPersonnelId));
        // getString returns null for a NULL column, so string fields bound as NULL on insert come
        // back as null.
        _item.setAreaPenjagaan(_cursor.getString(_cursorIndexOfAreaPenjagaan));
        _item.setKeberadaanPetugas(_cursor.getInt(_cursorIndexOfKeberadaanPetugas));
        _item.setNamaPetugas(_cursor.getString(_cursorIndexOfNamaPetugas));
        _item.setPenampilan(_cursor.getInt(_cursorIndexOfPenampilan));
        _item.setKebersihanRuangan(_cursor.getInt(_cursorIndexOfKebersihanRuangan));
        _item.setKondisiAtm(_cursor.getInt(_cursorIndexOfKondisiAtm));
        _item.setSikapPetugas(_cursor.getInt(_cursorIndexOfSikapPetugas));
        _item.setAktivitasKantor(_cursor.getString(_cursorIndexOfAktivitasKantor));
        _item.setHasilTemuan(_cursor.getString(_cursorIndexOfHasilTemuan));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run even if copying a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReportTeamResponseOffline> getNotYetSendedReport(final int idPersonnel) {
    // Only rows of this personnel whose sendStatus is exactly 0 are returned; any other status
    // value is excluded, and with no ORDER BY the row order is not fixed by SQL.
    final String _sql = "SELECT * FROM report_team_response WHERE sendStatus = 0 AND personnelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPersonnel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This mapping mirrors getAllReport and both adapters, so a column change has to be applied
      // in all four places.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfAreaPenjagaan = CursorUtil.getColumnIndexOrThrow(_cursor, "areaPenjagaan");
      final int _cursorIndexOfKeberadaanPetugas = CursorUtil.getColumnIndexOrThrow(_cursor, "keberadaanPetugas");
      final int _cursorIndexOfNamaPetugas = CursorUtil.getColumnIndexOrThrow(_cursor, "namaPetugas");
      final int _cursorIndexOfPenampilan = CursorUtil.getColumnIndexOrThrow(_cursor, "penampilan");
      final int _cursorIndexOfKebersihanRuangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kebersihanRuangan");
      final int _cursorIndexOfKondisiAtm = CursorUtil.getColumnIndexOrThrow(_cursor, "kondisiAtm");
      final int _cursorIndexOfSikapPetugas = CursorUtil.getColumnIndexOrThrow(_cursor, "sikapPetugas");
      final int _cursorIndexOfAktivitasKantor = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivitasKantor");
      final int _cursorIndexOfHasilTemuan = CursorUtil.getColumnIndexOrThrow(_cursor, "hasilTemuan");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<ReportTeamResponseOffline> _result = new ArrayList<ReportTeamResponseOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportTeamResponseOffline _item;
        _item = new ReportTeamResponseOffline();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setPersonnelId(_cursor.getInt(_cursorIndexOfPersonnelId));
        _item.setAreaPenjagaan(_cursor.getString(_cursorIndexOfAreaPenjagaan));
        _item.setKeberadaanPetugas(_cursor.getInt(_cursorIndexOfKeberadaanPetugas));
        _item.setNamaPetugas(_cursor.getString(_cursorIndexOfNamaPetugas));
        _item.setPenampilan(_cursor.getInt(_cursorIndexOfPenampilan));
        _item.setKebersihanRuangan(_cursor.getInt(_cursorIndexOfKebersihanRuangan));
        _item.setKondisiAtm(_cursor.getInt(_cursorIndexOfKondisiAtm));
        _item.setSikapPetugas(_cursor.getInt(_cursorIndexOfSikapPetugas));
        _item.setAktivitasKantor(_cursor.getString(_cursorIndexOfAktivitasKantor));
        _item.setHasilTemuan(_cursor.getString(_cursorIndexOfHasilTemuan));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, even when an exception escapes
      // the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
