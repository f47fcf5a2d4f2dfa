package com.ralreza.pelnovel.model;

import od.b_2;

public class EmergencyModel {

    @b_2("countryName")
    private String countryName;

    @b_2("countryPhoneCode")
    private String countryPhoneCode;

    @b_2("emergencyNumber")
    private String emergencyNumber;

    /**
     * Arguments are stored in the order country name, phone code, emergency number; none is
     * checked, so nulls are kept as given.
     */
    public EmergencyModel(String countryNam, String countryCode, String emergencyNumber) {
        this.countryName = countryNam;
        this.countryPhoneCode = countryCode;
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
