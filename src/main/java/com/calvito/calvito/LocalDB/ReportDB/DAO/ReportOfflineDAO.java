package com.calvito.calvito.LocalDB.ReportDB.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.LocalDB.ReportDB.ReportOffline;

import java.util.List;

/**
 * Room DAO of the general reports saved offline (table report); ReportOfflineDAO_Impl implements
 * it. The forms insert, the offline list reads, SendReportWorker reads the unsent ones and stores
 * their send status.
 */
@Dao
public interface ReportOfflineDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ReportOffline report);

    @Update
    void update(ReportOffline report);

    @Query("SELECT * FROM report WHERE personnelId = :idPersonnel ORDER BY id DESC")
    List<ReportOffline> getAllReport(int idPersonnel);

    @Query("SELECT * FROM report WHERE sendStatus = 0 AND personnelId = :idPersonnel")
    List<ReportOffline> getNotYetSendedReport(int idPersonnel);
}
