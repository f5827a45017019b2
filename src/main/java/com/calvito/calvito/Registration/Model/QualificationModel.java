/*
 * Holds one qualification entry of a registration, with Gson key mappings for JSON and both
 * Parcelable and Serializable support for passing it between Android components. The parcel
 * constructor and writeToParcel handle eight values in one fixed order. A new field has to be
 * added at the same position in both.
 */
package com.calvito.calvito.Registration.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QualificationModel implements Serializable, Parcelable {
	@SerializedName("qualification_id")
	@Expose
	int qualification_id;
	@SerializedName("agency_company_name")
	@Expose
	String agency_company_name;
	@SerializedName("city_id")
	@Expose
	int city_id;
	@SerializedName("year")
	@Expose
	int year;
	@SerializedName("kta")
	@Expose
	String kta;
	@SerializedName("certificate")
	@Expose
	String certificate;
	/**
	 * qualificationDesc and cityName use camelCase field names over snake_case JSON keys, while
	 * the other fields match their keys exactly.
	 */
	@SerializedName("qualification_desc")
	@Expose
	String qualificationDesc;
	@SerializedName("city_name")
	@Expose
	String cityName;

	/**
	 * Reads an int, a string, two ints and then four strings, mirroring writeToParcel. The
	 * constructor is public, so other code can also call it directly with a Parcel.
	 */
	public QualificationModel(Parcel in) {
		qualification_id = in.readInt();
		agency_company_name = in.readString();
		city_id = in.readInt();
		year = in.readInt();
		kta = in.readString();
		certificate = in.readString();
		qualificationDesc = in.readString();
		cityName = in.readString();
	}

	public QualificationModel() {
	}

	/**
	 * A null String is written as a null marker and read back as null, so unset text fields stay
	 * null after the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(qualification_id);
		dest.writeString(agency_company_name);
		dest.writeInt(city_id);
		dest.writeInt(year);
		dest.writeString(kta);
		dest.writeString(certificate);
		dest.writeString(qualificationDesc);
		dest.writeString(cityName);
	}

	public static final Creator<QualificationModel> CREATOR = new Creator<QualificationModel>() {
		@Override
		public QualificationModel createFromParcel(Parcel in) {
			return new QualificationModel(in);
		}

		@Override
		public QualificationModel[] newArray(int size) {
			return new QualificationModel[size];
		}
	};

	public int getQualification_id() {
		return qualification_id;
	}

	public void setQualification_id(int qualification_id) {
		this.qualification_id = qualification_id;
	}

	public String getAgency_company_name() {
		return agency_company_name;
	}

	public void setAgency_company_name(String agency_company_name) {
		this.agency_company_name = agency_company_name;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getKta() {
		return kta;
	}

	public void setKta(String kta) {
		this.kta = kta;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getQualificationDesc() {
		return qualificationDesc;
	}

	public void setQualificationDesc(String qualificationDesc) {
		this.qualificationDesc = qualificationDesc;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Static accessor that returns the same CREATOR instance the platform looks up by field name.
	 */
	public static Creator<QualificationModel> getCREATOR() {
		return CREATOR;
	}

	/**
	 * The text lists six fields and leaves out qualificationDesc and cityName, so two objects that
	 * differ only in those fields print the same.
	 */
	@Override
	public String toString() {
		return "QualificationModel{" +
				"qualification_id=" + qualification_id +
				", agency_company_name='" + agency_company_name + '\'' +
				", city_id=" + city_id +
				", year=" + year +
				", kta='" + kta + '\'' +
				", certificate='" + certificate + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
