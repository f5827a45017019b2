package com.calvito.calvito.ModelService.LoginService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tenant (the company) the user belongs to, with the name of the user's project and whether
 * only group leaders may write report letters (1) or everyone may (0).
 */
public class Tenant {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("is_leader_only_report_letter")
    @Expose
    private Integer isLeaderOnlyReportLetter;

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getProjectName() {
        return projectName;
    }

    public Integer getIsLeaderOnlyReportLetter() {
        return isLeaderOnlyReportLetter;
    }
}
