/*
 * Reads and writes rows of report_team_response_attachment through Room: insert, delete and update
 * act on single rows, and one query returns the rows whose reportId matches.
 */
package com.calvito.calvito.LocalDB.ReportDB.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseAttachment;

import java.util.List;

/**
 * Room DAO of the pictures of team-response reports saved offline;
 * ReportTeamResponseAttachmentDAO_Impl implements it.
 */
@Dao
public interface ReportTeamResponseAttachmentDAO {

    /**
     * With REPLACE, an insert whose id already exists overwrites that row instead of failing; an
     * id of 0 lets Room generate a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReportTeamResponseAttachment report);

    @Delete
    void delete(ReportTeamResponseAttachment report);

    @Update
    void update(ReportTeamResponseAttachment report);

    /**
     * A null reportId matches no row, since SQL's reportId = NULL is never true.
     */
    @Query("SELECT * FROM report_team_response_attachment WHERE reportId =  :reportId ")
    List<ReportTeamResponseAttachment> getReportAttachment(Integer reportId);
}
