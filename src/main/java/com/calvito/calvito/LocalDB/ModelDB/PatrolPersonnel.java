/*
 * Mirrors one patrol_personnel row as a Room bean whose columns take the field names. Each field
 * is reached through a getter and setter pair, and no method does more than read or write its
 * field.
 */
package com.calvito.calvito.LocalDB.ModelDB;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A patrol assignment of the signed-in personnel to a zone (patrol_personnel), cached when the
 * patrol list is loaded online so that the zones can be listed offline. id is the patrol's id;
 * status 0 marks an assignment the server no longer lists.
 */
@Entity(tableName = "patrol_personnel")
public class PatrolPersonnel {

    @PrimaryKey
    @NonNull
    private Integer id;
    /**
     * This date and createdAt, updatedAt and deletedAt are kept as plain text; nothing in this
     * class parses or compares them.
     */
    private String effectiveDate;
    private Integer personnelId;
    private Integer zoneId;
    private String description;
    /**
     * Boxed, so a row may hold a null status, which is neither the 0 of an assignment the server
     * no longer lists nor any other value.
     */
    private Integer status;
    private Integer createdByUserId;
    private String createdAt;
    /**
     * Unlike createdByUserId, the updater and deleter ids are typed String, so Room gives their
     * columns TEXT affinity while createdByUserId's column is INTEGER.
     */
    private String updatedByUserId;
    private String updatedAt;
    private String deletedByUserId;
    private String deletedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Integer getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(Integer personnelId) {
        this.personnelId = personnelId;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedByUserId() {
        return updatedByUserId;
    }

    public void setUpdatedByUserId(String updatedByUserId) {
        this.updatedByUserId = updatedByUserId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDeletedByUserId() {
        return deletedByUserId;
    }

    public void setDeletedByUserId(String deletedByUserId) {
        this.deletedByUserId = deletedByUserId;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }
}
