/*
 * Describes one verification platform: a name and four flags (active, WhatsApp, OTP, Telegram),
 * filled by Gson from the snake_case keys. Each flag is sent through the Parcel as one byte, 1 for
 * true and 0 for false. The flags are interleaved with the name string in a fixed order that the
 * Parcel constructor repeats.
 */
package com.ralreza.pelnovel.model.verificationServices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlatformsItem implements Serializable, Parcelable {

	@SerializedName("is_active")
	private boolean isActive;

	@SerializedName("is_whatsapp")
	private boolean isWhatsapp;

	@SerializedName("name")
	private String name;

	@SerializedName("is_otp")
	private boolean isOtp;

	@SerializedName("is_telegram")
	private boolean isTelegram;

	/**
	 * The order is active, WhatsApp, name, OTP, Telegram. Reading the name at any other position
	 * would misread both the bytes and the string.
	 */
	public PlatformsItem(Parcel in) {
		isActive = in.readByte() != 0;
		isWhatsapp = in.readByte() != 0;
		name = in.readString();
		isOtp = in.readByte() != 0;
		isTelegram = in.readByte() != 0;
	}

	public static final Creator<PlatformsItem> CREATOR = new Creator<PlatformsItem>() {
		@Override
		public PlatformsItem createFromParcel(Parcel in) {
			return new PlatformsItem(in);
		}

		@Override
		public PlatformsItem[] newArray(int size) {
			return new PlatformsItem[size];
		}
	};

	public boolean isActive(){
		return isActive;
	}

	public boolean isWhatsapp(){
		return isWhatsapp;
	}

	public String getName(){
		return name;
	}

	public boolean isOtp(){
		return isOtp;
	}

	public boolean isTelegram(){
		return isTelegram;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeByte((byte) (isActive ? 1 : 0));
		parcel.writeByte((byte) (isWhatsapp ? 1 : 0));
		parcel.writeString(name);
		parcel.writeByte((byte) (isOtp ? 1 : 0));
		parcel.writeByte((byte) (isTelegram ? 1 : 0));
	}
}
