/*
 * Stores patrol checks and reads them for one personnel, per zone or across zones. Each query puts
 * the highest local_id first, and the not-synced queries keep only rows whose statusSync is 0.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;

import java.util.List;

/**
 * Room DAO of the patrol checks saved offline; CheckedTimeDAO_Impl implements it.
 */
@Dao
public interface CheckedTimeDAO {

    /**
     * REPLACE removes any row whose key clashes with this one before writing it, and the returned
     * long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CheckedTime checkedTime);

    @Delete
    void delete(CheckedTime checkedTime);

    @Update
    void update(CheckedTime checkedTime);

    @Query("SELECT * FROM patrol_check_time WHERE zoneId =  :zoneId AND personnelId = :personnelId ORDER BY local_id DESC")
    List<CheckedTime> getCheckTimeByZoneId(Integer personnelId, Integer zoneId);

    /**
     * page is a row offset, not a page number: pass 0, 10 and 20 for the first three pages of 10
     * rows.
     */
    @Query("SELECT * FROM patrol_check_time WHERE zoneId =  :zoneId AND personnelId = :personnelId ORDER BY local_id DESC LIMIT 10 OFFSET :page")
    List<CheckedTime> getCheckTimeByZoneIdPaging(Integer personnelId, Integer zoneId, Integer page);

    @Query("SELECT * FROM patrol_check_time WHERE zoneId =  :zoneId AND personnelId = :personnelId AND statusSync = 0 ORDER BY local_id DESC")
    List<CheckedTime> getCheckTimeByZoneNotSync(Integer personnelId, Integer zoneId);

    /**
     * Runs the same SQL as getCheckTimeByZoneId.
     */
    @Query("SELECT * FROM patrol_check_time WHERE zoneId =  :zoneId AND personnelId = :personnelId ORDER BY local_id DESC")
    List<CheckedTime> getCheckTimeByZone(Integer personnelId, Integer zoneId);

    /**
     * Gets unsynced checks from every zone of this personnel, not just one zone.
     */
    @Query("SELECT * FROM patrol_check_time WHERE personnelId = :personnelId AND statusSync = 0 ORDER BY local_id DESC")
    List<CheckedTime> getAllCheckTimeNotSync(Integer personnelId);
}
