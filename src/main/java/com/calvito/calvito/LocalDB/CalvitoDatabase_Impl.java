/*
 * Implements CalvitoDatabase on Room's open-helper machinery. createOpenHelper wraps a
 * RoomOpenHelper delegate that builds thirteen tables and room_master_table in a new file and
 * drops them on a destructive migration. After a migration, the delegate compares each table with
 * the columns the entities expect before any query runs. onOpen records the connection and starts
 * the invalidation tracker, whose table list comes from createInvalidationTracker and must name
 * the same tables. clearAllTables empties those tables, and each DAO getter builds its DAO_Impl
 * against this instance on first use and keeps it in a volatile field.
 */
package com.calvito.calvito.LocalDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeAttachmentDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeAttachmentDAO_Impl;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDAO_Impl;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDutyListDAO_Impl;
import com.calvito.calvito.LocalDB.PatroliDB.DutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.DutyListDAO_Impl;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolPersonnelDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolPersonnelDAO_Impl;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolZoneDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolZoneDAO_Impl;
import com.calvito.calvito.LocalDB.ReportDB.DAO.GroupDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.GroupDAO_Impl;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ProjectDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ProjectDAO_Impl;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportAttachmentDAO_Impl;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportCategoryDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportCategoryDAO_Impl;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportOfflineDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportOfflineDAO_Impl;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseAttachmentDAO_Impl;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseDAO_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of CalvitoDatabase, found by Room.databaseBuilder through its name. It
 * creates the version 9 schema in a new file, checks the schema after every migration and on
 * first open, and hands out one DAO_Impl of each kind per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalvitoDatabase_Impl extends CalvitoDatabase {
  // Holds the CheckedTimeDAO once getCheckTimeDAO has built it, and is null until then. Volatile,
  // so a thread that reads it outside the lock sees a fully constructed object rather than a
  // partly initialised one.
  private volatile CheckedTimeDAO _checkedTimeDAO;

  // Each field below follows the same rule: null until its getter's first call, then fixed for the
  // life of this database object, since only that getter assigns it.
  private volatile CheckedTimeAttachmentDAO _checkedTimeAttachmentDAO;

  private volatile CheckedTimeDutyListDAO _checkedTimeDutyListDAO;

  private volatile DutyListDAO _dutyListDAO;

  private volatile PatrolPersonnelDAO _patrolPersonnelDAO;

  private volatile PatrolZoneDAO _patrolZoneDAO;

  // The report DAOs start here; like the patrol ones above, none exists until something asks for
  // it.
  private volatile ReportOfflineDAO _reportOfflineDAO;

  private volatile ReportAttachmentDAO _reportAttachmentDAO;

  private volatile ReportCategoryDAO _reportCategoryDAO;

  private volatile ProjectDAO _projectDAO;

  private volatile GroupDAO _groupDAO;

  private volatile ReportTeamResponseDAO _reportTeamResponseDAO;

  private volatile ReportTeamResponseAttachmentDAO _reportTeamResponseAttachmentDAO;

  // Room calls this while it sets up the database, before any DAO runs a query. The returned
  // helper opens the file only when a connection is first requested, and the delegate callbacks
  // below run at that point.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 9 must equal the @Database version. The hash passed after the
    // delegate must equal the one createAllTables writes into room_master_table, because the
    // helper compares the stored hash with it when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs only for a new file, inside the open helper's creation transaction, so either every
      // table exists afterwards or none does. IF NOT EXISTS leaves a table that is already present
      // untouched, with whatever columns it already has.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // local_id is the row key and is assigned on insert. id, patrolPersonnelId and zoneId are
        // plain nullable integers with no uniqueness or foreign key, so several rows may carry the
        // same id, or none at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `patrol_check_time` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `patrolPersonnelId` INTEGER, `personnelId` INTEGER, `zoneCheckedAt` TEXT, `subject` TEXT, `message` TEXT, `latitude` TEXT, `longitude` TEXT, `sync` TEXT, `statusSync` INTEGER, `barcode` TEXT, `zoneId` INTEGER)");
        // id is the key and is not AUTOINCREMENT, so stored ids come from the inserted rows. A
        // second row with an id already present violates the key unless the insert's conflict rule
        // replaces the old row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `patrol_zone_dutylist` (`id` INTEGER NOT NULL, `dutyName` TEXT, `description` TEXT, `zone_id` INTEGER, PRIMARY KEY(`id`))");
        // Keyed the same way as patrol_zone_dutylist. createdByUserId is INTEGER while
        // updatedByUserId and deletedByUserId are TEXT, and onValidateSchema expects exactly these
        // affinities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `patrol_personnel` (`id` INTEGER NOT NULL, `effectiveDate` TEXT, `personnelId` INTEGER, `zoneId` INTEGER, `description` TEXT, `status` INTEGER, `createdByUserId` INTEGER, `createdAt` TEXT, `updatedByUserId` TEXT, `updatedAt` TEXT, `deletedByUserId` TEXT, `deletedAt` TEXT, PRIMARY KEY(`id`))");
        // The schema lets id be NULL. Because a single INTEGER primary key is SQLite's rowid
        // alias, an insert with a NULL id gets a new number from SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `patrol_zone` (`id` INTEGER, `name` TEXT, `description` TEXT, `latitude` TEXT, `longitude` TEXT, PRIMARY KEY(`id`))");
        // id is an AUTOINCREMENT key, so SQLite never hands out the id of a deleted row again.
        // checkedTimeId refers to its parent only by value, so the schema removes no attachment
        // when that parent row goes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkedtime_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `checkedTimeId` INTEGER NOT NULL, `attachmentUrl` TEXT, `isBase64` INTEGER NOT NULL)");
        // checkTimeLocalId is required but, like checkedTimeId above, points at its parent only by
        // value. localId is the row key, and id is an ordinary nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkedtime_dutylist` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `dutyName` TEXT, `description` TEXT, `checkTimeLocalId` INTEGER NOT NULL)");
        // categoryId, personnelId, sendStatus and isBase64 are NOT NULL with no default, so an
        // insert that leaves one of them out fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `personnelId` INTEGER NOT NULL, `subject` TEXT, `message` TEXT, `date` TEXT, `latitude` TEXT, `longitude` TEXT, `sendStatus` INTEGER NOT NULL, `sendTime` TEXT, `isBase64` INTEGER NOT NULL, `danru_only` TEXT)");
        // reportId holds a report id by value only; nothing here stops it naming a row that does
        // not exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reportId` INTEGER NOT NULL, `attachmentUrl` TEXT)");
        // Rows are keyed by localId, not by id, so the same category id can be stored more than
        // once, under one personnelId or under several.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_category` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `personnelId` INTEGER, `id` INTEGER, `code` TEXT, `name` TEXT, `description` TEXT, `status_team_response` INTEGER)");
        // Keyed by localId like report_category; every column of this table is nullable, the key
        // included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `personnelId` INTEGER, `id` INTEGER, `code` TEXT, `clientId` INTEGER, `name` TEXT, `cityId` INTEGER, `address` TEXT, `email` TEXT, `chiefSalary` INTEGER, `chiefOvertimeIncentivePerHour` INTEGER, `danruSalary` INTEGER, `danruOvertimeIncentivePerHour` INTEGER, `securitySalary` INTEGER, `securityOvertimeIncentivePerHour` INTEGER, `description` TEXT, `statusGPSTracking` INTEGER)");
        // grup stores projectId beside personnelId, again with no uniqueness on id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grup` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `personnelId` INTEGER, `projectId` INTEGER, `id` INTEGER, `name` TEXT)");
        // Besides id, eight columns are NOT NULL: categoryId, personnelId, keberadaanPetugas,
        // penampilan, kebersihanRuangan, kondisiAtm, sikapPetugas and sendStatus.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_team_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `personnelId` INTEGER NOT NULL, `areaPenjagaan` TEXT, `keberadaanPetugas` INTEGER NOT NULL, `namaPetugas` TEXT, `penampilan` INTEGER NOT NULL, `kebersihanRuangan` INTEGER NOT NULL, `kondisiAtm` INTEGER NOT NULL, `sikapPetugas` INTEGER NOT NULL, `aktivitasKantor` TEXT, `hasilTemuan` TEXT, `latitude` TEXT, `longitude` TEXT, `sendStatus` INTEGER NOT NULL, `date` TEXT)");
        // Has the same three columns as report_attachment but is a separate table, with its own
        // AUTOINCREMENT sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_team_response_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reportId` INTEGER NOT NULL, `attachmentUrl` TEXT)");
        // room_master_table keeps a single row, and Room reads its identity_hash back on every
        // later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash names this schema. Opening a file that carries another hash at the same
        // version fails, instead of reading tables of another shape.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0fdcd66959ed89a2280cf1e5cc4c6da')");
      }

      // Runs when Room rebuilds the file instead of migrating it. Every entity table is dropped,
      // callbacks receive onDestructiveMigration, and createAllTables then builds the version 9
      // schema again, so all stored rows are lost. room_master_table is not dropped here;
      // createAllTables rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `patrol_check_time`");
        _db.execSQL("DROP TABLE IF EXISTS `patrol_zone_dutylist`");
        _db.execSQL("DROP TABLE IF EXISTS `patrol_personnel`");
        _db.execSQL("DROP TABLE IF EXISTS `patrol_zone`");
        _db.execSQL("DROP TABLE IF EXISTS `checkedtime_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `checkedtime_dutylist`");
        _db.execSQL("DROP TABLE IF EXISTS `report`");
        _db.execSQL("DROP TABLE IF EXISTS `report_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `report_category`");
        _db.execSQL("DROP TABLE IF EXISTS `project`");
        _db.execSQL("DROP TABLE IF EXISTS `grup`");
        _db.execSQL("DROP TABLE IF EXISTS `report_team_response`");
        _db.execSQL("DROP TABLE IF EXISTS `report_team_response_attachment`");
        // mCallbacks is null when the builder was given no callbacks, hence the check before each
        // loop here and below.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables, and only for a new file, so callbacks can insert starting rows
      // into tables that now exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open: after creation, after a migration, or on a plain reopen.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first, so that anything the callbacks reach through this RoomDatabase already finds
        // the open connection.
        mDatabase = _db;
        // Prepares change tracking on this connection before the callbacks receive it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's content-sync triggers for FTS tables before a migration. No table created
      // here is a virtual FTS table, which is why onPostMigrate has nothing to restore.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares every table with what the entities expect: column names, affinities, NOT NULL
       * and primary key positions. The first table that differs makes the result invalid, which
       * Room reports as a migration that did not produce the expected schema.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives the name, declared type, NOT NULL flag, position in the
        // primary key (0 when outside it), default value and origin. The map's capacity is the
        // column count, 13 here. Example: local_id is INTEGER, NOT NULL and first in the key,
        // exactly as its CREATE TABLE line declares.
        final HashMap<String, TableInfo.Column> _columnsPatrolCheckTime = new HashMap<String, TableInfo.Column>(13);
        _columnsPatrolCheckTime.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("patrolPersonnelId", new TableInfo.Column("patrolPersonnelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("personnelId", new TableInfo.Column("personnelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("zoneCheckedAt", new TableInfo.Column("zoneCheckedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("sync", new TableInfo.Column("sync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("statusSync", new TableInfo.Column("statusSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolCheckTime.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys or indices, so every comparison expects both sets empty.
        // An index added to an entity must be added both here and to its CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatrolCheckTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatrolCheckTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatrolCheckTime = new TableInfo("patrol_check_time", _columnsPatrolCheckTime, _foreignKeysPatrolCheckTime, _indicesPatrolCheckTime);
        // TableInfo.read asks SQLite for the file's actual columns, keys and indices. A table
        // missing from the file reads back with no columns, so it never equals the expected one.
        final TableInfo _existingPatrolCheckTime = TableInfo.read(_db, "patrol_check_time");
        // On the first mismatch the method returns at once. Later tables go unchecked, and the
        // message names only this entity, with the expected and found descriptions printed for
        // comparison.
        if (!_infoPatrolCheckTime.equals(_existingPatrolCheckTime)) {
          return new RoomOpenHelper.ValidationResult(false, "patrol_check_time(com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime).\n"
                  + " Expected:\n" + _infoPatrolCheckTime + "\n"
                  + " Found:\n" + _existingPatrolCheckTime);
        }

        final HashMap<String, TableInfo.Column> _columnsPatrolZoneDutylist = new HashMap<String, TableInfo.Column>(4);
        // The key here is id itself: NOT NULL and first in the key, whereas patrol_check_time keys
        // on local_id.
        _columnsPatrolZoneDutylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolZoneDutylist.put("dutyName", new TableInfo.Column("dutyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolZoneDutylist.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // zone_id is snake case while patrol_check_time uses zoneId. The map is compared by key,
        // so each name must match its CREATE statement letter for letter.
        _columnsPatrolZoneDutylist.put("zone_id", new TableInfo.Column("zone_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatrolZoneDutylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatrolZoneDutylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatrolZoneDutylist = new TableInfo("patrol_zone_dutylist", _columnsPatrolZoneDutylist, _foreignKeysPatrolZoneDutylist, _indicesPatrolZoneDutylist);
        final TableInfo _existingPatrolZoneDutylist = TableInfo.read(_db, "patrol_zone_dutylist");
        if (!_infoPatrolZoneDutylist.equals(_existingPatrolZoneDutylist)) {
          return new RoomOpenHelper.ValidationResult(false, "patrol_zone_dutylist(com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList).\n"
                  + " Expected:\n" + _infoPatrolZoneDutylist + "\n"
                  + " Found:\n" + _existingPatrolZoneDutylist);
        }

        final HashMap<String, TableInfo.Column> _columnsPatrolPersonnel = new HashMap<String, TableInfo.Column>(12);
        _columnsPatrolPersonnel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("effectiveDate", new TableInfo.Column("effectiveDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("personnelId", new TableInfo.Column("personnelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("createdByUserId", new TableInfo.Column("createdByUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT matches the CREATE statement. If the entity field's type changes, its affinity
        // changes, and the equality check fails until a migration rewrites the column.
        _columnsPatrolPersonnel.put("updatedByUserId", new TableInfo.Column("updatedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("deletedByUserId", new TableInfo.Column("deletedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolPersonnel.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatrolPersonnel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatrolPersonnel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatrolPersonnel = new TableInfo("patrol_personnel", _columnsPatrolPersonnel, _foreignKeysPatrolPersonnel, _indicesPatrolPersonnel);
        final TableInfo _existingPatrolPersonnel = TableInfo.read(_db, "patrol_personnel");
        if (!_infoPatrolPersonnel.equals(_existingPatrolPersonnel)) {
          return new RoomOpenHelper.ValidationResult(false, "patrol_personnel(com.calvito.calvito.LocalDB.ModelDB.PatrolPersonnel).\n"
                  + " Expected:\n" + _infoPatrolPersonnel + "\n"
                  + " Found:\n" + _existingPatrolPersonnel);
        }

        final HashMap<String, TableInfo.Column> _columnsPatrolZone = new HashMap<String, TableInfo.Column>(5);
        // Expected to be nullable although it is the key, matching the CREATE statement, which
        // gives this id no NOT NULL.
        _columnsPatrolZone.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolZone.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolZone.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolZone.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolZone.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatrolZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatrolZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatrolZone = new TableInfo("patrol_zone", _columnsPatrolZone, _foreignKeysPatrolZone, _indicesPatrolZone);
        final TableInfo _existingPatrolZone = TableInfo.read(_db, "patrol_zone");
        if (!_infoPatrolZone.equals(_existingPatrolZone)) {
          return new RoomOpenHelper.ValidationResult(false, "patrol_zone(com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone).\n"
                  + " Expected:\n" + _infoPatrolZone + "\n"
                  + " Found:\n" + _existingPatrolZone);
        }

        final HashMap<String, TableInfo.Column> _columnsCheckedtimeAttachment = new HashMap<String, TableInfo.Column>(4);
        // The key id is nullable, while checkedTimeId and isBase64 must hold values.
        _columnsCheckedtimeAttachment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckedtimeAttachment.put("checkedTimeId", new TableInfo.Column("checkedTimeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckedtimeAttachment.put("attachmentUrl", new TableInfo.Column("attachmentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckedtimeAttachment.put("isBase64", new TableInfo.Column("isBase64", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckedtimeAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckedtimeAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckedtimeAttachment = new TableInfo("checkedtime_attachment", _columnsCheckedtimeAttachment, _foreignKeysCheckedtimeAttachment, _indicesCheckedtimeAttachment);
        final TableInfo _existingCheckedtimeAttachment = TableInfo.read(_db, "checkedtime_attachment");
        if (!_infoCheckedtimeAttachment.equals(_existingCheckedtimeAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "checkedtime_attachment(com.calvito.calvito.LocalDB.ModelDB.CheckedTimeAttachment).\n"
                  + " Expected:\n" + _infoCheckedtimeAttachment + "\n"
                  + " Found:\n" + _existingCheckedtimeAttachment);
        }

        final HashMap<String, TableInfo.Column> _columnsCheckedtimeDutylist = new HashMap<String, TableInfo.Column>(5);
        // localId is nullable and first in the key; checkTimeLocalId is the only NOT NULL column
        // of this table.
        _columnsCheckedtimeDutylist.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckedtimeDutylist.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckedtimeDutylist.put("dutyName", new TableInfo.Column("dutyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckedtimeDutylist.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckedtimeDutylist.put("checkTimeLocalId", new TableInfo.Column("checkTimeLocalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckedtimeDutylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckedtimeDutylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckedtimeDutylist = new TableInfo("checkedtime_dutylist", _columnsCheckedtimeDutylist, _foreignKeysCheckedtimeDutylist, _indicesCheckedtimeDutylist);
        final TableInfo _existingCheckedtimeDutylist = TableInfo.read(_db, "checkedtime_dutylist");
        if (!_infoCheckedtimeDutylist.equals(_existingCheckedtimeDutylist)) {
          return new RoomOpenHelper.ValidationResult(false, "checkedtime_dutylist(com.calvito.calvito.LocalDB.ModelDB.CheckedTimeDutyList).\n"
                  + " Expected:\n" + _infoCheckedtimeDutylist + "\n"
                  + " Found:\n" + _existingCheckedtimeDutylist);
        }

        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(12);
        // Unlike checkedtime_attachment, this key is NOT NULL. Both keys are AUTOINCREMENT, but
        // the check compares only type, nullability and key position, so the AUTOINCREMENT keyword
        // itself is not verified.
        _columnsReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("personnelId", new TableInfo.Column("personnelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("sendTime", new TableInfo.Column("sendTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("isBase64", new TableInfo.Column("isBase64", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("danru_only", new TableInfo.Column("danru_only", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReport = new TableInfo("report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(_db, "report");
        if (!_infoReport.equals(_existingReport)) {
          // Each failure message names the entity class mapped to the table, followed by both
          // table descriptions.
          return new RoomOpenHelper.ValidationResult(false, "report(com.calvito.calvito.LocalDB.ReportDB.ReportOffline).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }

        final HashMap<String, TableInfo.Column> _columnsReportAttachment = new HashMap<String, TableInfo.Column>(3);
        _columnsReportAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAttachment.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportAttachment.put("attachmentUrl", new TableInfo.Column("attachmentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportAttachment = new TableInfo("report_attachment", _columnsReportAttachment, _foreignKeysReportAttachment, _indicesReportAttachment);
        final TableInfo _existingReportAttachment = TableInfo.read(_db, "report_attachment");
        if (!_infoReportAttachment.equals(_existingReportAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "report_attachment(com.calvito.calvito.LocalDB.ReportDB.ReportAttachment).\n"
                  + " Expected:\n" + _infoReportAttachment + "\n"
                  + " Found:\n" + _existingReportAttachment);
        }

        final HashMap<String, TableInfo.Column> _columnsReportCategory = new HashMap<String, TableInfo.Column>(7);
        // localId is the key of report_category, project and grup alike, and it is nullable in all
        // three.
        _columnsReportCategory.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCategory.put("personnelId", new TableInfo.Column("personnelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCategory.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCategory.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCategory.put("status_team_response", new TableInfo.Column("status_team_response", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportCategory = new TableInfo("report_category", _columnsReportCategory, _foreignKeysReportCategory, _indicesReportCategory);
        final TableInfo _existingReportCategory = TableInfo.read(_db, "report_category");
        if (!_infoReportCategory.equals(_existingReportCategory)) {
          // The message names PermissionCategory, the entity mapped to report_category.
          return new RoomOpenHelper.ValidationResult(false, "report_category(com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory).\n"
                  + " Expected:\n" + _infoReportCategory + "\n"
                  + " Found:\n" + _existingReportCategory);
        }

        // Seventeen columns, every one nullable, each INTEGER or TEXT exactly as the CREATE
        // statement gives it.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(17);
        _columnsProject.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("personnelId", new TableInfo.Column("personnelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("clientId", new TableInfo.Column("clientId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("chiefSalary", new TableInfo.Column("chiefSalary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("chiefOvertimeIncentivePerHour", new TableInfo.Column("chiefOvertimeIncentivePerHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("danruSalary", new TableInfo.Column("danruSalary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("danruOvertimeIncentivePerHour", new TableInfo.Column("danruOvertimeIncentivePerHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("securitySalary", new TableInfo.Column("securitySalary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("securityOvertimeIncentivePerHour", new TableInfo.Column("securityOvertimeIncentivePerHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("statusGPSTracking", new TableInfo.Column("statusGPSTracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(_db, "project");
        if (!_infoProject.equals(_existingProject)) {
          return new RoomOpenHelper.ValidationResult(false, "project(com.calvito.calvito.ModelService.Regu.ListRegu.Project).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }

        // Five columns, all nullable, with localId first in the key.
        final HashMap<String, TableInfo.Column> _columnsGrup = new HashMap<String, TableInfo.Column>(5);
        _columnsGrup.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrup.put("personnelId", new TableInfo.Column("personnelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrup.put("projectId", new TableInfo.Column("projectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrup.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrup = new TableInfo("grup", _columnsGrup, _foreignKeysGrup, _indicesGrup);
        final TableInfo _existingGrup = TableInfo.read(_db, "grup");
        if (!_infoGrup.equals(_existingGrup)) {
          return new RoomOpenHelper.ValidationResult(false, "grup(com.calvito.calvito.ModelService.Attendence.AttendenceService.Group).\n"
                  + " Expected:\n" + _infoGrup + "\n"
                  + " Found:\n" + _existingGrup);
        }

        // Sixteen columns, nine of them NOT NULL including the key. A column whose NOT NULL flag
        // differs from the file makes the whole check fail.
        final HashMap<String, TableInfo.Column> _columnsReportTeamResponse = new HashMap<String, TableInfo.Column>(16);
        _columnsReportTeamResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("personnelId", new TableInfo.Column("personnelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("areaPenjagaan", new TableInfo.Column("areaPenjagaan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("keberadaanPetugas", new TableInfo.Column("keberadaanPetugas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("namaPetugas", new TableInfo.Column("namaPetugas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("penampilan", new TableInfo.Column("penampilan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("kebersihanRuangan", new TableInfo.Column("kebersihanRuangan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("kondisiAtm", new TableInfo.Column("kondisiAtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("sikapPetugas", new TableInfo.Column("sikapPetugas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("aktivitasKantor", new TableInfo.Column("aktivitasKantor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("hasilTemuan", new TableInfo.Column("hasilTemuan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponse.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportTeamResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportTeamResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportTeamResponse = new TableInfo("report_team_response", _columnsReportTeamResponse, _foreignKeysReportTeamResponse, _indicesReportTeamResponse);
        final TableInfo _existingReportTeamResponse = TableInfo.read(_db, "report_team_response");
        if (!_infoReportTeamResponse.equals(_existingReportTeamResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "report_team_response(com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline).\n"
                  + " Expected:\n" + _infoReportTeamResponse + "\n"
                  + " Found:\n" + _existingReportTeamResponse);
        }

        // Checked last, in the same order the tables are created.
        final HashMap<String, TableInfo.Column> _columnsReportTeamResponseAttachment = new HashMap<String, TableInfo.Column>(3);
        _columnsReportTeamResponseAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponseAttachment.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTeamResponseAttachment.put("attachmentUrl", new TableInfo.Column("attachmentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportTeamResponseAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportTeamResponseAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportTeamResponseAttachment = new TableInfo("report_team_response_attachment", _columnsReportTeamResponseAttachment, _foreignKeysReportTeamResponseAttachment, _indicesReportTeamResponseAttachment);
        final TableInfo _existingReportTeamResponseAttachment = TableInfo.read(_db, "report_team_response_attachment");
        if (!_infoReportTeamResponseAttachment.equals(_existingReportTeamResponseAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "report_team_response_attachment(com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseAttachment).\n"
                  + " Expected:\n" + _infoReportTeamResponseAttachment + "\n"
                  + " Found:\n" + _existingReportTeamResponseAttachment);
        }
        // Reached only when all thirteen tables matched; Room then lets the database be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f0fdcd66959ed89a2280cf1e5cc4c6da");
    // The builder's name becomes the file name. A null name gives an in-memory database, which
    // starts empty each time it is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder. The helper it returns calls _openCallback when the
    // file is created, upgraded or opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes observers can follow. No FTS shadow tables or views exist, so
  // both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registering an observer for a table missing from this list fails, so a new table must be
    // named here as well as in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "patrol_check_time", "patrol_zone_dutylist", "patrol_personnel", "patrol_zone", "checkedtime_attachment", "checkedtime_dutylist", "report", "report_attachment", "report_category", "project", "grup", "report_team_response", "report_team_response_attachment");
  }

  /**
   * Empties every table in one transaction, then checkpoints and compacts the file. It must not
   * run on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which runs creation or
    // migration before the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all thirteen deletes. If any delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `patrol_check_time`");
      _db.execSQL("DELETE FROM `patrol_zone_dutylist`");
      _db.execSQL("DELETE FROM `patrol_personnel`");
      _db.execSQL("DELETE FROM `patrol_zone`");
      _db.execSQL("DELETE FROM `checkedtime_attachment`");
      _db.execSQL("DELETE FROM `checkedtime_dutylist`");
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `report_attachment`");
      _db.execSQL("DELETE FROM `report_category`");
      _db.execSQL("DELETE FROM `project`");
      _db.execSQL("DELETE FROM `grup`");
      _db.execSQL("DELETE FROM `report_team_response`");
      _db.execSQL("DELETE FROM `report_team_response_attachment`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the transaction is always closed before the file work
      // below.
      super.endTransaction();
      // A FULL checkpoint moves the changes out of the write-ahead log into the main file. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, that transaction is still open here, so VACUUM is skipped and the file keeps
      // its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No DAO uses a type converter.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them needs a type converter. Room checks
    // this map against the converters the builder was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CheckedTimeDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CheckedTimeAttachmentDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CheckedTimeDutyListDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DutyListDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PatrolPersonnelDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PatrolZoneDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReportOfflineDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReportAttachmentDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReportCategoryDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProjectDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GroupDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReportTeamResponseDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReportTeamResponseAttachmentDAO.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * The database declares no auto-migrations: every upgrade is one of MigrationDB's.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set on each call, so the builder has no specs to supply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so Room finds upgrade paths only among the migrations added to the
    // builder. A version step with no such migration fails to open, or, with destructive fallback,
    // goes through dropAllTables.
    return new ArrayList<Migration>();
  }

  // Uses double-checked locking. The unlocked read returns the cached DAO on every call after the
  // first without taking the monitor; only the earliest callers enter synchronized(this).
  @Override
  public CheckedTimeDAO getCheckTimeDAO() {
    if (_checkedTimeDAO != null) {
      return _checkedTimeDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above. Without this
        // second check, the later thread would build a second CheckedTimeDAO_Impl and overwrite
        // the first.
        if(_checkedTimeDAO == null) {
          _checkedTimeDAO = new CheckedTimeDAO_Impl(this);
        }
        // Returned from inside the lock, so every caller receives the one instance that was
        // stored.
        return _checkedTimeDAO;
      }
    }
  }

  // Works the same way as getCheckTimeDAO. Every getter here locks the same monitor, this, so
  // first calls to different getters briefly wait for one another.
  @Override
  public CheckedTimeAttachmentDAO getCheckedTimeAttachmentDAO() {
    if (_checkedTimeAttachmentDAO != null) {
      return _checkedTimeAttachmentDAO;
    } else {
      synchronized(this) {
        if(_checkedTimeAttachmentDAO == null) {
          _checkedTimeAttachmentDAO = new CheckedTimeAttachmentDAO_Impl(this);
        }
        return _checkedTimeAttachmentDAO;
      }
    }
  }

  // CheckedTimeDutyListDAO_Impl is built at most once per database object, on whichever thread
  // calls first.
  @Override
  public CheckedTimeDutyListDAO getCheckedTimeDutyListDAO() {
    if (_checkedTimeDutyListDAO != null) {
      return _checkedTimeDutyListDAO;
    } else {
      synchronized(this) {
        if(_checkedTimeDutyListDAO == null) {
          _checkedTimeDutyListDAO = new CheckedTimeDutyListDAO_Impl(this);
        }
        return _checkedTimeDutyListDAO;
      }
    }
  }

  // A database that never asks for this DAO never constructs DutyListDAO_Impl.
  @Override
  public DutyListDAO getDutyListDAO() {
    if (_dutyListDAO != null) {
      return _dutyListDAO;
    } else {
      synchronized(this) {
        if(_dutyListDAO == null) {
          _dutyListDAO = new DutyListDAO_Impl(this);
        }
        return _dutyListDAO;
      }
    }
  }

  // Once the field is set, the volatile read at the top is the only cost of each later call.
  @Override
  public PatrolPersonnelDAO getPatrolPersonnelDAO() {
    if (_patrolPersonnelDAO != null) {
      return _patrolPersonnelDAO;
    } else {
      synchronized(this) {
        if(_patrolPersonnelDAO == null) {
          _patrolPersonnelDAO = new PatrolPersonnelDAO_Impl(this);
        }
        return _patrolPersonnelDAO;
      }
    }
  }

  // Same pattern; the second null check inside the lock keeps two PatrolZoneDAO_Impl objects from
  // being created.
  @Override
  public PatrolZoneDAO getPatrolZoneDAO() {
    if (_patrolZoneDAO != null) {
      return _patrolZoneDAO;
    } else {
      synchronized(this) {
        if(_patrolZoneDAO == null) {
          _patrolZoneDAO = new PatrolZoneDAO_Impl(this);
        }
        return _patrolZoneDAO;
      }
    }
  }

  // ReportOfflineDAO_Impl, once created, lasts as long as this CalvitoDatabase_Impl; another
  // database instance creates its own.
  @Override
  public ReportOfflineDAO getReportOfflineDAO() {
    if (_reportOfflineDAO != null) {
      return _reportOfflineDAO;
    } else {
      synchronized(this) {
        if(_reportOfflineDAO == null) {
          _reportOfflineDAO = new ReportOfflineDAO_Impl(this);
        }
        return _reportOfflineDAO;
      }
    }
  }

  // Built lazily, like the report DAO above, with this database passed to its constructor.
  @Override
  public ReportAttachmentDAO getReportAttachmentDAO() {
    if (_reportAttachmentDAO != null) {
      return _reportAttachmentDAO;
    } else {
      synchronized(this) {
        if(_reportAttachmentDAO == null) {
          _reportAttachmentDAO = new ReportAttachmentDAO_Impl(this);
        }
        return _reportAttachmentDAO;
      }
    }
  }

  // The instance cached here serves the report_category table, which is mapped to
  // PermissionCategory.
  @Override
  public ReportCategoryDAO getReportCategoryDAO() {
    if (_reportCategoryDAO != null) {
      return _reportCategoryDAO;
    } else {
      synchronized(this) {
        if(_reportCategoryDAO == null) {
          _reportCategoryDAO = new ReportCategoryDAO_Impl(this);
        }
        return _reportCategoryDAO;
      }
    }
  }

  // Same double-checked locking; the field is assigned nowhere but inside this lock.
  @Override
  public ProjectDAO getProjectDAO() {
    if (_projectDAO != null) {
      return _projectDAO;
    } else {
      synchronized(this) {
        if(_projectDAO == null) {
          _projectDAO = new ProjectDAO_Impl(this);
        }
        return _projectDAO;
      }
    }
  }

  // Serves the table named grup; its first call may wait on the shared monitor while another
  // getter builds its DAO.
  @Override
  public GroupDAO getGroupDAO() {
    if (_groupDAO != null) {
      return _groupDAO;
    } else {
      synchronized(this) {
        if(_groupDAO == null) {
          _groupDAO = new GroupDAO_Impl(this);
        }
        return _groupDAO;
      }
    }
  }

  // Built once and then returned unchanged to every caller on any thread.
  @Override
  public ReportTeamResponseDAO getReportTeamResponseDAO() {
    if (_reportTeamResponseDAO != null) {
      return _reportTeamResponseDAO;
    } else {
      synchronized(this) {
        if(_reportTeamResponseDAO == null) {
          _reportTeamResponseDAO = new ReportTeamResponseDAO_Impl(this);
        }
        return _reportTeamResponseDAO;
      }
    }
  }

  // The last of the thirteen getters; it uses the same lazy, locked construction as the rest.
  @Override
  public ReportTeamResponseAttachmentDAO getReportTeamResponseAttachmentDAO() {
    if (_reportTeamResponseAttachmentDAO != null) {
      return _reportTeamResponseAttachmentDAO;
    } else {
      synchronized(this) {
        if(_reportTeamResponseAttachmentDAO == null) {
          _reportTeamResponseAttachmentDAO = new ReportTeamResponseAttachmentDAO_Impl(this);
        }
        return _reportTeamResponseAttachmentDAO;
      }
    }
  }
}
