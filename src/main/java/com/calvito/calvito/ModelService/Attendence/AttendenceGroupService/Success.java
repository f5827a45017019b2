/*
 * Wraps the two payload lists of a group attendance response, attendance records and permission
 * requests, under their JSON keys for Gson. Both lists are parceled as typed lists, attendance
 * first and then permissions, and each element is rebuilt through its own class's CREATOR.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceGroupService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Success implements Serializable, Parcelable
{

    /**
     * Both lists start as null, not empty, so callers must check for null when the response or the
     * parcel carried no list.
     */
    @SerializedName("my_group_attendance_lists")
    @Expose
    private List<MyGroupAttendanceList> myGroupAttendanceLists = null;
    @SerializedName("my_group_permission_lists")
    @Expose
    private List<MyGroupPermissionList> myGroupPermissionLists = null;

    public Success() {
    }

    public final static Parcelable.Creator<Success> CREATOR = new Creator<Success>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Success createFromParcel(Parcel in) {
            return new Success(in);
        }

        public Success[] newArray(int size) {
            return (new Success[size]);
        }

    }
            ;
    private final static long serialVersionUID = -8444922513531915592L;

    /**
     * createTypedArrayList returns null when writeTypedList was given null, so a null list stays
     * null across a parcel round trip and an empty list comes back empty. The two reads must keep
     * the write order.
     */
    protected Success(Parcel in) {
        myGroupAttendanceLists = in.createTypedArrayList(MyGroupAttendanceList.CREATOR);
        myGroupPermissionLists = in.createTypedArrayList(MyGroupPermissionList.CREATOR);

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(myGroupAttendanceLists);
        dest.writeTypedList(myGroupPermissionLists);
    }

    public List<MyGroupAttendanceList> getMyGroupAttendanceLists() {
        return myGroupAttendanceLists;
    }

    public void setMyGroupAttendanceLists(List<MyGroupAttendanceList> myGroupAttendanceLists) {
        this.myGroupAttendanceLists = myGroupAttendanceLists;
    }

    public List<MyGroupPermissionList> getMyGroupPermissionLists() {
        return myGroupPermissionLists;
    }

    public void setMyGroupPermissionLists(List<MyGroupPermissionList> myGroupPermissionLists) {
        this.myGroupPermissionLists = myGroupPermissionLists;
    }
}
