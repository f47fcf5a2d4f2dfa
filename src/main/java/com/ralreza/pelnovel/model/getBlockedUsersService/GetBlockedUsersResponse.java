/*
 * Decodes the blocked-users reply: code, message, error flag and a list of
 * GetBlockedUsersResultsItem, with Gson mapping each annotated key. Parcelling writes the three
 * scalars and then the list, and the Parcel constructor reads them back in that same order, so
 * adding a field means changing both at matching positions.
 */
package com.ralreza.pelnovel.model.getBlockedUsersService;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBlockedUsersResponse implements Parcelable, Serializable {

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	@SerializedName("results")
	private List<GetBlockedUsersResultsItem> results;

	public GetBlockedUsersResponse(Parcel in) {
		code = in.readInt();
		message = in.readString();
		// A single byte stands for the boolean; 0 reads as false, anything else as true.
		error = in.readByte() != 0;
		results = in.createTypedArrayList(GetBlockedUsersResultsItem.CREATOR);
	}

	public static final Creator<GetBlockedUsersResponse> CREATOR = new Creator<GetBlockedUsersResponse>() {
		@Override
		public GetBlockedUsersResponse createFromParcel(Parcel in) {
			return new GetBlockedUsersResponse(in);
		}

		@Override
		public GetBlockedUsersResponse[] newArray(int size) {
			return new GetBlockedUsersResponse[size];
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

	public List<GetBlockedUsersResultsItem> getResults(){
		return results;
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
		// writeTypedList records the size and then each element in turn; the constructor rebuilds
		// them with GetBlockedUsersResultsItem.CREATOR.
		dest.writeTypedList(results);
	}
}
