/*
 * One incoming friend request: the requesting user, a numeric id and a status string, read from
 * JSON by Gson and parcelled as an element of the list in FriendRequestsResponse.
 */
package com.ralreza.pelnovel.model.friendRequestsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.ralreza.pelnovel.model.UserModel;

import java.io.Serializable;

public class FriendRequestsResultsItem implements Parcelable, Serializable {

	@SerializedName("requesterUser")
	private UserModel requesterUser;

	@SerializedName("id")
	private int id;

	@SerializedName("status")
	private String status;

	public FriendRequestsResultsItem(Parcel in) {
		// The user is read first, then id, then status, the same order writeToParcel uses;
		// changing one side without the other would misread the fields that follow.
		requesterUser = in.readParcelable(UserModel.class.getClassLoader());
		id = in.readInt();
		status = in.readString();
	}

	public static final Creator<FriendRequestsResultsItem> CREATOR = new Creator<FriendRequestsResultsItem>() {
		@Override
		public FriendRequestsResultsItem createFromParcel(Parcel in) {
			return new FriendRequestsResultsItem(in);
		}

		@Override
		public FriendRequestsResultsItem[] newArray(int size) {
			return new FriendRequestsResultsItem[size];
		}
	};

	public UserModel getRequesterUser(){
		return requesterUser;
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
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(requesterUser, flags);
		dest.writeInt(id);
		dest.writeString(status);
	}
}
