/*
 * One user setting row: a section, the owning user id, a key and a string value, parsed by Gson
 * and passed through a Parcel in the fixed order section, userId, value, key.
 */
package com.ralreza.pelnovel.model.userSettingsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSettingsItem implements Parcelable, Serializable {

	@SerializedName("section")
	private String section;

	@SerializedName("userId")
	private int userId;

	@SerializedName("value")
	private String value;

	@SerializedName("key")
	private String key;

	/**
	 * Reads in the same order writeToParcel writes, with the int between the section and value
	 * strings.
	 */
	public UserSettingsItem(Parcel in) {
		section = in.readString();
		userId = in.readInt();
		value = in.readString();
		key = in.readString();
	}

	public static final Creator<UserSettingsItem> CREATOR = new Creator<UserSettingsItem>() {
		@Override
		public UserSettingsItem createFromParcel(Parcel in) {
			return new UserSettingsItem(in);
		}

		@Override
		public UserSettingsItem[] newArray(int size) {
			return new UserSettingsItem[size];
		}
	};

	public String getSection(){
		return section;
	}

	public int getUserId(){
		return userId;
	}

	/**
	 * Compares the raw string with "true" case-sensitively, so "True" or "1" give false. A null
	 * value throws NullPointerException. The boxed result itself is never null.
	 */
	public Boolean getValueAsBoolean() {
		return value.equals("true");
	}

	public String getValue() {
		return value;
	}

	public String getKey() {
		return key;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(section);
		parcel.writeInt(userId);
		parcel.writeString(value);
		parcel.writeString(key);
	}
}
