/*
 * Serves both as a Gson model of a server category and as a Room row. Room builds it through the
 * no-argument constructor and fills it through the setters, while the Parcel constructor is marked
 * @Ignore so Room does not consider it. writeToParcel and the Parcel constructor share one fixed
 * order of the seven stored fields.
 */
package com.calvito.calvito.ModelService.Permission.PermissionCategory;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.calvito.calvito.ModelService.Report.CreateReport.Template;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of permission requests, reports or e-letters, as listed by the server: whether it
 * asks for a team response, and the message templates it offers. The report screens cache the
 * categories for the signed-in personnel in the "report_category" table; the templates are not
 * cached, nor carried in a Parcel.
 */
@Entity(tableName = "report_category")
public class PermissionCategory implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private Integer localId;
    private Integer personnelId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Room names the column after the field, status_team_response, so renaming the field changes
     * the table column.
     */
    @SerializedName("status_team_response")
    @Expose
    private Integer status_team_response;
    /**
     * The initialiser runs for Room, for Gson through the no-argument constructor, and for the
     * Parcel constructor, so a category rebuilt by Room or from a Parcel has an empty list, not
     * null.
     */
    @Ignore
    @SerializedName("templates")
    @Expose
    private List<Template> templateList = new ArrayList<>();

    /**
     * Used by Room and Gson; every field starts null except templateList.
     */
    public PermissionCategory() {
    }

    @Ignore
    protected PermissionCategory(Parcel in) {
        // readValue brings back the null Integers that writeValue stored; the order must stay the
        // same as in writeToParcel.
        localId = (Integer) in.readValue(Integer.class.getClassLoader());
        personnelId = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        code = in.readString();
        name = in.readString();
        description = in.readString();
        status_team_response = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PermissionCategory> CREATOR = new Creator<PermissionCategory>() {
        @Override
        public PermissionCategory createFromParcel(Parcel in) {
            return new PermissionCategory(in);
        }

        @Override
        public PermissionCategory[] newArray(int size) {
            return new PermissionCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localId);
        dest.writeValue(personnelId);
        dest.writeValue(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeValue(status_team_response);
    }

    @Override
    public int describeContents() {
        // 0: the Parcel form holds no file descriptors.
        return 0;
    }

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public Integer getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(Integer personnelId) {
        this.personnelId = personnelId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatus_team_response() {
        return status_team_response;
    }

    public void setStatus_team_response(Integer status_team_response) {
        this.status_team_response = status_team_response;
    }

    public List<Template> getTemplateList() {
        return templateList;
    }
}
