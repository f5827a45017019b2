/*
 * Holds one e-letter as Gson maps it from JSON, and lets screens pass it either as a Serializable
 * or as a Parcelable. In the Parcel, the texts go as strings and id as an int. Category and
 * personnel go as Serializable objects, and both lists go through writeList. The Parcel
 * constructor must read these values in the exact sequence that writeToParcel writes them. The
 * nested Category and Personnel hold the category name, and the name and photo URL of a sender or
 * recipient.
 */
package com.calvito.calvito.ModelService.Eletter.getEletter;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvito.calvito.ModelService.Eletter.Attachment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One e-letter: its id, texts, category, sender, recipients and attachments, with the time it was
 * made in the project's time zone.
 */
public class Eletter implements Serializable, Parcelable {

    /**
     * Kept fixed so that Java serialization keeps accepting earlier serialized forms; changing it
     * makes those forms fail to deserialize.
     */
    private static final long serialVersionUID = -5519474163251530114L;

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_at_project_date_time")
    private String created_at_project_date_time;
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("personnel")
    private Personnel personnel;
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments;
    @Expose
    @SerializedName("recipients")
    private List<Personnel> recipients;

    public static final Creator<Eletter> CREATOR = new Creator<Eletter>() {
        @Override
        public Eletter createFromParcel(Parcel in) {
            return new Eletter(in);
        }

        @Override
        public Eletter[] newArray(int size) {
            return new Eletter[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes; the nested values travel as Serializable.
     */
    protected Eletter(Parcel in) {
        subject = in.readString();
        message = in.readString();
        created_at_project_date_time = in.readString();
        category = (Category) in.readSerializable();
        personnel = (Personnel) in.readSerializable();
        // readList appends into the list it is given, so a fresh list is made first. A null list
        // written by writeList comes back as an empty list, not as null.
        attachments = new ArrayList<>();
        in.readList(attachments, Attachment.class.getClassLoader());
        // id comes after the attachments rather than first, because this is where writeInt puts
        // it; moving either call without the other shifts every later read.
        id = in.readInt();
        recipients = new ArrayList<>();
        in.readList(recipients, Personnel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject);
        dest.writeString(message);
        dest.writeString(created_at_project_date_time);
        // writeSerializable accepts null, and readSerializable then returns null, so a missing
        // category or sender survives the trip.
        dest.writeSerializable(category);
        dest.writeSerializable(personnel);
        // writeList writes each element with writeValue, which falls back to Serializable here
        // because Attachment and Personnel implement Serializable and not Parcelable.
        dest.writeList(attachments);
        dest.writeInt(id);
        dest.writeList(recipients);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at_project_date_time() {
        return created_at_project_date_time;
    }

    public Category getCategory() {
        return category;
    }

    public Personnel getPersonnel() {
        return personnel;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<Personnel> getRecipients() {
        return recipients;
    }

    /**
     * The letter's category.
     */
    public static class Category implements Serializable {
        private static final long serialVersionUID = 3870514432790241172L;

        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The personnel who sent the letter, or one it was sent to.
     */
    public static class Personnel implements Serializable {
        /**
         * Fixed for the same reason as the outer class's serialVersionUID, since Personnel objects
         * are serialized both alone and inside the recipients list.
         */
        private static final long serialVersionUID = -2901377826354121986L;

        @Expose
        @SerializedName("complete_name")
        private String complete_name;
        @Expose
        @SerializedName("photo_url")
        private String photo_url;

        public String getComplete_name() {
            return complete_name;
        }

        public String getPhoto_url() {
            return photo_url;
        }
    }
}
