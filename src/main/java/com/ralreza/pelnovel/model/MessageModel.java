/*
 * A bean that the realtime database fills through the empty constructor and accessors, and that
 * can be sorted by send time. compareTo joins date and time into one string and compares the
 * strings as text. This matches time order because both parts are fixed-width digit strings.
 * getFormattedTime cuts the stored time down for display.
 */
package com.ralreza.pelnovel.model;

/**
 * A chat message under Messages/<me>/<other>/<id> in the realtime database. Date ("yyyyMMdd") and
 * time ("HHmmss") order the messages, oldest first.
 */
public class MessageModel implements Comparable<MessageModel> {

	private String message;

	private String type;

	private String from;

	private String to;

	private String messageID;

	private String time;

	private String date;

	private boolean read;

	public MessageModel() {
	}

	public String getMessage(){
		return message;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getType(){
		return type;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getFrom(){
		return from;
	}

	public void setFrom(String from){
		this.from = from;
	}

	public String getTo(){
		return to;
	}

	public void setTo(String to){
		this.to = to;
	}

	public String getMessageID(){
		return messageID;
	}

	public void setMessageID(String messageID){
		this.messageID = messageID;
	}

	public String getTime(){
		return time;
	}

	public void setTime(String time){
		this.time = time;
	}

	public String getDate(){
		return date;
	}

	public void setDate(String date){
		this.date = date;
	}

	public boolean isRead(){
		return read;
	}

	public void setRead(boolean read){
		this.read = read;
	}

	/**
	 * The time as "HH:mm".
	 */
	public String getFormattedTime(){
		// Needs time in "HHmmss" form with at least four characters; for example, "093015" becomes
		// "09:30" and the seconds are dropped.
		return time.substring(0, 2) + ":" + time.substring(2, 4);
	}

	@Override
	public int compareTo(MessageModel other) {
		// Messages with the same date and time compare as 0.
		return (date + time).compareTo(other.date + other.time);
	}
}
