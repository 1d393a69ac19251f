// Stand-in for the AMap SDK (not served by Maven Central): a reverse-geocoded address, taken from an android.location.Address.
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {
    private final String city;
    private final String district;
    private final StreetNumber streetNumber;

    /** address null (nothing found) gives empty fields. */
    RegeocodeAddress(Address address) {
        city = address == null ? "" : text(address.getLocality());
        district = address == null ? "" : text(address.getSubLocality());
        streetNumber = address == null ? new StreetNumber("", "")
                : new StreetNumber(text(address.getThoroughfare()), text(address.getSubThoroughfare()));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
