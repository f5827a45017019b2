package com.calvito.calvito.LocalDB.ReportDB.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.ModelService.Regu.ListRegu.Project;

import java.util.List;

/**
 * Room DAO of the projects cached per personnel for reports made offline; ProjectDAO_Impl
 * implements it.
 */
@Dao
public interface ProjectDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Project project);

    @Delete
    void delete(Project project);

    @Update
    void update(Project project);

    @Query("SELECT * FROM project WHERE personnelId =  :personnelId ")
    List<Project> getProject(Integer personnelId);
}
