package com.calvito.calvito.cleaningservice.ememo.model;

import com.calvito.calvito.HumanCapital.Reward.Model.Personnel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One response to an e-memo: its message, files, the personnel who sent it and when, in the
 * project's time zone.
 */
public class ResponsesItem {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_at_project_date_time")
    private String createdAtProjectDateTime;
    @Expose
    @SerializedName("personnel")
    private Personnel personnel;
    @Expose
    @SerializedName("attachments")
    private List<AttachmentsItem> attachments;

    public String getMessage() {
        return message;
    }

    public String getCreatedAtProjectDateTime() {
        return createdAtProjectDateTime;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public List<AttachmentsItem> getAttachments() {
        return attachments;
    }
}
