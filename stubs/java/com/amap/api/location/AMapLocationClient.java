// Stand-in for the AMap SDK (not served by Maven Central): locates through Android's LocationManager and reports every interval on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private long interval = 2000;
    private boolean started;
    private boolean updatesRequested;
    private Location latest;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latest = location;
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            AMapLocation result = locate();
            if (listener != null) listener.onLocationChanged(result);
            if (started) handler.postDelayed(this, interval);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Takes the option's values now; later changes to the option object do not apply until it is set again. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.interval = option.getInterval();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
        if (updatesRequested) locationManager.removeUpdates(updates);
        updatesRequested = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The newest fix from the providers' updates or their last known locations, else an error result. */
    private AMapLocation locate() {
        boolean granted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            return new AMapLocation(12, "missing location permission");
        }
        List<String> providers = locationManager.getProviders(true);
        if (!updatesRequested) {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, interval, 0f, updates, Looper.getMainLooper());
            }
            updatesRequested = !providers.isEmpty();
        }
        Location best = latest;
        for (String provider : providers) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
        }
        if (best == null) {
            return new AMapLocation(13, "no location fix available");
        }
        // The platform fix is passed on unconverted (WGS-84), whereas AMap's own client reports
        // GCJ-02 coordinates inside China.
        return new AMapLocation(best);
    }
}
