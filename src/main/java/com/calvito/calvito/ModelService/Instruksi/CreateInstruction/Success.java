package com.calvito.calvito.ModelService.Instruksi.CreateInstruction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload of instruction creation: the instruction as stored. Posted on the event bus so the
 * lists of sent instructions reload.
 */
public class Success implements Serializable, Parcelable {

    private static final long serialVersionUID = 4526372245113570184L;

    @Expose
    @SerializedName("instruction")
    private Instruction instruction;

    public static final Creator<Success> CREATOR = new Creator<Success>() {
        @Override
        public Success createFromParcel(Parcel in) {
            return new Success(in);
        }

        @Override
        public Success[] newArray(int size) {
            return new Success[size];
        }
    };

    public Success() {
    }

    protected Success(Parcel in) {
        instruction = (Instruction) in.readValue(Instruction.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(instruction);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
