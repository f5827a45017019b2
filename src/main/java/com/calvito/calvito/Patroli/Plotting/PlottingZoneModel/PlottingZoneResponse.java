/*
 * Holds one page of a zone listing: the page number, the total page count, a length value, the
 * zone items for this page and a project object, all mapped from JSON by Gson. As a Parcelable it
 * carries only the three ints, which the constructor reads in write order. The zone list and
 * project are not parceled, so they come back null.
 */
package com.calvito.calvito.Patroli.Plotting.PlottingZoneModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlottingZoneResponse implements Serializable, Parcelable {

    @SerializedName("total_page")
    @Expose
    private int totalPage;
    @SerializedName("length")
    @Expose
    private int length;
    /**
     * The field name differs from its JSON key, and the annotation string decides which key fills
     * it. A missing key leaves null here, not an empty list.
     */
    @SerializedName("zones_at_current_page")
    @Expose
    private List<ZoneItem> zone;
    @SerializedName("project")
    @Expose
    private Project project;
    @SerializedName("page")
    @Expose
    private int page;

    protected PlottingZoneResponse(Parcel in) {
        totalPage = in.readInt();
        length = in.readInt();
        page = in.readInt();
    }

    public static final Creator<PlottingZoneResponse> CREATOR = new Creator<PlottingZoneResponse>() {
        @Override
        public PlottingZoneResponse createFromParcel(Parcel in) {
            return new PlottingZoneResponse(in);
        }

        @Override
        public PlottingZoneResponse[] newArray(int size) {
            return new PlottingZoneResponse[size];
        }
    };

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getZone.
     */
    public void setZone(List<ZoneItem> zone) {
        this.zone = zone;
    }

    public List<ZoneItem> getZone() {
        return zone;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor exactly: totalPage, then length, then page.
        dest.writeInt(totalPage);
        dest.writeInt(length);
        dest.writeInt(page);
    }
}
