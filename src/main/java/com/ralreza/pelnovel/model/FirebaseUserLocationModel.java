/*
 * A plain bean that the realtime database maps a Locations node onto, through the empty
 * constructor and the accessors named after the node's keys. MainActivity.startLocationUpdates
 * writes latitude and longitude, plus date and time as fixed-width "yyyyMMdd" and "HHmmss"
 * strings. online and address are not among the keys it writes.
 */
package com.ralreza.pelnovel.model;

/**
 * A user's entry under Locations/<id> in the realtime database.
 */
public class FirebaseUserLocationModel {

	private double latitude;

	private double longitude;

	private boolean online;

	private String date;

	private String time;

	private String address;

	public FirebaseUserLocationModel() {
	}

	public double getLatitude(){
		return latitude;
	}

	public void setLatitude(double latitude){
		this.latitude = latitude;
	}

	public double getLongitude(){
		return longitude;
	}

	public void setLongitude(double longitude){
		this.longitude = longitude;
	}

	public boolean isOnline(){
		return online;
	}

	public void setOnline(boolean online){
		this.online = online;
	}

	public String getDate(){
		return date;
	}

	public void setDate(String date){
		this.date = date;
	}

	public String getTime(){
		return time;
	}

	public void setTime(String time){
		this.time = time;
	}

	public String getAddress(){
		return address;
	}

	public void setAddress(String address){
		this.address = address;
	}
}
