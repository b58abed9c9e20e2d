// Stand-in for the country code picker library, which no registry here serves: a text view that opens a list of
// the countries and calling codes that libphonenumber knows; nothing is picked until the user picks.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class CountryCodePicker extends TextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private OnCountryChangeListener listener;

    /**
     * The picker's own XML attributes go unread here, unlike the library view, which takes its
     * settings from them.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Select country");
        setOnClickListener(view -> showList());
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private void showList() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<String> labels = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (String region : new TreeSet<>(util.getSupportedRegions())) {
            String code = String.valueOf(util.getCountryCodeForRegion(region));
            labels.add(new Locale("", region).getDisplayCountry() + " (+" + code + ")");
            codes.add(code);
        }
        new AlertDialog.Builder(getContext()).setItems(labels.toArray(new String[0]), (dialog, which) -> {
            setText(labels.get(which));
            if (listener != null) {
                listener.onCountrySelected(new Country(codes.get(which)));
            }
        }).show();
    }
}
