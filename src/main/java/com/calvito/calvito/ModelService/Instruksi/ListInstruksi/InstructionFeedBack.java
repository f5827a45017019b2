/*
 * Carries one piece of feedback both as a Gson-mapped object and as a Parcelable. The public
 * no-arg constructor and the setters let code build one by hand, and Gson can also use that
 * constructor. For a Parcel, the three strings are written and read back in one fixed order:
 * subject, message, then the time in the project's zone.
 */
package com.calvito.calvito.ModelService.Instruksi.ListInstruksi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feedback message a personnel sent on an instruction. Parcelled inside InstruksiModelDummy.
 */
public class InstructionFeedBack implements Parcelable {
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_at_project_date_time")
    private String createdAtProjectDateTime;

    /**
     * Parcelable requires this static CREATOR, which is used to rebuild instances whenever this
     * type is read from a Parcel.
     */
    public static final Creator<InstructionFeedBack> CREATOR = new Creator<InstructionFeedBack>() {
        @Override
        public InstructionFeedBack createFromParcel(Parcel in) {
            return new InstructionFeedBack(in);
        }

        @Override
        public InstructionFeedBack[] newArray(int size) {
            return new InstructionFeedBack[size];
        }
    };

    public InstructionFeedBack() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected InstructionFeedBack(Parcel in) {
        // readString returns null for a string that was written as null, so absent fields stay
        // null after the trip.
        subject = in.readString();
        message = in.readString();
        createdAtProjectDateTime = in.readString();
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreatedAtProjectDateTime(String createdAtProjectDateTime) {
        this.createdAtProjectDateTime = createdAtProjectDateTime;
    }

    public String getCreatedAtProjectDateTime() {
        return createdAtProjectDateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read in the Parcel constructor at the same position,
        // or every later read is shifted.
        dest.writeString(subject);
        dest.writeString(message);
        dest.writeString(createdAtProjectDateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
