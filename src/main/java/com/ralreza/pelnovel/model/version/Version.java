/*
 * Models the server's version-check reply: a status code, a message, an error flag and a nested
 * VersionResults payload. Gson fills the private fields from the JSON keys named in
 * @SerializedName. The Parcelable methods let the object travel in a Bundle or Intent, and the
 * constructor must read fields in exactly the order writeToParcel writes them. The results object
 * is nested with writeValue and readValue, so its own parcel logic runs inside this one.
 */
package com.ralreza.pelnovel.model.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.ralreza.pelnovel.model.verificationServices.CreateResultItem;

import java.io.Serializable;

public class Version implements Parcelable, Serializable
{
    /**
     * Each read consumes the next slot in the parcel, so reordering or dropping one read shifts
     * every later field onto the wrong data.
     */
    public Version(Parcel in) {

        // Read in the same order as writeToParcel writes
        code = in.readInt();
        message = in.readString();
        error = in.readByte() != 0;
        results = (VersionResults) in.readValue(CreateResultItem.class.getClassLoader());
    }
    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return error;
    }

    public VersionResults getResults() {
        return results;
    }

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("error")
    private boolean error;
    @SerializedName("results")
    private VersionResults results;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeString(message);
        // Packs the flag as 1 or 0 because the constructor decodes it with != 0, so any non-zero
        // byte reads back as true.
        parcel.writeByte((byte) (error ? 1 : 0));
        parcel.writeValue(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
