package com.calvito.calvito.ModelService.Eletter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A file attached to an e-letter, by its path on the file host.
 */
public class Attachment implements Serializable {

    private static final long serialVersionUID = 6216540470207335425L;

    @Expose
    @SerializedName("attachment_url")
    private String attachmentUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
