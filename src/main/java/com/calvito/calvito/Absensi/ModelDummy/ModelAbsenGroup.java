package com.calvito.calvito.Absensi.ModelDummy;

import com.calvito.calvito.ModelService.Attendence.AttendenceGroupService.MyGroupAttendanceList;

import java.util.List;

/**
 * One expandable row of the group attendance screen: a heading (a date or a member's name) and
 * the attendance records shown under it when the row is expanded.
 */
public class ModelAbsenGroup {

    public String date;
    public boolean expanded;
    private List<MyGroupAttendanceList> groupAttendance;

    public void setDate(String date) {
        this.date = date;
    }

    public List<MyGroupAttendanceList> getGroupAttendance() {
        return groupAttendance;
    }

    public void setGroupAttendance(List<MyGroupAttendanceList> groupAttendance) {
        this.groupAttendance = groupAttendance;
    }
}
