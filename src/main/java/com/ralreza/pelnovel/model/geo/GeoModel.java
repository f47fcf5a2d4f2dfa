/*
 * Models a geolocation response with a status code, an error flag, a message and a nested
 * GeoResults carrying country and phone code. Gson fills it from JSON keys named in the
 * annotations. It implements Parcelable so Android can pass it between components, which means the
 * Parcel constructor and writeToParcel must handle the same fields in the same order.
 */
package com.ralreza.pelnovel.model.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralreza.pelnovel.model.verificationServices.CreateResultItem;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GeoModel implements Parcelable, Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    @SerializedName("results")
    private GeoResults results;

    public GeoModel(Parcel in) {
        message = in.readString();
        code = in.readInt();
        // Parcel has no boolean primitive here, so the flag travels as a byte; any non-zero byte
        // reads back as true.
        error = in.readByte() != 0;
        // readValue returns Object, hence the cast; this read must stay last because writeToParcel
        // writes results after the other three fields.
        results = (GeoResults) in.readValue(CreateResultItem.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild GeoModel instances and arrays from a
     * Parcel.
     */
    public static final Creator<GeoModel> CREATOR = new Creator<GeoModel>() {
        @Override
        public GeoModel createFromParcel(Parcel in) {
            return new GeoModel(in);
        }

        @Override
        public GeoModel[] newArray(int size) {
            return new GeoModel[size];
        }
    };

    public int getCode() {
        return code;
    }

    public boolean isError() {
        return error;
    }

    public GeoResults getResults() {
        return results;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in GeoModel(Parcel)
        dest.writeString(this.message);
        dest.writeInt(this.code);
        // Writes true as 1 and false as 0, matching the non-zero test in the Parcel constructor.
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeValue(this.results);
    }
}
