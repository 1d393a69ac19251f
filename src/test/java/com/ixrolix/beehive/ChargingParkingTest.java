package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.ixrolix.beehive.databinding.FragmentChargingBinding;
import com.ixrolix.beehive.databinding.FragmentParkingBinding;
import com.ixrolix.beehive.entity.StaffUser;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.NavigationActivity;
import com.ixrolix.beehive.ui.main.fragment.ChargingFragment;
import com.ixrolix.beehive.ui.main.fragment.ParkingFragment;
import com.ixrolix.beehive.util.Cache;

import org.junit.Before;
import org.junit.Test;

import stubserver.State;

/** The main screen's charging and parking tabs: markers around the user, a marker's panel, and navigation to it. */
public class ChargingParkingTest extends AppTest {
    private static final double LAT = 30.651, LNG = 104.061;   // the user, about 150 m from the seeded station 1
    private MainActivity main;

    @Before
    public void openMainHere() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        synchronized (server.state) { server.state.tokens.put("map-token", 1); }
        Cache.get(app).put("staff_user_cache", new StaffUser("map-token", new StaffUser.StaffInfoBean(1, "13800000000", "张测试", "男")));
        main = launch(MainActivity.class, new Intent(app, MainActivity.class)).get();
    }

    @Test
    public void chargingStationsShowTheirPanelAndNavigate() {
        main.findViewById(R.id.charging).performClick();
        ChargingFragment tab = tab(ChargingFragment.class);
        FragmentChargingBinding b = tab.getBinding();
        await(() -> tab.getChargeMark().size() == 3 && zoomedIn(b.map));
        LatLng station;
        synchronized (server.state) { station = new LatLng(server.state.chargers.get(0).lat, server.state.chargers.get(0).lng); }

        tapAt(b.map, station);
        assertEquals("成都市天府广场充电站", text(b.tvAddress));
        assertEquals("内部", text(b.tvType));
        assertEquals("距离您147m", text(b.tvDistance));
        assertEquals("1.2元/度", text(b.tvCost));
        assertEquals("开放时间 00:00-24:00", text(b.openType));
        assertEquals("快充 4 ", text(b.chargingQuick));
        assertEquals("慢充 8", text(b.chargingSlowly));

        b.naviText.performClick();
        NavigationActivity nav = follow(main, NavigationActivity.class);
        assertEquals(station, nav.getEndLatLng());
        assertEquals(new LatLng(LAT, LNG), nav.getStartLatLng());
    }

    @Test
    public void parkingLotsShowTheirPanelAndNavigate() {
        main.findViewById(R.id.tv_parking).performClick();
        ParkingFragment tab = tab(ParkingFragment.class);
        FragmentParkingBinding b = tab.getBinding();
        await(() -> tab.getParkMark().size() == 3 && zoomedIn(b.map));
        State.Station lot;
        synchronized (server.state) { lot = server.state.stations.get(1); }
        LatLng at = new LatLng(lot.lat, lot.lng);

        tapAt(b.map, at);
        assertEquals("成都市春熙路停车场", text(b.tvAddress));
        assertEquals("内部", text(b.tvType));

        b.naviText.performClick();
        NavigationActivity nav = follow(main, NavigationActivity.class);
        assertEquals(at, nav.getEndLatLng());
    }

    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static boolean zoomedIn(MapView map) {
        CameraPosition camera = map.getMap().getCameraPosition();
        return camera.zoom == 14f && Math.abs(camera.target.latitude - LAT) < 1e-6;
    }

    /** A finger tap just above the point (marker icons hang above their point), with the map's plain projection. */
    private static void tapAt(MapView map, LatLng p) {
        CameraPosition camera = map.getMap().getCameraPosition();
        double pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
        float x = (float) (map.getWidth() / 2f + (p.longitude - camera.target.longitude) * pixelsPerDegree);
        float y = (float) (map.getHeight() / 2f - (p.latitude - camera.target.latitude) * pixelsPerDegree) - 5;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> true);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
