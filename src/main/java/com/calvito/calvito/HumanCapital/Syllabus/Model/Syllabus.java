package com.calvito.calvito.HumanCapital.Syllabus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course of the training syllabus: its name, shown in the list, and what it covers.
 */
public class Syllabus {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
