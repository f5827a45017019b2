/*
 * Holds a titled list of members as one expandable group, plus an int type tag that the adapters
 * set to ATTENDANCE or NOT_ATTENDANCE when they split members by attendance.
 */
package com.calvito.calvito.Regu.ExpandableView;

import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class StatusAttendance extends ExpandableGroup<MyGroupMember> {

    /**
     * ATTENDANCE and NOT_ATTENDANCE serve both as group types and as the stamp stored on each
     * member; the fifteen constants here take the distinct values 0 to 14.
     */
    public static final int ATTENDANCE = 1;
    public static final int NOT_ATTENDANCE = 0;

    public static final int ACTION_PHONE = 6;
    public static final int ACTION_PROFILE = 7;
    public static final int ACTION_REPLACMENT = 8;
    public static final int ACTION_MAKE_ABSENT = 9;
    public static final int ACTION_SEE_LOCATION = 10;
    public static final int ACTION_MAKE_INSTRUCTION = 11;
    public static final int PERMISSION_NOT_APPROVED = 12;
    public static final int ACTION_REVIEW = 13;
    public static final int ACTION_TRACKING = 14;

    public static final int REPLACEMENT = 3;
    public static final int PERMISSION = 4;
    public static final int ACTION_WHATSAPP = 5;
    public static final int ABSENT = 2;

    private int type;

    public StatusAttendance(String title, List<MyGroupMember> items,int type) {
        super(title, items);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
