/*
 * Holds one JSON object in which the "tukarJaga" key carries a nested TukarJagaBean and the
 * "digantikan" and "menggantikan" keys carry strings, all mapped by Gson through the annotations.
 * An instance can be passed between Android components as a Parcelable, where writeToParcel and
 * the Parcel constructor must keep one field order, or through Java serialization.
 */
package com.calvito.calvito.ModelService.TukarJaga;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TukarJaga implements Parcelable,Serializable {

    @SerializedName("tukarJaga")
    @Expose()
    private TukarJagaBean tukarJaga;
    @SerializedName("digantikan")
    @Expose()
    private String digantikan;
    @SerializedName("menggantikan")
    @Expose()
    private String menggantikan;

    /**
     * Reads fields in the exact order writeToParcel writes them; because the two strings are read
     * back to back, swapping those reads would silently exchange the digantikan and menggantikan
     * values.
     */
    protected TukarJaga(Parcel in) {
        tukarJaga = in.readParcelable(TukarJagaBean.class.getClassLoader());
        digantikan = in.readString();
        menggantikan = in.readString();
    }

    public static final Creator<TukarJaga> CREATOR = new Creator<TukarJaga>() {
        @Override
        public TukarJaga createFromParcel(Parcel in) {
            return new TukarJaga(in);
        }

        @Override
        public TukarJaga[] newArray(int size) {
            return new TukarJaga[size];
        }
    };

    public TukarJagaBean getTukarJaga() {
        return tukarJaga;
    }

    public void setTukarJaga(TukarJagaBean tukarJaga) {
        this.tukarJaga = tukarJaga;
    }

    public String getDigantikan() {
        return digantikan;
    }

    public void setDigantikan(String digantikan) {
        this.digantikan = digantikan;
    }

    public String getMenggantikan() {
        return menggantikan;
    }

    public void setMenggantikan(String menggantikan) {
        this.menggantikan = menggantikan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Forwards the incoming flags to the nested bean's own write; a null bean is written as a
        // null marker and reads back as null.
        parcel.writeParcelable(tukarJaga, i);
        parcel.writeString(digantikan);
        parcel.writeString(menggantikan);
    }

}
