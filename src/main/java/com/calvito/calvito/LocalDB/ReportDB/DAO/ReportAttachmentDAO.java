/*
 * Declares the Room calls that store the pictures of a report saved offline and read them back by
 * the report's id.
 */
package com.calvito.calvito.LocalDB.ReportDB.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.LocalDB.ReportDB.ReportAttachment;

import java.util.List;

/**
 * Room DAO of the pictures of general reports saved offline; ReportAttachmentDAO_Impl implements
 * it.
 */
@Dao
public interface ReportAttachmentDAO {

    /**
     * REPLACE: an attachment stored again under the same key overwrites its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReportAttachment reportAttachment);

    @Delete
    void delete(ReportAttachment reportAttachment);

    @Update
    void update(ReportAttachment reportAttachment);

    /**
     * A null reportId matches nothing and gives an empty list.
     */
    @Query("SELECT * FROM report_attachment WHERE reportId =  :reportId ")
    List<ReportAttachment> getReportAttachment(Integer reportId);
}
