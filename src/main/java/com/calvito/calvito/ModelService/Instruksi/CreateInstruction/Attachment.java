package com.calvito.calvito.ModelService.Instruksi.CreateInstruction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A file attached to a created instruction, by its URL.
 */
public class Attachment implements Serializable, Parcelable {

    private static final long serialVersionUID = 1915016183567425094L;

    @Expose
    @SerializedName("attachment_url")
    private String attachmentUrl;

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    public Attachment() {
    }

    protected Attachment(Parcel in) {
        attachmentUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attachmentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
