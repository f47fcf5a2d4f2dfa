/*
 * One entry of a friends list: the requested user, a numeric id and a status string, filled by
 * Gson from the annotated keys and passed between components as a Parcel. The nested user is
 * written with writeParcelable and read back with UserModel's class loader, so UserModel must
 * itself be Parcelable.
 */
package com.ralreza.pelnovel.model.getFriendsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.ralreza.pelnovel.model.UserModel;

import java.io.Serializable;

public class GetFriendsResultsItem implements Parcelable, Serializable {

	@SerializedName("requestedUser")
	private UserModel requestedUser;

	@SerializedName("id")
	private int id;

	@SerializedName("status")
	private String status;

	/**
	 * Field order must mirror writeToParcel: user, then id, then status.
	 */
	public GetFriendsResultsItem(Parcel in) {
		requestedUser = in.readParcelable(UserModel.class.getClassLoader());
		id = in.readInt();
		status = in.readString();
	}

	public static final Creator<GetFriendsResultsItem> CREATOR = new Creator<GetFriendsResultsItem>() {
		@Override
		public GetFriendsResultsItem createFromParcel(Parcel in) {
			return new GetFriendsResultsItem(in);
		}

		@Override
		public GetFriendsResultsItem[] newArray(int size) {
			return new GetFriendsResultsItem[size];
		}
	};

	public UserModel getRequestedUser(){
		return requestedUser;
	}

	public int getId(){
		return id;
	}

	public String getStatus(){
		return status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeParcelable(requestedUser, i);
		parcel.writeInt(id);
		parcel.writeString(status);
	}
}
