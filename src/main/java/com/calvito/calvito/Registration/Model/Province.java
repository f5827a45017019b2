/*
 * Wraps the province list that a JSON response carries under the key provinces, and passes it
 * between components as a Parcel. Each item is written and read through ProvincesItem's own parcel
 * code.
 */
package com.calvito.calvito.Registration.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Province implements Parcelable, Serializable {

    @SerializedName("provinces")
    @Expose
    private List<ProvincesItem> provinces;

    protected Province(Parcel in) {
        // Pairs with writeTypedList below, so a null list written there comes back as null here.
        provinces = in.createTypedArrayList(ProvincesItem.CREATOR);
    }

    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel in) {
            return new Province(in);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };

    public List<ProvincesItem> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesItem> provinces) {
        this.provinces = provinces;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(provinces);
    }
}
