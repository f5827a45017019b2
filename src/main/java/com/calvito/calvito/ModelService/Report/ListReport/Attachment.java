package com.calvito.calvito.ModelService.Report.ListReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a report, by its URL (absolute or relative to the file host).
 */
public class Attachment {
    @Expose
    @SerializedName("attachment_url")
    private String attachmentUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
