/*
 * Holds one attachment URL that Gson fills from the "attachment_url" key and that moves between
 * components inside a Parcel. The Parcel side works in three parts: writeToParcel writes the one
 * string, the protected constructor reads it back, and CREATOR connects the two for the framework.
 */
package com.calvito.calvito.ModelService.Report.CreateReport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a report, by its URL. Parcelled inside ListTeamResponse.
 */
public class Attachment implements Parcelable {
    /**
     * Gson leaves this null when the key is missing or null in the JSON, and a null string makes
     * the round trip through the Parcel unchanged.
     */
    @Expose
    @SerializedName("attachment_url")
    private String attachmentUrl;

    /**
     * Android looks up this public static field by name to rebuild instances, so it must keep the
     * name CREATOR.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    public Attachment() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; a new field has to be added at the same
     * position in both.
     */
    protected Attachment(Parcel in) {
        attachmentUrl = in.readString();
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attachmentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
