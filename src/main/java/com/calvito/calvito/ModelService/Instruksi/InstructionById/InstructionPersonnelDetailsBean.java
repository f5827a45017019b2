/*
 * Maps one addressee's entry in an instruction read by id. Its feedback is parsed as
 * InstructionFeedBack, which carries the time in the project's zone and can be parcelled, rather
 * than as FeedbacksBean. read is a primitive int, so Gson leaves it at 0 when the key is missing,
 * and start and end stay as the strings sent.
 */
package com.calvito.calvito.ModelService.Instruksi.InstructionById;

import com.calvito.calvito.HumanCapital.Reward.Model.Personnel;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.InstructionFeedBack;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One addressee's entry of an instruction: read flag, start and end times (empty until set) and
 * the feedback sent.
 */
public class InstructionPersonnelDetailsBean {
    @Expose
    @SerializedName("read")
    private int read;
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
    private List<InstructionFeedBack> feedbacks;

    public int getRead() {
        return read;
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

    public List<InstructionFeedBack> getFeedbacks() {
        return feedbacks;
    }
}
