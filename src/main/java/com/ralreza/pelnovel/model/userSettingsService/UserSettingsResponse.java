/*
 * Wraps a settings reply: a code, a message, an error flag and a list of UserSettingsItem, filled
 * by Gson from the annotated keys. Reading and writing the Parcel share one order. The list is
 * sent with writeTypedList and rebuilt by createTypedArrayList using the item CREATOR, so the
 * items keep their order.
 */
package com.ralreza.pelnovel.model.userSettingsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserSettingsResponse implements Parcelable, Serializable {

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	@SerializedName("results")
	private List<UserSettingsItem> results;

	/**
	 * createTypedArrayList returns null when a null list was written, so results can be null after
	 * unparceling, just as when the key is absent from the JSON.
	 */
	public UserSettingsResponse(Parcel in) {
		code = in.readInt();
		message = in.readString();
		error = in.readByte() != 0;
		results = in.createTypedArrayList(UserSettingsItem.CREATOR);
	}

	public static final Creator<UserSettingsResponse> CREATOR = new Creator<UserSettingsResponse>() {
		@Override
		public UserSettingsResponse createFromParcel(Parcel in) {
			return new UserSettingsResponse(in);
		}

		@Override
		public UserSettingsResponse[] newArray(int size) {
			return new UserSettingsResponse[size];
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

	public List<UserSettingsItem> getResults(){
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
		parcel.writeTypedList(results);
	}
}
