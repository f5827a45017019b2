package com.calvito.calvito.ModelService.Attendence.Mangkir;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the absences (mangkir) the leader has recorded.
 */
public class ShowMangkir {

    @SerializedName("my_absent_created")
    @Expose
    private List<MyAbsentCreatedBean> myAbsentCreated;

    public List<MyAbsentCreatedBean> getMyAbsentCreated() {
        return myAbsentCreated;
    }
}
