/*
 * Describes a verification integration: an id, name, description and active flag, created and
 * updated times kept as raw strings, and a list of PlatformsItem entries. Gson fills it from the
 * snake_case keys. The Parcel constructor and writeToParcel move the same fields in one order,
 * with the flag as a byte and the platforms as a typed list rebuilt through PlatformsItem.CREATOR.
 */
package com.ralreza.pelnovel.model.verificationServices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VerificationIntegrationResponse implements Serializable, Parcelable {

	@SerializedName("is_active")
	private boolean isActive;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("name")
	private String name;

	@SerializedName("description")
	private String description;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private String id;

	@SerializedName("platforms")
	private List<PlatformsItem> platforms;

	/**
	 * Reads the active flag, updatedAt, name, description, createdAt, id, then platforms, matching
	 * writeToParcel. Five string fields sit side by side, so a swap there would not fail but would
	 * put values in the wrong fields.
	 */
	public VerificationIntegrationResponse(Parcel in) {
		isActive = in.readByte() != 0;
		updatedAt = in.readString();
		name = in.readString();
		description = in.readString();
		createdAt = in.readString();
		id = in.readString();
		platforms = in.createTypedArrayList(PlatformsItem.CREATOR);
	}

	public static final Creator<VerificationIntegrationResponse> CREATOR = new Creator<VerificationIntegrationResponse>() {
		@Override
		public VerificationIntegrationResponse createFromParcel(Parcel in) {
			return new VerificationIntegrationResponse(in);
		}

		@Override
		public VerificationIntegrationResponse[] newArray(int size) {
			return new VerificationIntegrationResponse[size];
		}
	};

	public boolean isIsActive(){
		return isActive;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getName(){
		return name;
	}

	public String getDescription(){
		return description;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getId(){
		return id;
	}

	/**
	 * Returns the stored list itself, so a caller's changes show up in this object and in what it
	 * later writes to a Parcel.
	 */
	public List<PlatformsItem> getPlatforms(){
		return platforms;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeByte((byte) (isActive ? 1 : 0));
		parcel.writeString(updatedAt);
		parcel.writeString(name);
		parcel.writeString(description);
		parcel.writeString(createdAt);
		parcel.writeString(id);
		parcel.writeTypedList(platforms);
	}
}
