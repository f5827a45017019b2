package com.calvito.calvito.cleaningservice.ememo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to an e-memo response, by its URL.
 */
public class AttachmentsItem {
    @Expose
    @SerializedName("attachment_url")
    private String attachmentUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
