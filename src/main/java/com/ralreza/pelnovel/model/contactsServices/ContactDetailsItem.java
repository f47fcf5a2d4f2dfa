/*
 * A read-only record that Gson fills from the contacts reply, with no setters. Only
 * getProfilePicUrl changes what it returns, turning a missing URL into "".
 */
package com.ralreza.pelnovel.model.contactsServices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One contact of the user's address book as the server knows it. actionType tells what its row
 * offers: 3 = send a friend request, 1 = invite (not on the app), 2 = nothing (already related).
 */
public class ContactDetailsItem implements Serializable {

	@SerializedName("fullName")
	private String fullName;

	@SerializedName("phoneNumber")
	private String phoneNumber;

	@SerializedName("profilePicUrl")
	private String profilePicUrl;

	@SerializedName("actionType")
	private int actionType;

	public String getFullName(){
		return fullName;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public String getProfilePicUrl(){
		return profilePicUrl == null ? "" : profilePicUrl;
	}

	/**
	 * A reply without actionType reads as 0, which is none of the listed values.
	 */
	public int getActionType(){
		return actionType;
	}
}
