/*
 * Pictures are inserted one at a time, fetched per check through the lookup query, and then
 * updated or deleted by their key.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeAttachment;

import java.util.List;

/**
 * Room DAO of the pictures of patrol checks saved offline; CheckedTimeAttachmentDAO_Impl
 * implements it.
 */
@Dao
public interface CheckedTimeAttachmentDAO {

    /**
     * Returns the row id that SQLite assigned to the new autoGenerate key.
     */
    @Insert
    long insert(CheckedTimeAttachment checkedTimeAttachment);

    @Delete
    void delete(CheckedTimeAttachment checkedTimeAttachment);

    @Update
    void update(CheckedTimeAttachment checkedTimeAttachment);

    /**
     * Matches on the CheckedTime's local_id; an unknown id gives an empty list, and the query sets
     * no order.
     */
    @Query("SELECT * FROM checkedtime_attachment WHERE  checkedTimeId=  :checkedTime_id")
    List<CheckedTimeAttachment> getCheckedTimeAttachmentByCheckedId(long checkedTime_id);
}
