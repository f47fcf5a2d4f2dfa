/*
 * Reply to starting a verification: a reference, the integration, a creation time as a raw string
 * and a deep link, filled by Gson from the snake_case keys. All four fields are strings, written
 * to and read from the Parcel in the order reference, integration, createdAt, deepLink.
 */
package com.ralreza.pelnovel.model.verificationServices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerificationResponse implements Parcelable, Serializable {

	@SerializedName("reference")
	private String reference;

	@SerializedName("integration")
	private String integration;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("deep_link")
	private String deepLink;

	/**
	 * All four reads are readString, so getting their order wrong fails silently and only swaps
	 * values between fields.
	 */
	public VerificationResponse(Parcel in) {
		reference = in.readString();
		integration = in.readString();
		createdAt = in.readString();
		deepLink = in.readString();
	}

	public static final Creator<VerificationResponse> CREATOR = new Creator<VerificationResponse>() {
		@Override
		public VerificationResponse createFromParcel(Parcel in) {
			return new VerificationResponse(in);
		}

		@Override
		public VerificationResponse[] newArray(int size) {
			return new VerificationResponse[size];
		}
	};

	public String getReference(){
		return reference;
	}

	public String getIntegration(){
		return integration;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getDeepLink(){
		return deepLink;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(reference);
		parcel.writeString(integration);
		parcel.writeString(createdAt);
		parcel.writeString(deepLink);
	}
}
