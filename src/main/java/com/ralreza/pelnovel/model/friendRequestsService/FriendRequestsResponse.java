/*
 * Decodes a list reply of incoming friend requests plus its code, message and error flag, and
 * makes it parcelable. The Parcel order is code, message, error, results, which differs from the
 * field declaration order; only the reading constructor and writeToParcel define it, so both must
 * change together.
 */
package com.ralreza.pelnovel.model.friendRequestsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FriendRequestsResponse implements Parcelable, Serializable {

	@SerializedName("results")
	private List<FriendRequestsResultsItem> results;

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	public FriendRequestsResponse(Parcel in) {
		code = in.readInt();
		message = in.readString();
		error = in.readByte() != 0;
		// Each list element is rebuilt through FriendRequestsResultsItem.CREATOR; a null list
		// written by writeTypedList comes back as null rather than empty.
		results = in.createTypedArrayList(FriendRequestsResultsItem.CREATOR);
	}

	public static final Creator<FriendRequestsResponse> CREATOR = new Creator<FriendRequestsResponse>() {
		@Override
		public FriendRequestsResponse createFromParcel(Parcel in) {
			return new FriendRequestsResponse(in);
		}

		@Override
		public FriendRequestsResponse[] newArray(int size) {
			return new FriendRequestsResponse[size];
		}
	};

	public List<FriendRequestsResultsItem> getResults(){
		return results;
	}

	public int getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public boolean isError(){
		return error;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(code);
		dest.writeString(message);
		dest.writeByte((byte) (error ? 1 : 0));
		dest.writeTypedList(results);
	}
}
