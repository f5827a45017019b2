/*
 * Maps one addressee's entry inside a listed instruction. The addressee uses the reward module's
 * Personnel type, and each piece of feedback is a FeedbacksBean. id is a primitive int, so a
 * missing key reads as 0 rather than null. start and end are kept as the strings the server sends.
 * Unlike InstructionPersonnelDetailsBean, this entry has an id and no read flag.
 */
package com.calvito.calvito.ModelService.Instruksi.DetailInstruction;

import com.calvito.calvito.HumanCapital.Reward.Model.Personnel;
import com.calvito.calvito.ModelService.Instruksi.InstructionById.FeedbacksBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One addressee's entry of an instruction: its id, start and end times (empty until set) and the
 * feedback sent.
 */
public class InstructionPersonnelDetails {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("end")
    private String end;
    @Expose
    @SerializedName("personnel")
    private Personnel personnel;
    @Expose
    @SerializedName("feedbacks")
    private List<FeedbacksBean> feedbacks;

    public int getId() {
        return id;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public List<FeedbacksBean> getFeedbacks() {
        return feedbacks;
    }
}
