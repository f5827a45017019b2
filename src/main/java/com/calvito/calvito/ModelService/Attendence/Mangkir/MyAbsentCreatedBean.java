/*
 * Maps one entry of the leader's absence list by its snake_case JSON keys, with getters only, so
 * Gson fills the fields by reflection. Every value stays the string the server sends, absentDate
 * included, so parsing or formatting the date is left to whoever reads it.
 */
package com.calvito.calvito.ModelService.Attendence.Mangkir;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An absence (mangkir) recorded by the leader: the member, the group and project, the date and
 * the reason.
 */
public class MyAbsentCreatedBean {

    @SerializedName("absent_date")
    @Expose
    private String absentDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("personnel_name")
    @Expose
    private String personnelName;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("project_name")
    @Expose
    private String projectName;

    public String getAbsentDate() {
        return absentDate;
    }

    public String getDescription() {
        return description;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getProjectName() {
        return projectName;
    }
}
