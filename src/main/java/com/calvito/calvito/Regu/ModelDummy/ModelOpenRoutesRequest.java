package com.calvito.calvito.Regu.ModelDummy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of a walking route through points, for the routing server: each point as
 * [longitude, latitude], in the order they are to be passed.
 */
public class ModelOpenRoutesRequest {
    @Expose
    @SerializedName("coordinates")
    private List<List<Double>> coordinates;

    public ModelOpenRoutesRequest(List<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }
}
