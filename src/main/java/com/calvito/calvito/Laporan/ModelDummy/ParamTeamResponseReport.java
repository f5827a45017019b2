/*
 * Holds the values of a team response report, made of eight integer fields and six text fields,
 * and can pass them between Android components as a Parcelable or through Java serialization. The
 * protected Parcel constructor is the only constructor, so code outside the package and subclasses
 * gets instances through CREATOR and then changes them with the setters. writeToParcel writes all
 * eight ints first and then the six strings, and the Parcel constructor must read them back in
 * that same order.
 */
package com.calvito.calvito.Laporan.ModelDummy;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ParamTeamResponseReport implements Serializable,
        Parcelable {



    public int getKeberadaanPetugas() {
        return keberadaanPetugas;
    }

    public void setKeberadaanPetugas(int keberadaanPetugas) {
        this.keberadaanPetugas = keberadaanPetugas;
    }

    public int getPenampilan() {
        return penampilan;
    }

    public void setPenampilan(int penampilan) {
        this.penampilan = penampilan;
    }

    public int getKebersihan() {
        return kebersihan;
    }

    public void setKebersihan(int kebersihan) {
        this.kebersihan = kebersihan;
    }

    public int getAtm() {
        return atm;
    }

    public void setAtm(int atm) {
        this.atm = atm;
    }

    public int getSikap() {
        return sikap;
    }

    public void setSikap(int sikap) {
        this.sikap = sikap;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getAreaPenjagaan() {
        return areaPenjagaan;
    }

    public void setAreaPenjagaan(String areaPenjagaan) {
        this.areaPenjagaan = areaPenjagaan;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAktivitasKantor() {
        return aktivitasKantor;
    }

    public void setAktivitasKantor(String aktivitasKantor) {
        this.aktivitasKantor = aktivitasKantor;
    }

    public String getHasilTemuanKeterangan() {
        return hasilTemuanKeterangan;
    }

    public void setHasilTemuanKeterangan(String hasilTemuanKeterangan) {
        this.hasilTemuanKeterangan = hasilTemuanKeterangan;
    }

    public String getNamaPetugas() {
        return namaPetugas;
    }

    public void setNamaPetugas(String namaPetugas) {
        this.namaPetugas = namaPetugas;
    }

    /**
     * These package-private ints make up the first eight slots of the Parcel, in the order they
     * are declared here.
     */
    int keberadaanPetugas;
    int penampilan;
    int kebersihan;
    int atm;
    int sikap;
    int group_id;
    int project_id;
    int category_id;

    /**
     * These strings follow the ints in the Parcel, again in declaration order, with namaPetugas
     * last.
     */
    String areaPenjagaan;
    String latitude;
    String longitude;
    String aktivitasKantor;
    String hasilTemuanKeterangan;

    String namaPetugas;


    /**
     * Reads in strict sequence: keberadaanPetugas through category_id as ints, then areaPenjagaan
     * through namaPetugas as strings; moving one read without matching writeToParcel would shift
     * every later value.
     */
    protected ParamTeamResponseReport(Parcel in) {
        keberadaanPetugas = in.readInt();
        penampilan = in.readInt();
        kebersihan = in.readInt();
        atm = in.readInt();
        sikap = in.readInt();
        group_id = in.readInt();
        project_id = in.readInt();
        category_id = in.readInt();
        areaPenjagaan = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        aktivitasKantor = in.readString();
        hasilTemuanKeterangan = in.readString();
        namaPetugas = in.readString();
    }

    /**
     * Required by the Parcelable mechanism, which finds this field by name to rebuild instances
     * and typed arrays.
     */
    public static final Creator<ParamTeamResponseReport> CREATOR = new Creator<ParamTeamResponseReport>() {
        @Override
        public ParamTeamResponseReport createFromParcel(Parcel in) {
            return new ParamTeamResponseReport(in);
        }

        @Override
        public ParamTeamResponseReport[] newArray(int size) {
            return new ParamTeamResponseReport[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below must stay identical to the read order in the Parcel constructor.
        dest.writeInt(keberadaanPetugas);
        dest.writeInt(penampilan);
        dest.writeInt(kebersihan);
        dest.writeInt(atm);
        dest.writeInt(sikap);
        dest.writeInt(group_id);
        dest.writeInt(project_id);
        dest.writeInt(category_id);
        dest.writeString(areaPenjagaan);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(aktivitasKantor);
        dest.writeString(hasilTemuanKeterangan);
        dest.writeString(namaPetugas);
    }
}
