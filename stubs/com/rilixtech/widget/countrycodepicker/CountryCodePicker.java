// Stand-in for the rilixtech CountryCodePicker (com.github.joielechong:countrycodepicker), which is
// not served here: a view that shows the selected country and its calling code, opens the list of
// countries on a tap, and checks and formats the number typed into the registered text view with
// the served libphonenumber (PhoneNumberUtil). Only the members the app calls.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final TextView selectedCountryText;
    private TextView phoneNumberTextView;
    private String nameCode = "US";
    private int countryCode = 1;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        selectedCountryText = new TextView(context);
        addView(selectedCountryText);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showCountryList();
            }
        });
        // XML attributes are never read here, so the starting country comes only from the device
        // locale; the library also takes a default country from its own XML attributes.
        setCountryForNameCode(Locale.getDefault().getCountry());
    }

    /** Selects the country by its ISO 3166 two-letter code ("TR"); an unknown code keeps the current one. */
    public void setCountryForNameCode(String nameCode) {
        if (nameCode == null) {
            return;
        }
        String region = nameCode.toUpperCase(Locale.ROOT);
        int code = phoneNumberUtil.getCountryCodeForRegion(region);
        if (code == 0) {
            return;
        }
        this.nameCode = region;
        this.countryCode = code;
        selectedCountryText.setText(region + " +" + code);
    }

    public void registerPhoneNumberTextView(TextView textView) {
        // Only kept for reading the number here; the library also formats the number in this view
        // as it is typed.
        phoneNumberTextView = textView;
    }

    /** True when the registered text view holds a valid number of the selected country. */
    public boolean isValid() {
        Phonenumber.PhoneNumber number = parse();
        return number != null && phoneNumberUtil.isValidNumberForRegion(number, nameCode);
    }

    /** The number with its country calling code and no "+", e.g. "905321234567". */
    public String getFullNumber() {
        Phonenumber.PhoneNumber number = parse();
        if (number != null) {
            return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
        }
        String typed = phoneNumberTextView == null ? "" : phoneNumberTextView.getText().toString();
        return countryCode + typed.replaceAll("[^0-9]", "");
    }

    private Phonenumber.PhoneNumber parse() {
        if (phoneNumberTextView == null) {
            return null;
        }
        try {
            return phoneNumberUtil.parse(phoneNumberTextView.getText().toString(), nameCode);
        } catch (NumberParseException e) {
            return null;
        }
    }

    private void showCountryList() {
        // A plain sorted list of libphonenumber's regions, without the library's flags or search
        // box.
        final List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
        Collections.sort(regions);
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            String region = regions.get(i);
            names[i] = new Locale("", region).getDisplayCountry() + " (+"
                    + phoneNumberUtil.getCountryCodeForRegion(region) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> setCountryForNameCode(regions.get(which)))
                .show();
    }
}
