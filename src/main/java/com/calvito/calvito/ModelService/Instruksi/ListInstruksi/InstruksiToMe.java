package com.calvito.calvito.ModelService.Instruksi.ListInstruksi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the instructions sent to the user: one entry per addressee, each with its
 * instruction, read flag, start and end times and feedback.
 */
public class InstruksiToMe {
    @Expose
    @SerializedName("status_code")
    private int status_code;
    @Expose
    @SerializedName("success")
    private SuccessBean success;

    public int getStatus_code() {
        return status_code;
    }

    public SuccessBean getSuccess() {
        return success;
    }

    /**
     * The page of entries.
     */
    public static class SuccessBean {
        @Expose
        @SerializedName("instructions")
        private List<InstructionsBean> instructions;

        public List<InstructionsBean> getInstructions() {
            return instructions;
        }

        /**
         * The user's own entry of an instruction. start and end are empty until the user starts
         * or ends the work.
         */
        public static class InstructionsBean {
            @Expose
            @SerializedName("id")
            private int id;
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
            @SerializedName("instruction")
            private Instruction instruction;
            @Expose
            @SerializedName("feedbacks")
            private List<InstructionFeedBack> feedbacks;

            public int getId() {
                return id;
            }

            public int getRead() {
                return read;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public Instruction getInstruction() {
                return instruction;
            }

            public List<InstructionFeedBack> getFeedbacks() {
                return feedbacks;
            }
        }
    }
}
