/*
 * Declares the Room database: thirteen entity classes at version 9, no exported schema file, and
 * one abstract accessor per DAO, each implemented by CalvitoDatabase_Impl. The version and the
 * entity list must change together with the CREATE statements, schema checks and identity hash in
 * CalvitoDatabase_Impl. A higher version also needs a migration registered on the builder, or
 * destructive fallback, or opening an older file fails.
 */
package com.calvito.calvito.LocalDB;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeAttachment;
import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeDutyList;
import com.calvito.calvito.LocalDB.ModelDB.PatrolPersonnel;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeAttachmentDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDAO;
import com.calvito.calvito.LocalDB.PatroliDB.CheckedTimeDutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.DutyListDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolPersonnelDAO;
import com.calvito.calvito.LocalDB.PatroliDB.PatrolZoneDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.GroupDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ProjectDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportCategoryDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportOfflineDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseAttachmentDAO;
import com.calvito.calvito.LocalDB.ReportDB.DAO.ReportTeamResponseDAO;
import com.calvito.calvito.LocalDB.ReportDB.ReportAttachment;
import com.calvito.calvito.LocalDB.ReportDB.ReportOffline;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseAttachment;
import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;
import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;

/**
 * The app's Room database: patrols and reports made offline until the workers send them, and the
 * zones, duties, projects, groups and report categories cached for offline use.
 * AppController.getAppDataBase builds it; CalvitoDatabase_Impl is its hand-written Room
 * implementation, and LocalDB.Migration.MigrationDB upgrades it from version 2.
 */
@Database(entities = {CheckedTime.class, DutyList.class, PatrolPersonnel.class, Zone.class,
        CheckedTimeAttachment.class, CheckedTimeDutyList.class, ReportOffline.class,
        ReportAttachment.class, PermissionCategory.class, Project.class, Group.class,
        ReportTeamResponseOffline.class, ReportTeamResponseAttachment.class},
        version = 9, exportSchema = false)
public abstract class CalvitoDatabase extends RoomDatabase {

    // The implementation builds this DAO on the first call and returns that same object on every
    // later call, from any thread.
    public abstract CheckedTimeDAO getCheckTimeDAO();

    public abstract CheckedTimeAttachmentDAO getCheckedTimeAttachmentDAO();

    public abstract CheckedTimeDutyListDAO getCheckedTimeDutyListDAO();

    public abstract DutyListDAO getDutyListDAO();

    public abstract PatrolPersonnelDAO getPatrolPersonnelDAO();

    public abstract PatrolZoneDAO getPatrolZoneDAO();

    // Rows in report_attachment refer to report rows only through the reportId value; no foreign
    // key joins the two tables.
    public abstract ReportOfflineDAO getReportOfflineDAO();

    public abstract ReportAttachmentDAO getReportAttachmentDAO();

    // The report_category table behind this DAO is mapped to the PermissionCategory entity in the
    // list above.
    public abstract ReportCategoryDAO getReportCategoryDAO();

    public abstract ProjectDAO getProjectDAO();

    // Its table is named grup and is mapped to the Group entity.
    public abstract GroupDAO getGroupDAO();

    // Team responses keep their own attachment table, report_team_response_attachment, which is
    // separate from report_attachment.
    public abstract ReportTeamResponseDAO getReportTeamResponseDAO();

    public abstract ReportTeamResponseAttachmentDAO getReportTeamResponseAttachmentDAO();
}
