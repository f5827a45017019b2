package com.calvito.calvito.cctv.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the simple CCTV list adapter: the camera's description.
 */
public class CctvModel {
    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
