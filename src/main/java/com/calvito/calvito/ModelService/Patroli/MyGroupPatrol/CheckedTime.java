package com.calvito.calvito.ModelService.Patroli.MyGroupPatrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A check made by a group member in a patrol zone, as the leader sees it. The leader's screens
 * count a check as answered when it has at least one feedback.
 */
public class CheckedTime implements Parcelable {

    @SerializedName("feedbacks")
    @Expose
    private List<Object> feedbacks = new ArrayList<>();

    protected CheckedTime(Parcel in) {
        in.readList(feedbacks, Object.class.getClassLoader());
    }

    public static final Creator<CheckedTime> CREATOR = new Creator<CheckedTime>() {
        @Override
        public CheckedTime createFromParcel(Parcel in) {
            return new CheckedTime(in);
        }

        @Override
        public CheckedTime[] newArray(int size) {
            return new CheckedTime[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(feedbacks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Object> getFeedbacks() {
        return feedbacks;
    }
}
