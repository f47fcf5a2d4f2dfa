/*
 * Holds the country name and phone code nested inside a geolocation response, filled by Gson from
 * the keys "country" and "phone_code". It is Parcelable so it can travel inside GeoModel.
 */
package com.ralreza.pelnovel.model.geo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GeoResults implements Parcelable, Serializable {

    @SerializedName("country")
    private String country;

    @SerializedName("phone_code")
    private String phoneCode;

    /**
     * Both fields are strings, so swapping this read order relative to writeToParcel would
     * silently exchange country and phone code.
     */
    public GeoResults(Parcel in) {
        country = in.readString();
        phoneCode = in.readString();
    }

    public static final Creator<GeoResults> CREATOR = new Creator<GeoResults>() {
        @Override
        public GeoResults createFromParcel(Parcel in) {
            return new GeoResults(in);
        }

        @Override
        public GeoResults[] newArray(int size) {
            return new GeoResults[size];
        }
    };


    public String getCountry() {
        return country;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Must keep country before phoneCode to match the Parcel constructor.
        dest.writeString(this.country);
        dest.writeString(this.phoneCode);
    }
}
