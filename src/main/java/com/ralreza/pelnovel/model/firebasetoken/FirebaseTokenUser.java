/*
 * Adds nothing to UserModel except its own Parcel constructor and CREATOR, so unparcelling gives
 * back a FirebaseTokenUser with the same four fields in the same order.
 */
package com.ralreza.pelnovel.model.firebasetoken;

import android.os.Parcel;

import com.ralreza.pelnovel.model.UserModel;

/**
 * The user that the Firebase token request answers with.
 */
public class FirebaseTokenUser extends UserModel {

	public FirebaseTokenUser(Parcel in) {
		super(in);
	}

	public static final Creator<FirebaseTokenUser> CREATOR = new Creator<FirebaseTokenUser>() {
		@Override
		public FirebaseTokenUser createFromParcel(Parcel in) {
			return new FirebaseTokenUser(in);
		}

		@Override
		public FirebaseTokenUser[] newArray(int size) {
			return new FirebaseTokenUser[size];
		}
	};
}
