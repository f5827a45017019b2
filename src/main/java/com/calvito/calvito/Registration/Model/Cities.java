/*
 * Gson maps the "cities" array of the response into CitiesItem objects.
 */
package com.calvito.calvito.Registration.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the cities of one province.
 */
public class Cities {

    @SerializedName("cities")
    @Expose
    private List<CitiesItem> cities;

    public List<CitiesItem> getCities() {
        // Null when the key is missing; an empty array gives an empty list.
        return cities;
    }
}
