/*
 * Holds one checkedtime_dutylist row as a plain Room bean; Room maps each field to the column of
 * the same name and reads and writes it through its getter and setter.
 */
package com.calvito.calvito.LocalDB.ModelDB;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A duty ticked on a patrol check saved offline (checkedtime_dutylist). id is the server's duty
 * id, checkTimeLocalId the local_id of its CheckedTime.
 */
@Entity(tableName = "checkedtime_dutylist")
public class CheckedTimeDutyList {

    /**
     * Boxed Integer, so a null key lets Room take the next AUTOINCREMENT value on insert, while a
     * key already set is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer localId;
    private Integer id;
    private String dutyName;
    private String description;
    /**
     * Primitive long, matching the NOT NULL column created in MIGRATION_2_3; a row built without
     * setting it points at local_id 0.
     */
    private long checkTimeLocalId;

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCheckTimeLocalId() {
        return checkTimeLocalId;
    }

    public void setCheckTimeLocalId(long checkTimeLocalId) {
        this.checkTimeLocalId = checkTimeLocalId;
    }
}
