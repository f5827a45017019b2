/*
 * Holds one master review record parsed from JSON, where Gson fills each field from the key in its
 * @SerializedName annotation. The record can move between Android components as a Parcelable or
 * travel by Java serialization. The parcel path covers only the int and String fields: CREATOR
 * calls the Parcel constructor, which reads them back in the order writeToParcel wrote them. The
 * Object-typed audit fields and createdBy are not written to the parcel, so a copy rebuilt from a
 * parcel has them null, while setters and getters reach every field directly.
 */
package com.calvito.calvito.HumanCapital.Reward.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterReview implements Serializable, Parcelable {

    /**
     * Android finds this field by its exact name CREATOR to rebuild instances and to allocate
     * typed arrays; createFromParcel forwards to the protected constructor so all parcel reading
     * stays in one place.
     */
    public static final Parcelable.Creator<MasterReview> CREATOR = new Parcelable.Creator<MasterReview>() {
        @Override
        public MasterReview createFromParcel(Parcel in) {
            return new MasterReview(in);
        }

        @Override
        public MasterReview[] newArray(int size) {
            return new MasterReview[size];
        }
    };
    /**
     * The four audit fields are typed Object, so Gson keeps whatever JSON value arrives: null
     * stays null, a string becomes a String, a number a Double and an object a map, and callers
     * must check the runtime type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("deleted_by_user_id")
    @Expose
    private Object deletedByUserId;
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    @SerializedName("updated_by_user_id")
    @Expose
    private Object updatedByUserId;
    /**
     * Gson builds this class without running a no-argument constructor, so an int whose key is
     * missing or JSON null keeps its default 0, and 0 cannot be told apart from an absent value.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A whole number, because Gson rejects a fractional JSON value such as 12.5 for an int field
     * instead of rounding it.
     */
    @SerializedName("default_reward_punishment_money_amount")
    @Expose
    private int defaultRewardPunishmentMoneyAmount;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Status codes are kept exactly as sent and are not interpreted anywhere in this class.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("created_by_user_id")
    @Expose
    private int createdByUserId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * A nested object that Gson parses through CreatedBy's own fields; it appears in toString but
     * is not part of the parcel layout.
     */
    @SerializedName("created_by")
    @Expose
    private CreatedBy createdBy;

    /**
     * Reads in the same sequence writeToParcel writes: id, three strings, amount, description,
     * status, creator id, timestamp. Parcel values carry no names, so a read moved without its
     * matching write shifts every later field, for example reading the code string into where id
     * was written.
     */
    protected MasterReview(Parcel in) {
        id = in.readInt();
        code = in.readString();
        type = in.readString();
        name = in.readString();
        defaultRewardPunishmentMoneyAmount = in.readInt();
        description = in.readString();
        status = in.readInt();
        createdByUserId = in.readInt();
        createdAt = in.readString();
    }

    /**
     * Writes the nine parcelled values, and this order is the layout the Parcel constructor
     * depends on, so any new field must be added at the same position in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeInt(defaultRewardPunishmentMoneyAmount);
        dest.writeString(description);
        dest.writeInt(status);
        dest.writeInt(createdByUserId);
        dest.writeString(createdAt);
    }

    /**
     * Returns 0 to declare that the written contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDefaultRewardPunishmentMoneyAmount(int defaultRewardPunishmentMoneyAmount) {
        this.defaultRewardPunishmentMoneyAmount = defaultRewardPunishmentMoneyAmount;
    }

    public int getDefaultRewardPunishmentMoneyAmount() {
        return defaultRewardPunishmentMoneyAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setCreatedByUserId(int createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public int getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * The Object-typed accessors pass values through unchanged; these values live only in memory
     * and in Java serialization, since the parcel path leaves them out.
     */
    public void setUpdatedByUserId(Object updatedByUserId) {
        this.updatedByUserId = updatedByUserId;
    }

    public Object getUpdatedByUserId() {
        return updatedByUserId;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setDeletedByUserId(Object deletedByUserId) {
        this.deletedByUserId = deletedByUserId;
    }

    public Object getDeletedByUserId() {
        return deletedByUserId;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Builds debug text from every field, including the ones outside the parcel; null references
     * print as null and createdBy is rendered by its own toString.
     */
    @Override
    public String toString() {
        return "MasterReview{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", defaultRewardPunishmentMoneyAmount=" + defaultRewardPunishmentMoneyAmount +
                ", description='" + description + '\'' +
                ", status=" + status +
                ", createdByUserId=" + createdByUserId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedByUserId=" + updatedByUserId +
                ", updatedAt=" + updatedAt +
                ", deletedByUserId=" + deletedByUserId +
                ", deletedAt=" + deletedAt +
                ", createdBy=" + createdBy +
                '}';
    }
}
