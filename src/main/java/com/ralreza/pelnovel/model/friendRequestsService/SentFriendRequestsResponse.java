/*
 * Same shape as the incoming-requests reply but for requests the user has sent, holding
 * SentFriendRequestsResultsItem elements. Gson fills it from the JSON keys; the Parcel form writes
 * code, message, error as a byte, then the typed list, and the reading constructor consumes them
 * in that order.
 */
package com.ralreza.pelnovel.model.friendRequestsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SentFriendRequestsResponse implements Parcelable, Serializable {

	@SerializedName("results")
	private List<SentFriendRequestsResultsItem> results;

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	public SentFriendRequestsResponse(Parcel in) {
		code = in.readInt();
		message = in.readString();
		error = in.readByte() != 0;
		// createTypedArrayList reads the length written by writeTypedList and builds each element
		// with the item CREATOR, so the element type here must match what writeToParcel listed.
		results = in.createTypedArrayList(SentFriendRequestsResultsItem.CREATOR);
	}

	public static final Creator<SentFriendRequestsResponse> CREATOR = new Creator<SentFriendRequestsResponse>() {
		@Override
		public SentFriendRequestsResponse createFromParcel(Parcel in) {
			return new SentFriendRequestsResponse(in);
		}

		@Override
		public SentFriendRequestsResponse[] newArray(int size) {
			return new SentFriendRequestsResponse[size];
		}
	};

	public List<SentFriendRequestsResultsItem> getResults(){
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
