/*
 * One blocked-user entry, holding the user under the requestedUser key, an id and a status,
 * decoded by Gson and parcelled as an element of GetBlockedUsersResponse's list.
 */
package com.ralreza.pelnovel.model.getBlockedUsersService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.ralreza.pelnovel.model.UserModel;

import java.io.Serializable;

public class GetBlockedUsersResultsItem implements Parcelable, Serializable {

	@SerializedName("requestedUser")
	private UserModel requestedUser;

	@SerializedName("id")
	private int id;

	@SerializedName("status")
	private String status;

	public GetBlockedUsersResultsItem(Parcel in) {
		// Fields come off the Parcel as user, id, status, matching writeToParcel; the class loader
		// lets the nested UserModel be found by its CREATOR.
		requestedUser = in.readParcelable(UserModel.class.getClassLoader());
		id = in.readInt();
		status = in.readString();
	}

	public static final Creator<GetBlockedUsersResultsItem> CREATOR = new Creator<GetBlockedUsersResultsItem>() {
		@Override
		public GetBlockedUsersResultsItem createFromParcel(Parcel in) {
			return new GetBlockedUsersResultsItem(in);
		}

		@Override
		public GetBlockedUsersResultsItem[] newArray(int size) {
			return new GetBlockedUsersResultsItem[size];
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
		dest.writeParcelable(requestedUser, flags);
		dest.writeInt(id);
		dest.writeString(status);
	}
}
