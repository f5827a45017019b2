package com.calvito.calvito.Patroli.Plotting.CheckInModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment of a guard check-in. No screen reads any part of it, so it carries no fields; it
 * exists so that a CheckIn's attachment list can be parcelled.
 */
public class AttachmentsItem implements Parcelable {

    public static final Creator<AttachmentsItem> CREATOR = new Creator<AttachmentsItem>() {
        @Override
        public AttachmentsItem createFromParcel(Parcel in) {
            return new AttachmentsItem();
        }

        @Override
        public AttachmentsItem[] newArray(int size) {
            return new AttachmentsItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields, so writeTypedList records only that the element is present.
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
