/*
 * Carries one work-experience entry as five Gson-mapped strings, each set through a setter and
 * read back through a getter. Nothing here checks or converts a value, so each field stays exactly
 * the text that was set.
 */
package com.calvito.calvito.Registration.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One work experience entered in the registration: company, position, months in and out
 * ("MM-yyyy") and responsibility.
 */
public class WorkExperienceModel {
    /**
     * Each SerializedName is the field's JSON key, and Expose keeps the field when Gson is built
     * to handle only annotated fields.
     */
    @SerializedName("company_name")
    @Expose
    private String company_name;
    @SerializedName("position")
    @Expose
    private String position;
    /**
     * The months in and out are held as text, not dates, so this class enforces neither their
     * format nor that the month out comes after the month in.
     */
    @SerializedName("month_and_year_in")
    @Expose
    private String month_and_year_in;
    @SerializedName("month_and_year_out")
    @Expose
    private String month_and_year_out;
    @SerializedName("responsibility")
    @Expose
    private String responsibility;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMonth_and_year_in() {
        return month_and_year_in;
    }

    public void setMonth_and_year_in(String month_and_year_in) {
        this.month_and_year_in = month_and_year_in;
    }

    public String getMonth_and_year_out() {
        return month_and_year_out;
    }

    public void setMonth_and_year_out(String month_and_year_out) {
        this.month_and_year_out = month_and_year_out;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }
}
