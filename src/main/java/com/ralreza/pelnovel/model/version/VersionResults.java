/*
 * Carries the version payload: a minimum version string, a current version string and a
 * maintenance flag. Gson fills these from the JSON keys in @SerializedName. writeToParcel and the
 * Parcel constructor share one fixed order: min_version, then current_version, then is_maintenance
 * as a byte.
 */
package com.ralreza.pelnovel.model.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionResults implements Parcelable, Serializable
{
    /**
     * Mirrors writeToParcel's order. A string written as null comes back as null, so both getters
     * can return null.
     */
    public VersionResults(Parcel in) {
        min_version = in.readString();
        current_version = in.readString();
        is_maintenance = in.readByte() != 0;
    }

    public static final Creator<VersionResults> CREATOR = new Creator<VersionResults>() {
        @Override
        public VersionResults createFromParcel(Parcel in) {
            return new VersionResults(in);
        }

        @Override
        public VersionResults[] newArray(int size) {
            return new VersionResults[size];
        }
    };

    public String getCurrentVersion() {
        return current_version;
    }

    public String getMinVersion() {
        return min_version;
    }

    public boolean isMaintenance() {
        return is_maintenance;
    }

    @SerializedName("min_version")
    private String min_version;
    @SerializedName("current_version")
    private String current_version;
    @SerializedName("is_maintenance")
    private boolean is_maintenance;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(min_version);
        parcel.writeString(current_version);
        // The flag is stored as 1 or 0, and the constructor treats any non-zero byte as true.
        parcel.writeByte((byte) (is_maintenance ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
