/*
 * Carries a video's language and url as parsed by Gson, and copies both strings through a Parcel
 * in the order lang, then url.
 */
package com.ralreza.pelnovel.model.premiumvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PremiumVideoResults implements Parcelable, Serializable {

	@SerializedName("lang")
	private String lang;

	@SerializedName("url")
	private String url;

	/**
	 * Must read the two strings in the same order writeToParcel writes them. Swapping them gives
	 * no error but silently exchanges lang and url.
	 */
	public PremiumVideoResults(Parcel in) {
		lang = in.readString();
		url = in.readString();
	}

	public static final Creator<PremiumVideoResults> CREATOR = new Creator<PremiumVideoResults>() {
		@Override
		public PremiumVideoResults createFromParcel(Parcel in) {
			return new PremiumVideoResults(in);
		}

		@Override
		public PremiumVideoResults[] newArray(int size) {
			return new PremiumVideoResults[size];
		}
	};

	public String getLang(){
		return lang;
	}

	public String getUrl(){
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(lang);
		parcel.writeString(url);
	}
}
