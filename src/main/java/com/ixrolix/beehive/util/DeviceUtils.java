/*
 * Reads two device facts through a Context: the ANDROID_ID setting and whether the GPS location
 * provider is switched on.
 */
package com.ixrolix.beehive.util;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

public class DeviceUtils {

    /** Settings.Secure.ANDROID_ID ("" when the device has none). */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean getGpsState(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns false when no location service is available, instead of throwing.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
