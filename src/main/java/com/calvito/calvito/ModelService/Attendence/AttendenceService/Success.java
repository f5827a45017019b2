package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of the personnel's attendance list: the date, the status (ATTENDANCE, ABSENT,
 * PERMISSION or REPLACEMENT), the shift, and the status-specific details, which the screens
 * parse into Details or Absent depending on the status.
 */
public class Success implements Parcelable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("shift_name")
    @Expose
    private String shiftName;
    @SerializedName("shift")
    @Expose
    private Shift shift;
    @SerializedName("details")
    @Expose
    private JsonElement details;

    protected Success(Parcel in) {
        date = in.readString();
        status = in.readString();
        shiftName = in.readString();
        shift = in.readParcelable(Shift.class.getClassLoader());
        // details travels as its JSON text; null stays null.
        String json = in.readString();
        details = json == null ? null : JsonParser.parseString(json);
    }

    public static final Creator<Success> CREATOR = new Creator<Success>() {
        @Override
        public Success createFromParcel(Parcel in) {
            return new Success(in);
        }

        @Override
        public Success[] newArray(int size) {
            return new Success[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(shiftName);
        dest.writeParcelable(shift, flags);
        dest.writeString(details == null ? null : details.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getShiftName() {
        return shiftName;
    }

    public Shift getShift() {
        return shift;
    }

    public JsonElement getDetails() {
        return details;
    }
}
