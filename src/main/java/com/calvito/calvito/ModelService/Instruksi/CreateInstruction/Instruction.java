/*
 * Describes one instruction record as it arrives in JSON: a subject and message, a validity window
 * given as two date strings, a feedback flag kept as text, a creation time, a category, and lists
 * of attachments and personnel entries. Gson fills the fields by their snake_case keys; none of
 * the text values is parsed or checked here. For parcelling, writeToParcel writes the seven single
 * values with writeValue and then the two lists with writeList, and the Parcel constructor reads
 * them back in exactly that sequence, which differs from the order the fields are declared in.
 */
package com.calvito.calvito.ModelService.Instruksi.CreateInstruction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Instruction implements Serializable, Parcelable{

    /**
     * Starts null and stays null if the JSON has no attachments key; after a trip through a parcel
     * it is a list instead, possibly empty.
     */
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments = null;
    /**
     * The items are untyped, so Gson supplies maps or primitives for them, and writeList parcels
     * each one with writeValue, which needs a type that Parcel knows.
     */
    @Expose
    @SerializedName("personnels")
    private List<Object> personnels = null;
    /**
     * The window bounds are stored as the raw strings from the JSON; no date format is applied or
     * validated here.
     */
    @Expose
    @SerializedName("for_from_date")
    private String forFromDate;
    @Expose
    @SerializedName("for_to_date")
    private String forToDate;
    /**
     * Kept as the string the server sent rather than as a boolean.
     */
    @Expose
    @SerializedName("need_feedback")
    private String needFeedback;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("category")
    private Category category;

    private static final long serialVersionUID = -2324548869050509301L;


    public static final Creator<Instruction> CREATOR = new Creator<Instruction>() {
        @Override
        public Instruction createFromParcel(Parcel in) {
            return new Instruction(in);
        }

        @Override
        public Instruction[] newArray(int size) {
            return new Instruction[size];
        }
    };

    public Instruction(){

    }

    /**
     * Fields are read in write order, not declaration order; moving a line here without the
     * matching line in writeToParcel shifts every later value.
     */
    protected Instruction(Parcel in) {
        forFromDate = (String) in.readValue(String.class.getClassLoader());
        forToDate = (String) in.readValue(String.class.getClassLoader());
        needFeedback = (String) in.readValue(String.class.getClassLoader());
        subject = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        category = (Category) in.readValue(Category.class.getClassLoader());
        // A new list is created before each readList, so both list fields are non-null after
        // unparcelling.
        attachments = new ArrayList<>();
        in.readList(attachments,Attachment.class.getClassLoader());
        personnels = new ArrayList<>();
        in.readList(personnels,Object.class.getClassLoader());
    }

    public String getForFromDate() {
        return forFromDate;
    }

    public void setForFromDate(String forFromDate) {
        this.forFromDate = forFromDate;
    }

    public String getForToDate() {
        return forToDate;
    }

    public void setForToDate(String forToDate) {
        this.forToDate = forToDate;
    }

    public String getNeedFeedback() {
        return needFeedback;
    }

    public void setNeedFeedback(String needFeedback) {
        this.needFeedback = needFeedback;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<Object> getPersonnels() {
        return personnels;
    }

    public void setPersonnels(List<Object> personnels) {
        this.personnels = personnels;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Single values come first, in the same sequence the Parcel constructor reads them.
        dest.writeValue(forFromDate);
        dest.writeValue(forToDate);
        dest.writeValue(needFeedback);
        dest.writeValue(subject);
        dest.writeValue(message);
        dest.writeValue(createdAt);
        dest.writeValue(category);
        // The lists go last, after category, to match the constructor's two readList calls.
        dest.writeList(attachments);
        dest.writeList(personnels);
    }

    @Override
    public int describeContents() {
        return 0;
    }



}
