package com.calvito.calvito.ModelService.Instruksi.InstructionById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feedback message on an instruction, as the detail by id carries it.
 */
public class FeedbacksBean {
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
