package com.calvito.calvito.ModelService.Instruksi.DetailInstruction;

import com.calvito.calvito.ModelService.Instruksi.ListInstruksi.Instruction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of one instruction read by id, opened from a push notification.
 */
public class DetailInstruction {
    @Expose
    @SerializedName("success")
    private Success success;

    public Success getSuccess() {
        return success;
    }

    /**
     * The instruction.
     */
    public static class Success {
        @Expose
        @SerializedName("instructions")
        private Instruction instructions;

        public Instruction getInstructions() {
            return instructions;
        }
    }
}
