/*
 * Stores team-response reports for later sending and reads them back per personnel, either all of
 * them or only those still unsent.
 */
package com.calvito.calvito.LocalDB.ReportDB.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.LocalDB.ReportDB.ReportTeamResponseOffline;

import java.util.List;

/**
 * Room DAO of the team-response reports saved offline; ReportTeamResponseDAO_Impl implements it.
 */
@Dao
public interface ReportTeamResponseDAO {

    /**
     * Returns the row id SQLite assigned, which can be stored as reportId on the report's
     * attachment rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ReportTeamResponseOffline report);

    @Delete
    void delete(ReportTeamResponseOffline report);

    @Update
    void update(ReportTeamResponseOffline report);

    @Query("SELECT * FROM report_team_response WHERE personnelId = :idPersonnel ORDER BY id DESC")
    List<ReportTeamResponseOffline> getAllReport(int idPersonnel);

    /**
     * Only rows with sendStatus exactly 0 are returned.
     */
    @Query("SELECT * FROM report_team_response WHERE sendStatus = 0 AND personnelId = :idPersonnel")
    List<ReportTeamResponseOffline> getNotYetSendedReport(int idPersonnel);
}
