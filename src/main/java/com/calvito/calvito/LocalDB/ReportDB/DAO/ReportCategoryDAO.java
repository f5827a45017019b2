package com.calvito.calvito.LocalDB.ReportDB.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calvito.calvito.ModelService.Permission.PermissionCategory.PermissionCategory;

import java.util.List;

/**
 * Room DAO of the report categories cached per personnel for reports made offline
 * (report_category); ReportCategoryDAO_Impl implements it.
 */
@Dao
public interface ReportCategoryDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PermissionCategory permissionCategory);

    @Query("SELECT * FROM report_category WHERE personnelId = :personnelId")
    List<PermissionCategory> getAllReportCategory(int personnelId);

    @Query("SELECT * FROM report_category WHERE id = :categoryId AND personnelId = :personnelId")
    PermissionCategory getCategoryById(int categoryId, int personnelId);
}
