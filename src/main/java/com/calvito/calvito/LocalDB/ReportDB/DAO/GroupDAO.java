package com.calvito.calvito.LocalDB.ReportDB.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calvito.calvito.ModelService.Attendence.AttendenceService.Group;

import java.util.List;

/**
 * Room DAO of the groups cached per project and personnel for reports made offline (table
 * grup); GroupDAO_Impl implements it.
 */
@Dao
public interface GroupDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Group group);

    @Query("SELECT * FROM grup WHERE projectId = :projectId AND personnelId = :personnelId")
    List<Group> getGroup(Integer projectId, Integer personnelId);
}
