/*
 * Result of creating a user: an access token and a nested user object, filled by Gson from the
 * annotated keys. The token has no getter here, but it is still written first to the Parcel and
 * read back first. The user object follows, going through writeValue and readValue with
 * CreateUserItem's class loader.
 */
package com.ralreza.pelnovel.model.verificationServices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateResultItem implements Parcelable, Serializable {

	@SerializedName("access_token")
	private String access_token;

	@SerializedName("user")
	private CreateUserItem user;

	public CreateResultItem(Parcel in) {
		access_token = in.readString();
		user = (CreateUserItem) in.readValue(CreateUserItem.class.getClassLoader());
	}

	public static final Creator<CreateResultItem> CREATOR = new Creator<CreateResultItem>() {
		@Override
		public CreateResultItem createFromParcel(Parcel in) {
			return new CreateResultItem(in);
		}

		@Override
		public CreateResultItem[] newArray(int size) {
			return new CreateResultItem[size];
		}
	};

	public CreateUserItem getUser(){
		return user;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(access_token);
		parcel.writeValue(user);
	}
}
