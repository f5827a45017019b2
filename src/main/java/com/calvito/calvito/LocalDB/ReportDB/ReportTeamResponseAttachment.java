package com.calvito.calvito.LocalDB.ReportDB;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A picture attached to a team-response report saved offline (report_team_response_attachment).
 * reportId is the id of its ReportTeamResponseOffline row.
 */
@Entity(tableName = "report_team_response_attachment")
public class ReportTeamResponseAttachment {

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
