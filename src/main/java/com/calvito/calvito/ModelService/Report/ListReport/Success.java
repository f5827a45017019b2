/*
 * One report in a list page as Gson reads it. Category, project, group and author are parsed into
 * their own model classes from other packages, and attachments become a list of the ListReport
 * Attachment type. The class offers only getters, so its values come from JSON alone.
 */
package com.calvito.calvito.ModelService.Report.ListReport;

import com.calvito.calvito.HumanCapital.Reward.Model.CreatedBy;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroup;
import com.calvito.calvito.ModelService.Regu.ListRegu.Project;
import com.calvito.calvito.ModelService.Report.CreateReport.Category;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One report as the server lists it: texts, category, place, author and attachments.
 */
public class Success {
    /**
     * Primitive int, so a missing "id" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Coordinates stay in their JSON string form; any map or distance use has to parse them first.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Raw timestamp string, not parsed or checked here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The Parcelable Category from the CreateReport package, so a listed report's category can be
     * parcelled on its own.
     */
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("project")
    private Project project;
    @Expose
    @SerializedName("group")
    private MyGroup group;
    /**
     * The underscore name is what the getCreated_by getter mirrors.
     */
    @Expose
    @SerializedName("created_by")
    private CreatedBy created_by;
    /**
     * Null when the JSON has no "attachments" key, as opposed to an empty list when the array is
     * empty.
     */
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Category getCategory() {
        return category;
    }

    public Project getProject() {
        return project;
    }

    public MyGroup getGroup() {
        return group;
    }

    public CreatedBy getCreated_by() {
        return created_by;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
