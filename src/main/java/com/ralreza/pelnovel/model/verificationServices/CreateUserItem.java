/*
 * Only the Parcel path is its own: its CREATOR rebuilds a CreateUserItem from the fields UserModel
 * writes, which keeps the subclass type across a parcel.
 */
package com.ralreza.pelnovel.model.verificationServices;

import android.os.Parcel;

import com.ralreza.pelnovel.model.UserModel;

/**
 * The user that /createUser answers with.
 */
public class CreateUserItem extends UserModel {

	public CreateUserItem(Parcel in) {
		super(in);
	}

	public static final Creator<CreateUserItem> CREATOR = new Creator<CreateUserItem>() {
		@Override
		public CreateUserItem createFromParcel(Parcel in) {
			return new CreateUserItem(in);
		}

		@Override
		public CreateUserItem[] newArray(int size) {
			return new CreateUserItem[size];
		}
	};
}
