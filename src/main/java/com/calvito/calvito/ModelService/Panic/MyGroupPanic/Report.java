/*
 * Maps the report attached to a finished panic and parcels its three text fields along with that
 * Panic. Its attachment list uses the report module's Attachment type, so panic reports and
 * regular reports share one attachment mapping.
 */
package com.calvito.calvito.ModelService.Panic.MyGroupPanic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.calvito.calvito.ModelService.Report.ListReport.Attachment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The report written when a panic signal was finished: its subject, message and files, and when it
 * was made. The files are not parcelled: the detail screen reads them from get_panic_by_id.
 */
public class Report implements Parcelable {
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Left out of the parcel, so after a round trip through createFromParcel, getAttachments()
     * returns null even when the JSON had files.
     */
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments;

    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    /**
     * This is the only constructor, so a Report is either mapped by Gson or read from a Parcel.
     * Strings come in the order subject, created time, message.
     */
    protected Report(Parcel in) {
        subject = in.readString();
        createdAt = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject);
        dest.writeString(createdAt);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubject() {
        return subject;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
