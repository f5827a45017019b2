package com.calvito.calvito.LocalDB.Migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The upgrades of CalvitoDatabase from version 2 to 9, one step a version; AppController adds
 * them all to the builder. A file older than version 2 has no path here and is rebuilt empty by
 * fallbackToDestructiveMigration.
 *
 * Version 2 holds patrol_check_time (without barcode), patrol_zone, patrol_zone_dutylist,
 * patrol_personnel, checkedtime_attachment (without isBase64), report (without isBase64 and
 * danru_only), report_attachment and report_category (without status_team_response), each
 * otherwise as CalvitoDatabase_Impl creates it. Each step adds the tables and columns of one
 * feature; after MIGRATION_8_9 the file holds exactly the version 9 schema, which Room checks.
 */
public class MigrationDB {

    /**
     * The duties ticked on a patrol check saved offline.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `checkedtime_dutylist` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `dutyName` TEXT, `description` TEXT, `checkTimeLocalId` INTEGER NOT NULL)");
        }
    };

    /**
     * The scanned zone QR code of a patrol check saved offline.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `patrol_check_time` ADD COLUMN `barcode` TEXT");
        }
    };

    /**
     * Pictures kept as Base64 files. Rows stored before hold content or file Uris, hence 0.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `report` ADD COLUMN `isBase64` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `checkedtime_attachment` ADD COLUMN `isBase64` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * The projects and groups cached for reports made offline.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `project` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `personnelId` INTEGER, `id` INTEGER, `code` TEXT, `clientId` INTEGER, `name` TEXT, `cityId` INTEGER, `address` TEXT, `email` TEXT, `chiefSalary` INTEGER, `chiefOvertimeIncentivePerHour` INTEGER, `danruSalary` INTEGER, `danruOvertimeIncentivePerHour` INTEGER, `securitySalary` INTEGER, `securityOvertimeIncentivePerHour` INTEGER, `description` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `grup` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `personnelId` INTEGER, `projectId` INTEGER, `id` INTEGER, `name` TEXT)");
        }
    };

    /**
     * The recipient chosen for a report saved offline.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `report` ADD COLUMN `danru_only` TEXT");
        }
    };

    /**
     * Team-response reports saved offline, and the category flag that selects that form.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `report_team_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `personnelId` INTEGER NOT NULL, `areaPenjagaan` TEXT, `keberadaanPetugas` INTEGER NOT NULL, `namaPetugas` TEXT, `penampilan` INTEGER NOT NULL, `kebersihanRuangan` INTEGER NOT NULL, `kondisiAtm` INTEGER NOT NULL, `sikapPetugas` INTEGER NOT NULL, `aktivitasKantor` TEXT, `hasilTemuan` TEXT, `latitude` TEXT, `longitude` TEXT, `sendStatus` INTEGER NOT NULL, `date` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `report_team_response_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reportId` INTEGER NOT NULL, `attachmentUrl` TEXT)");
            database.execSQL("ALTER TABLE `report_category` ADD COLUMN `status_team_response` INTEGER");
        }
    };

    /**
     * A project's GPS tracking switch.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `project` ADD COLUMN `statusGPSTracking` INTEGER");
        }
    };
}
