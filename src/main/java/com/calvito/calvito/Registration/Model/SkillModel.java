/*
 * Holds a skill's name and description as plain Gson-mapped strings, set through setters and read
 * back through getters, with no check on either value.
 */
package com.calvito.calvito.Registration.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One skill entered on the last registration page: its name and description.
 */
public class SkillModel {
    /**
     * Both fields use the snake_case keys in SerializedName as their JSON names, and Expose keeps
     * them when Gson is built to serialize only annotated fields.
     */
    @SerializedName("skill_name")
    @Expose
    private String skill_name;
    @SerializedName("skill_description")
    @Expose
    private String skill_description;

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getSkill_description() {
        return skill_description;
    }

    public void setSkill_description(String skill_description) {
        this.skill_description = skill_description;
    }
}
