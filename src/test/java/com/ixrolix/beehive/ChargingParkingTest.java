/*
 * Drives the main activity's charging and parking tabs against the stub server, after granting
 * location permission, placing the user at LAT/LNG and logging in staff 1. Each test opens its tab
 * and waits for three markers and a map zoomed in on the user. It then taps the map at a station
 * read from the server state, checks the panel texts, taps navigate and checks the coordinates the
 * navigation screen received. Every read of server state holds its lock.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ixrolix.beehive.databinding.FragmentChargingBinding;
import com.ixrolix.beehive.databinding.FragmentParkingBinding;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.NavigationActivity;
import com.ixrolix.beehive.ui.main.fragment.ChargingFragment;
import com.ixrolix.beehive.ui.main.fragment.ParkingFragment;

import org.junit.Before;
import org.junit.Test;

import stubserver.State;

/** The main screen's charging and parking tabs: markers around the user, a marker's panel, and navigation to it. */
public class ChargingParkingTest extends AppTest {
    private static final double LAT = 30.651, LNG = 104.061;   // the user, about 150 m from the seeded station 1
    private MainActivity main;

    @Before
    public void openMainHere() {
        // Granted before the activity is launched, so the permissions are in place from its first
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        placeUserAt(LAT, LNG);
        loginAs(1);
        main = launch(MainActivity.class, new Intent(app, MainActivity.class)).get();
    }

    @Test
    public void chargingStationsShowTheirPanelAndNavigate() {
        main.findViewById(R.id.charging).performClick();
        ChargingFragment tab = fragment(main, ChargingFragment.class);
        FragmentChargingBinding b = tab.getBinding();
        // The zoom check compares the camera with level 14 and latitude LAT within 1e-6, so both
        // the markers and the map position are settled before the tap.
        await(() -> tab.getChargeMark().size() == 3 && zoomedIn(b.map, 14f, LAT, 1e-6));
        LatLng station;
        // The first seeded charger is copied out under the lock, so the tap and the final
        // end-point assertion use the same point.
        synchronized (server.state) { station = new LatLng(server.state.chargers.get(0).lat, server.state.chargers.get(0).lng); }

        tapAt(b.map, station);
        assertEquals("成都市天府广场充电站", text(b.tvAddress));
        assertEquals("内部", text(b.tvType));
        // The app computes this distance from LAT/LNG and the station's coordinates, which lie
        // about 150 m apart as the field comment says.
        assertEquals("距离您147m", text(b.tvDistance));
        assertEquals("1.2元/度", text(b.tvCost));
        assertEquals("开放时间 00:00-24:00", text(b.openType));
        assertEquals("快充 4 ", text(b.chargingQuick));
        assertEquals("慢充 8", text(b.chargingSlowly));

        b.naviText.performClick();
        NavigationActivity nav = follow(main, NavigationActivity.class);
        // The end is the tapped station and the start is the position set in setup, so both points
        // must reach navigation unchanged.
        assertEquals(station, nav.getEndLatLng());
        assertEquals(new LatLng(LAT, LNG), nav.getStartLatLng());
    }

    @Test
    public void parkingLotsShowTheirPanelAndNavigate() {
        main.findViewById(R.id.tv_parking).performClick();
        ParkingFragment tab = fragment(main, ParkingFragment.class);
        FragmentParkingBinding b = tab.getBinding();
        await(() -> tab.getParkMark().size() == 3 && zoomedIn(b.map, 14f, LAT, 1e-6));
        State.Station lot;
        // Index 1 of the seeded stations is the parking lot tapped below.
        synchronized (server.state) { lot = server.state.stations.get(1); }
        LatLng at = new LatLng(lot.lat, lot.lng);

        tapAt(b.map, at);
        assertEquals("成都市春熙路停车场", text(b.tvAddress));
        assertEquals("内部", text(b.tvType));

        b.naviText.performClick();
        NavigationActivity nav = follow(main, NavigationActivity.class);
        assertEquals(at, nav.getEndLatLng());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
