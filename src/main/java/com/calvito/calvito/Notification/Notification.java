package com.calvito.calvito.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the user: its type (m_type_mobile_notification_id: 3 attendance, 6 report,
 * 8 instruction, 9 and 10 patrol, 11 panic, 12 e-letter), the record it is about (detail_id),
 * texts, sender photo and read status. The count calls send one per type with only the type and total.
 * The screens also post one on the event bus to say that the count of its type changed.
 */
public class Notification {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("m_type_mobile_notification_id")
    private int mTypeMobileNotificationId;
    @Expose
    @SerializedName("detail_id")
    private int detailId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("sender_photo_url")
    private String senderPhotoUrl;
    @Expose
    @SerializedName("read_status")
    private int readStatus;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("total")
    private int total;

    public int getId() {
        return id;
    }

    public int getMTypeMobileNotificationId() {
        return mTypeMobileNotificationId;
    }

    public int getmTypeMobileNotificationId() {
        return mTypeMobileNotificationId;
    }

    public void setMTypeMobileNotificationId(int mTypeMobileNotificationId) {
        this.mTypeMobileNotificationId = mTypeMobileNotificationId;
    }

    public int getDetailId() {
        return detailId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderPhotoUrl() {
        return senderPhotoUrl;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
