/*
 * Carries one project group both as a server record and as a Room row of its cache. Only id and
 * name carry Gson annotations, while localId, personnelId and projectId have none and tie the row
 * to its place in the local cache. The type also travels as a Parcelable: the Parcel constructor
 * reads the five fields in the same order that writeToParcel writes them.
 */
package com.calvito.calvito.ModelService.Attendence.AttendenceService;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A group (regu) of a project, as listed by the server. The report screens also cache the groups
 * of each project for the signed-in personnel in the "grup" table, so that they can be picked
 * offline.
 */
@Entity(tableName = "grup")
public class Group implements Parcelable {

    /**
     * Room assigns this key on insert when it is null, so a new row should leave it unset; a value
     * that is already set is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer localId;
    private Integer personnelId;
    private Integer projectId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Group() {
    }

    @Ignore
    protected Group(Parcel in) {
        // readValue keeps a null Integer null, which readInt could not do. A field added later
        // must be read here at the same position where writeToParcel writes it.
        localId = (Integer) in.readValue(Integer.class.getClassLoader());
        personnelId = (Integer) in.readValue(Integer.class.getClassLoader());
        projectId = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localId);
        dest.writeValue(personnelId);
        dest.writeValue(projectId);
        dest.writeValue(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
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

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
