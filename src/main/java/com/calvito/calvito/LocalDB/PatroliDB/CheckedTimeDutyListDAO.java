/*
 * Declares the Room calls that write the duties ticked on a saved patrol check and read them back
 * by that check's local id.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeDutyList;

import java.util.List;

/**
 * Room DAO of the duties ticked on patrol checks saved offline; CheckedTimeDutyListDAO_Impl
 * implements it.
 */
@Dao
public interface CheckedTimeDutyListDAO {

    /**
     * Returns the new row id; with no conflict strategy, a duplicate key aborts the insert instead
     * of overwriting.
     */
    @Insert
    long insert(CheckedTimeDutyList checkedTimeDutyList);

    @Delete
    void delete(CheckedTimeDutyList checkedTimeDutyList);

    @Update
    void update(CheckedTimeDutyList checkedTimeDutyList);

    @Query("SELECT * FROM checkedtime_dutylist WHERE checkTimeLocalId=  :local_id")
    List<CheckedTimeDutyList> getCheckedTimeDutyListById(long local_id);
}
