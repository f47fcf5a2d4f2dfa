/*
 * Holds the decoded reply to a token request, with Gson filling each field from the JSON key in
 * its annotation, and lets Android pass the object between components as a Parcel. The Parcel
 * constructor and writeToParcel must handle the four fields in one fixed order: code, message,
 * error, then the nested results.
 */
package com.ralreza.pelnovel.model.firebasetoken;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirebaseTokenRequestResponse implements Parcelable, Serializable {
	
	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	@SerializedName("results")
	private FirebaseTokenResults results;

	public FirebaseTokenRequestResponse(Parcel in) {
		code = in.readInt();
		message = in.readString();
		// The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		error = in.readByte() != 0;
		results = in.readParcelable(FirebaseTokenResults.class.getClassLoader());
	}

	public static final Creator<FirebaseTokenRequestResponse> CREATOR = new Creator<FirebaseTokenRequestResponse>() {
		@Override
		public FirebaseTokenRequestResponse createFromParcel(Parcel in) {
			return new FirebaseTokenRequestResponse(in);
		}

		@Override
		public FirebaseTokenRequestResponse[] newArray(int size) {
			return new FirebaseTokenRequestResponse[size];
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

	public FirebaseTokenResults getResults(){
		return results;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(code);
		dest.writeString(message);
		dest.writeByte((byte) (error ? 1 : 0));
		dest.writeParcelable(results, flags);
	}
}
