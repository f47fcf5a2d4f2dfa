/*
 * A sent friend request: the target user under the requestedUser key, an id and a status,
 * parcelled in that order as an element of SentFriendRequestsResponse's list.
 */
package com.ralreza.pelnovel.model.friendRequestsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.ralreza.pelnovel.model.UserModel;

import java.io.Serializable;

public class SentFriendRequestsResultsItem implements Parcelable, Serializable {

	@SerializedName("requestedUser")
	private UserModel requestedUser;

	@SerializedName("id")
	private int id;

	@SerializedName("status")
	private String status;

	public SentFriendRequestsResultsItem(Parcel in) {
		// UserModel's class loader lets readParcelable locate its CREATOR; a null user written by
		// writeParcelable reads back as null.
		requestedUser = in.readParcelable(UserModel.class.getClassLoader());
		id = in.readInt();
		status = in.readString();
	}

	public static final Creator<SentFriendRequestsResultsItem> CREATOR = new Creator<SentFriendRequestsResultsItem>() {
		@Override
		public SentFriendRequestsResultsItem createFromParcel(Parcel in) {
			return new SentFriendRequestsResultsItem(in);
		}

		@Override
		public SentFriendRequestsResultsItem[] newArray(int size) {
			return new SentFriendRequestsResultsItem[size];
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
	public void writeToParcel(Parcel dest, int flags) {
		// The flags are passed through unchanged to the nested user, so any write options given by
		// the caller apply to it too.
		dest.writeParcelable(requestedUser, flags);
		dest.writeInt(id);
		dest.writeString(status);
	}
}
