/*
 * Wraps the create-user reply: a code, a message, an error flag and one CreateResultItem, filled
 * by Gson from the annotated keys. Writing and reading the Parcel follow the same order. The
 * nested result is handed to writeValue, so it is stored with a type tag and rebuilt through that
 * type's CREATOR, found with CreateResultItem's class loader.
 */
package com.ralreza.pelnovel.model.verificationServices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateUserResponse implements Parcelable, Serializable {

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	@SerializedName("results")
	private CreateResultItem results;

	/**
	 * The cast holds only if the value read back is a CreateResultItem or null.
	 */
	public CreateUserResponse(Parcel in) {
		code = in.readInt();
		message = in.readString();
		error = in.readByte() != 0;
		results = (CreateResultItem) in.readValue(CreateResultItem.class.getClassLoader());
	}

	public static final Creator<CreateUserResponse> CREATOR = new Creator<CreateUserResponse>() {
		@Override
		public CreateUserResponse createFromParcel(Parcel in) {
			return new CreateUserResponse(in);
		}

		@Override
		public CreateUserResponse[] newArray(int size) {
			return new CreateUserResponse[size];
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

	public CreateResultItem getResults(){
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
