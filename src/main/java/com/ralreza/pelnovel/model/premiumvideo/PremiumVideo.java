/*
 * Wraps a premium-video reply: a status code, a message, an error flag and one results object
 * holding a language and a url, filled by Gson from the annotated keys. Reading and writing the
 * Parcel use the same order, and the results object goes through writeValue and readValue, which
 * tag the value's type so that a null results object comes back as null.
 */
package com.ralreza.pelnovel.model.premiumvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.ralreza.pelnovel.model.verificationServices.CreateResultItem;

import java.io.Serializable;

public class PremiumVideo implements Parcelable, Serializable {

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	@SerializedName("results")
	private PremiumVideoResults results;

	/**
	 * The error boolean travels as one byte, so any nonzero byte reads back as true.
	 */
	public PremiumVideo(Parcel in) {
		code = in.readInt();
		message = in.readString();
		error = in.readByte() != 0;
		results = (PremiumVideoResults) in.readValue(CreateResultItem.class.getClassLoader());
	}

	public static final Creator<PremiumVideo> CREATOR = new Creator<PremiumVideo>() {
		@Override
		public PremiumVideo createFromParcel(Parcel in) {
			return new PremiumVideo(in);
		}

		@Override
		public PremiumVideo[] newArray(int size) {
			return new PremiumVideo[size];
		}
	};

	public int getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public boolean isError(){
		return error;
	}

	public PremiumVideoResults getResults(){
		return results;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(code);
		parcel.writeString(message);
		parcel.writeByte((byte) (error ? 1 : 0));
		parcel.writeValue(results);
	}
}
