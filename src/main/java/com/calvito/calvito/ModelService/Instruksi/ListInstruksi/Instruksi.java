package com.calvito.calvito.ModelService.Instruksi.ListInstruksi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the instructions sent by the user: "success" holds one page of them.
 */
public class Instruksi {
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("success")
    private SuccessBean success;

    public Integer getStatusCode() {
        return statusCode;
    }

    public SuccessBean getSuccess() {
        return success;
    }

    /**
     * The page of instructions.
     */
    public static class SuccessBean {
        @Expose
        @SerializedName("instructions")
        private List<Instruction> instructions;

        public List<Instruction> getInstructions() {
            return instructions;
        }
    }
}
