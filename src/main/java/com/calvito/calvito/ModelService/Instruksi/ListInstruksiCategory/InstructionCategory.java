/*
 * Read-only Gson mapping of the category's id and name. The id is boxed, so an absent key leaves
 * it null.
 */
package com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An instruction category (its urgency), by id and name.
 */
public class InstructionCategory {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
