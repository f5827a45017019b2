/*
 * Maps the instruction-category reply. Gson fills the outer success object, and its
 * instruction_category array becomes a list. Callers go getSuccess() then
 * getInstructionCategory(), and either one returns null when its key is absent.
 */
package com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the instruction categories.
 */
public class ListInstruksiCategory {
    @Expose
    @SerializedName("success")
    private Success success;

    public Success getSuccess() {
        return success;
    }

    /**
     * The categories.
     */
    public static class Success {
        @Expose
        @SerializedName("instruction_category")
        private List<InstructionCategory> instructionCategory;

        public List<InstructionCategory> getInstructionCategory() {
            return instructionCategory;
        }
    }
}
