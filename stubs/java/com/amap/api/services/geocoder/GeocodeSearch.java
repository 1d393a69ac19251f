// Stand-in for the AMap SDK (not served by Maven Central): reverse geocoding through android.location.Geocoder, answered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private static final int CODE_UNKNOWN_ERROR = 1900;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the point up on a background thread; the result (empty fields when nothing is found) comes on the main thread. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address found = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    if (!Geocoder.isPresent()) throw new java.io.IOException("no geocoder service");
                    List<Address> list = new Geocoder(context).getFromLocation(
                            query.point.getLatitude(), query.point.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) found = list.get(0);
                } catch (java.io.IOException e) {
                    // Any IOException, including a device with no Geocoder service, gives the one
                    // code 1900, while the SDK reports separate error codes for network and
                    // service failures.
                    code = CODE_UNKNOWN_ERROR;
                }
                final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(found));
                final int resultCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onRegeocodeSearched(result, resultCode);
                    }
                });
            }
        }, "GeocodeSearch").start();
    }
}
