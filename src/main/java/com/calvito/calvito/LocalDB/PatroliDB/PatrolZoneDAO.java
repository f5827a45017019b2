package com.calvito.calvito.LocalDB.PatroliDB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;

/**
 * Room DAO of the cached patrol zones (patrol_zone); PatrolZoneDAO_Impl implements it.
 */
@Dao
public interface PatrolZoneDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Zone zone);

    @Query("SELECT * FROM patrol_zone WHERE id = :id")
    Zone getPatrolZoneById(Integer id);
}
