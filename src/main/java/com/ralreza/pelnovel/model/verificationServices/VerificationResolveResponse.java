/*
 * Result of resolving a verification: a reference, the integration, a phone number, created and
 * verified times as raw strings, and a verified flag, filled by Gson from the snake_case keys. The
 * Parcel form writes the five strings first and the flag last as a single byte, and the
 * constructor reads them back in that same order.
 */
package com.ralreza.pelnovel.model.verificationServices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerificationResolveResponse implements Parcelable, Serializable {

	@SerializedName("reference")
	private String reference;

	@SerializedName("verified_at")
	private String verifiedAt;

	@SerializedName("integration")
	private String integration;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("phone_number")
	private String phoneNumber;

	@SerializedName("is_verified")
	private boolean isVerified;

	/**
	 * The five readString calls in a row must follow the write order exactly: reference,
	 * verifiedAt, integration, createdAt, phoneNumber. A mismatch raises no error and only swaps
	 * values between fields.
	 */
	public VerificationResolveResponse(Parcel in) {
		reference = in.readString();
		verifiedAt = in.readString();
		integration = in.readString();
		createdAt = in.readString();
		phoneNumber = in.readString();
		isVerified = in.readByte() != 0;
	}

	public static final Creator<VerificationResolveResponse> CREATOR = new Creator<VerificationResolveResponse>() {
		@Override
		public VerificationResolveResponse createFromParcel(Parcel in) {
			return new VerificationResolveResponse(in);
		}

		@Override
		public VerificationResolveResponse[] newArray(int size) {
			return new VerificationResolveResponse[size];
		}
	};

	public String getReference(){
		return reference;
	}

	public String getVerifiedAt(){
		return verifiedAt;
	}

	public String getIntegration(){
		return integration;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	/**
	 * Comes from is_verified. After unparceling, it is true for any nonzero byte.
	 */
	public boolean isVerified(){
		return isVerified;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(reference);
		parcel.writeString(verifiedAt);
		parcel.writeString(integration);
		parcel.writeString(createdAt);
		parcel.writeString(phoneNumber);
		parcel.writeByte((byte) (isVerified ? 1 : 0));
	}
}
