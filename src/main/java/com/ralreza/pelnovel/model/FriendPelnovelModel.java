/*
 * Adds map state to a user, namely a Location, its address text and the online flag. The
 * ProfilePicURL accessors are a second spelling of UserModel's picture getter and setter, so both
 * read one stored value and a null URL reads as "". Parcelling goes through UserModel's
 * writeToParcel, which carries only the four user fields.
 */
package com.ralreza.pelnovel.model;

import android.location.Location;

/**
 * A friend shown on the map: the user plus the last known location, its address and the online
 * flag from the realtime database.
 */
public class FriendPelnovelModel extends UserModel {

	private Location userLocation;

	private String openAddress;

	private boolean online;

	public String getProfilePicURL(){
		return getProfilePicUrl();
	}

	public void setProfilePicURL(String profilePicURL){
		setProfilePicUrl(profilePicURL);
	}

	public Location getUserLocation(){
		return userLocation;
	}

	public void setUserLocation(Location userLocation){
		this.userLocation = userLocation;
	}

	public String getOpenAddress(){
		return openAddress;
	}

	public void setOpenAddress(String openAddress){
		this.openAddress = openAddress;
	}

	public boolean isOnline(){
		return online;
	}

	public void setOnline(boolean online){
		this.online = online;
	}
}
