/*
 * Carries the results part of the token reply, a user object and a token string, and is written
 * into its parent's Parcel through writeParcelable. Reading must take the user first and then the
 * token, matching writeToParcel.
 */
package com.ralreza.pelnovel.model.firebasetoken;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirebaseTokenResults implements Parcelable, Serializable {
	
	@SerializedName("user")
	private FirebaseTokenUser user;

	@SerializedName("firebase_token")
	private String firebase_token;

	public FirebaseTokenResults(Parcel in) {
		// The nested type's own class loader is passed so the Parcel can find its CREATOR when
		// rebuilding the user.
		user = in.readParcelable(FirebaseTokenUser.class.getClassLoader());
		firebase_token = in.readString();
	}

	public static final Creator<FirebaseTokenResults> CREATOR = new Creator<FirebaseTokenResults>() {
		@Override
		public FirebaseTokenResults createFromParcel(Parcel in) {
			return new FirebaseTokenResults(in);
		}

		@Override
		public FirebaseTokenResults[] newArray(int size) {
			return new FirebaseTokenResults[size];
		}
	};

	public FirebaseTokenUser getUser(){
		return user;
	}

	public String getFirebase_token(){
		return firebase_token;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(user, flags);
		dest.writeString(firebase_token);
	}
}
