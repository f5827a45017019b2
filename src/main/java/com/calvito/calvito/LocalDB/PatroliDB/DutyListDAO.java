/*
 * Declares the Room calls that cache the duty lists of patrol zones and read them back per zone or
 * all at once.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList;

import java.util.List;

/**
 * Room DAO of the cached duty lists of patrol zones; DutyListDAO_Impl implements it.
 */
@Dao
public interface DutyListDAO {

    /**
     * REPLACE: storing a duty list whose key is already there overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DutyList dutyList);

    @Delete
    void delete(DutyList dutyList);

    @Update
    void update(DutyList dutyList);

    /**
     * A null zone_id binds NULL, which matches no row.
     */
    @Query("SELECT * FROM patrol_zone_dutylist where zone_id = :zone_id")
    List<DutyList> getDutyListByZoneId(Integer zone_id);

    @Query("SELECT * FROM patrol_zone_dutylist")
    List<DutyList> getAllDutyList();
}
