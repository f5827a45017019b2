/*
 * Declares the Room calls that cache patrol assignments and read them per personnel, optionally
 * narrowed to one zone.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.LocalDB.ModelDB.PatrolPersonnel;

import java.util.List;

/**
 * Room DAO of the cached patrol assignments; PatrolPersonnelDAO_Impl implements it.
 */
@Dao
public interface PatrolPersonnelDAO {

    /**
     * REPLACE: an assignment stored again under the same key overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PatrolPersonnel patrolPersonnel);

    @Delete
    void delete(PatrolPersonnel patrolPersonnel);

    @Update
    void update(PatrolPersonnel patrolPersonnel);

    @Query("SELECT * FROM patrol_personnel WHERE personnelId = :personnelId ")
    List<PatrolPersonnel> getAllPatrolPersonnelById(Integer personnelId);

    /**
     * Runs the same query as getAllPatrolPersonnelById, so both return the same rows.
     */
    @Query("SELECT * FROM patrol_personnel WHERE personnelId = :personnelId ")
    List<PatrolPersonnel> getAllPatrolPersonnel(Integer personnelId);

    /**
     * Both ids must match; a null for either gives an empty list.
     */
    @Query("SELECT * FROM patrol_personnel WHERE personnelId= :personnelId AND zoneId = :zoneId")
    List<PatrolPersonnel> getPatrolPerzonnelByZoneId(Integer personnelId, Integer zoneId);
}
