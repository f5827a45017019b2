package com.calvito.calvito.ModelService.Regu.ListRegu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group with its members, and the shift of the user today (by personnel schedule when set,
 * otherwise by name only).
 */
public class Success {
    @Expose
    @SerializedName("my_group")
    private MyGroup myGroup;
    @Expose
    @SerializedName("my_group_members")
    private List<MyGroupMember> myGroupMembers;
    @Expose
    @SerializedName("personel_shift")
    private PersonelShift personelShift;
    @Expose
    @SerializedName("shift_name")
    private String shiftName;

    public MyGroup getMyGroup() {
        return myGroup;
    }

    public List<MyGroupMember> getMyGroupMembers() {
        return myGroupMembers;
    }

    public PersonelShift getPersonelShift() {
        return personelShift;
    }

    public String getShiftName() {
        return shiftName;
    }
}
