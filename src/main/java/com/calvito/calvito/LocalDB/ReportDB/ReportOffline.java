package com.calvito.calvito.LocalDB.ReportDB;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A general report (or e-letter / e-memo) saved offline (table report) until SendReportWorker has
 * sent it. sendStatus is 0 until sent, sendTime the time it was sent; isBase64 tells how the
 * attachment URLs are stored, as in CheckedTimeAttachment; danru_only is the chosen recipient.
 */
@Entity(tableName = "report")
public class ReportOffline {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int categoryId;
    private int personnelId;
    private String subject;
    private String message;
    private String date;
    private String latitude;
    private String longitude;
    private int sendStatus;
    private String sendTime;
    private int isBase64;
    private String danru_only;
    /**
     * Not stored: the category name, looked up by categoryId when the list is shown.
     */
    @Ignore
    private String category;
    /**
     * Not stored: filled from report_attachment after loading.
     */
    @Ignore
    private List<ReportAttachment> listAttachment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getIsBase64() {
        return isBase64;
    }

    public void setIsBase64(int isBase64) {
        this.isBase64 = isBase64;
    }

    public String getDanru_only() {
        return danru_only;
    }

    public void setDanru_only(String danru_only) {
        this.danru_only = danru_only;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ReportAttachment> getListAttachment() {
        return listAttachment;
    }

    public void setListAttachment(List<ReportAttachment> listAttachment) {
        this.listAttachment = listAttachment;
    }
}
