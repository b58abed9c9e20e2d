// Stand-in for the country code picker library, which no registry here serves: one country and its calling code.
package com.rilixtech.widget.countrycodepicker;

public class Country {

    private final String phoneCode;

    public Country(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    /** The calling code without '+', such as "91". */
    public String getPhoneCode() {
        return phoneCode;
    }
}
