/*
 * Gson sets the fields directly, so a reply without results leaves getResults null rather than an
 * empty list.
 */
package com.ralreza.pelnovel.model.contactsServices;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope with code, message, error flag and the user's contacts.
 */
public class ContactDetailsResponse implements Serializable {

	@SerializedName("code")
	private int code;

	@SerializedName("message")
	private String message;

	@SerializedName("error")
	private boolean error;

	@SerializedName("results")
	private List<ContactDetailsItem> results;

	public int getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public boolean isError(){
		return error;
	}

	/**
	 * Returns the stored list itself, so changing it changes this response.
	 */
	public List<ContactDetailsItem> getResults(){
		return results;
	}
}
