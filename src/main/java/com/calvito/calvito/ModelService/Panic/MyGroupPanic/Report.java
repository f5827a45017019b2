package com.calvito.calvito.ModelService.Panic.MyGroupPanic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The report written when a panic signal was finished: its subject and when it was made.
 */
public class Report implements Parcelable {
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("created_at")
    private String createdAt;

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

    protected Report(Parcel in) {
        subject = in.readString();
        createdAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject);
        dest.writeString(createdAt);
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
}
