/*
 * Holds one country's emergency entry as three strings: the country name, its phone dialing code
 * and its emergency number. Gson maps JSON keys of the same names onto the fields, and the class
 * has getters but no setters.
 */
package com.ralreza.pelnovel.model;

import com.google.gson.annotations.SerializedName;

public class EmergencyModel {

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("countryPhoneCode")
    private String countryPhoneCode;

    @SerializedName("emergencyNumber")
    private String emergencyNumber;

    public EmergencyModel(String countryName, String countryPhoneCode, String emergencyNumber) {
        this.countryName = countryName;
        this.countryPhoneCode = countryPhoneCode;
        this.emergencyNumber = emergencyNumber;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }
}
