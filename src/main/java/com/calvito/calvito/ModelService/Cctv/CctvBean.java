package com.calvito.calvito.ModelService.Cctv;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A CCTV camera of a group: its stream URL (http or rtsp), description and the credentials of the
 * stream. destroyed is local only: set when the list's web views are torn down, so a recycled row
 * does not load the stream again.
 */
public class CctvBean implements Parcelable {
    @Expose
    @SerializedName("url_cctv")
    private String urlCctv;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    private boolean destroyed;

    public static final Creator<CctvBean> CREATOR = new Creator<CctvBean>() {
        @Override
        public CctvBean createFromParcel(Parcel in) {
            return new CctvBean(in);
        }

        @Override
        public CctvBean[] newArray(int size) {
            return new CctvBean[size];
        }
    };

    protected CctvBean(Parcel in) {
        urlCctv = in.readString();
        description = in.readString();
        username = in.readString();
        password = in.readString();
        destroyed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlCctv);
        dest.writeString(description);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeByte((byte) (destroyed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrlCctv() {
        return urlCctv;
    }

    public String getDescription() {
        return description;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean getDestroyed() {
        return destroyed;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }
}
