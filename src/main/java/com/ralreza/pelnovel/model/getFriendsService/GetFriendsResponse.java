/*
 * Holds a friends-list reply: Gson fills the four fields from the JSON keys named in the
 * annotations, and the Parcel constructor and writeToParcel move the same fields between
 * components in one fixed order. The results list is written as a typed list and rebuilt through
 * the item class's CREATOR, so each element comes back as a GetFriendsResultsItem.
 */
package com.ralreza.pelnovel.model.getFriendsService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetFriendsResponse implements Parcelable, Serializable {

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	@SerializedName("results")
	private List<GetFriendsResultsItem> results;

	/**
	 * Reads in exactly the order writeToParcel writes: int, string, byte, typed list. Changing one
	 * side without the other misaligns every later field.
	 */
	public GetFriendsResponse(Parcel in) {
		code = in.readInt();
		message = in.readString();
		error = in.readByte() != 0;
		results = in.createTypedArrayList(GetFriendsResultsItem.CREATOR);
	}

	public static final Creator<GetFriendsResponse> CREATOR = new Creator<GetFriendsResponse>() {
		@Override
		public GetFriendsResponse createFromParcel(Parcel in) {
			return new GetFriendsResponse(in);
		}

		@Override
		public GetFriendsResponse[] newArray(int size) {
			return new GetFriendsResponse[size];
		}
	};

	public int getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public boolean isError(){
		return error;
	}

	public List<GetFriendsResultsItem> getResults(){
		return results;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(code);
		parcel.writeString(message);
		parcel.writeByte((byte) (error ? 1 : 0));
		parcel.writeTypedList(results);
	}
}
