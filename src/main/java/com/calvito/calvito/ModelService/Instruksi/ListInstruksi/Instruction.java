/*
 * Read-only Gson mapping of one instruction. It serves as the list item of Instruksi, as the
 * instruction inside each InstruksiToMe entry, and as the payload of DetailInstruction. Nested
 * objects are mapped into InstructionCategory, CreatedBy, Attachment (a URL only) and one
 * InstructionPersonnelDetails per addressee. Every number here is boxed, so an absent key leaves
 * it null rather than 0.
 */
package com.calvito.calvito.ModelService.Instruksi.ListInstruksi;

import com.calvito.calvito.HumanCapital.Reward.Model.CreatedBy;
import com.calvito.calvito.ModelService.Instruksi.DetailInstruction.InstructionPersonnelDetails;
import com.calvito.calvito.ModelService.Instruksi.ListInstruksiCategory.InstructionCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One instruction as the server lists it: its texts, category, creator, attachments and the entry
 * of each addressed personnel.
 */
public class Instruction {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Kept as the Integer that the server sends rather than as a boolean, so it must be checked
     * for null before it is unboxed or compared.
     */
    @Expose
    @SerializedName("need_feedback")
    private Integer needFeedback;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("category")
    private InstructionCategory category;
    @Expose
    @SerializedName("created_by")
    private CreatedBy createdBy;
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments;
    @Expose
    @SerializedName("instruction_personnel_details")
    private List<InstructionPersonnelDetails> instructionPersonnelDetailsList;

    public Integer getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNeedFeedback() {
        return needFeedback;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public InstructionCategory getCategory() {
        return category;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<InstructionPersonnelDetails> getInstructionPersonnelDetailsList() {
        return instructionPersonnelDetailsList;
    }
}
