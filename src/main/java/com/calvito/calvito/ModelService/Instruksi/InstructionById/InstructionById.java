package com.calvito.calvito.ModelService.Instruksi.InstructionById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of one instruction read by id, as far as the list of its addressees goes.
 */
public class InstructionById {
    @Expose
    @SerializedName("instructions")
    private InstructionsBean instructions;

    public InstructionsBean getInstructions() {
        return instructions;
    }

    /**
     * The instruction, with the entry of each addressed personnel.
     */
    public static class InstructionsBean {
        @Expose
        @SerializedName("instruction_personnel_details")
        private List<InstructionPersonnelDetailsBean> instructionPersonnelDetails;

        public List<InstructionPersonnelDetailsBean> getInstructionPersonnelDetails() {
            return instructionPersonnelDetails;
        }
    }
}
