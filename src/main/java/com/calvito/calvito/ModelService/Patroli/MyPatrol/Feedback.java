package com.calvito.calvito.ModelService.Patroli.MyPatrol;

import com.calvito.calvito.Patroli.Plotting.CheckInModel.Personnel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leader's feedback on a patrol check, as listed under the check's feedbacks: who gave it and
 * its message.
 */
public class Feedback {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("personnel")
    @Expose
    private Personnel personnel;

    public String getMessage() {
        return message;
    }

    public Personnel getPersonnel() {
        return personnel;
    }
}
