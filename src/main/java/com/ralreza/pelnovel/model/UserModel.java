/*
 * Carries a user in three ways: as Gson reads it from the server, as a Parcelable for intents and
 * bundles, and as Serializable. The Parcel constructor and writeToParcel exchange the same four
 * fields in the same order, and FirebaseTokenUser and CreateUserItem build on that constructor.
 * getProfilePicUrl turns a missing URL into "", while parcelling passes the raw value, so a null
 * survives the round trip.
 */
package com.ralreza.pelnovel.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Parcelable, Serializable {

	@SerializedName("id")
	private int id;

	@SerializedName("fullName")
	private String fullName;

	@SerializedName("phoneNumber")
	private String phoneNumber;

	@SerializedName("profilePicUrl")
	private String profilePicUrl;

	public UserModel() {
	}

	/**
	 * Reads fields in the order writeToParcel writes them: id, fullName, phoneNumber,
	 * profilePicUrl. Changing one side without the other shifts every later field.
	 */
	public UserModel(Parcel in) {
		id = in.readInt();
		fullName = in.readString();
		phoneNumber = in.readString();
		profilePicUrl = in.readString();
	}

	public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
		@Override
		public UserModel createFromParcel(Parcel in) {
			return new UserModel(in);
		}

		@Override
		public UserModel[] newArray(int size) {
			return new UserModel[size];
		}
	};

	public int getId(){
		return id;
	}

	public void setId(int id){
		this.id = id;
	}

	public String getFullName(){
		return fullName;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public String getProfilePicUrl(){
		return profilePicUrl == null ? "" : profilePicUrl;
	}

	public void setProfilePicUrl(String profilePicUrl){
		this.profilePicUrl = profilePicUrl;
	}

	/**
	 * The phone number grouped the way the device's country writes it, or as stored when it
	 * can't be formatted.
	 */
	public String getFormattedPhoneNumber(Context context){
		// The country code comes from the resources' configuration locale, not from the number
		// itself.
		String formatted = PhoneNumberUtils.formatNumber(phoneNumber,
				context.getResources().getConfiguration().locale.getCountry());
		return formatted == null ? phoneNumber : formatted;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so there are no content flags.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(fullName);
		dest.writeString(phoneNumber);
		dest.writeString(profilePicUrl);
	}
}
