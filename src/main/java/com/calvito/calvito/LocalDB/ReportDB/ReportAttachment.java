package com.calvito.calvito.LocalDB.ReportDB;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A picture attached to a general report saved offline (report_attachment). reportId is the id of
 * its ReportOffline row.
 */
@Entity(tableName = "report_attachment")
public class ReportAttachment {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private long reportId;
    private String attachmentUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
