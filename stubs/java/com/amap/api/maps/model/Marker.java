// Stand-in for the AMap SDK (not served by Maven Central): a marker kept in its map's marker list and drawn by the MapView.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final List<Marker> layer;
    private final View view;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private float zIndex;

    /** Made by AMap.addMarker: layer is the map's marker list, view the MapView that draws it. */
    public Marker(MarkerOptions options, List<Marker> layer, View view) {
        this.position = options.position;
        this.icon = options.icon;
        this.layer = layer;
        this.view = view;
    }

    public void remove() {
        layer.remove(this);
        view.invalidate();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.invalidate();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        view.invalidate();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        view.invalidate();
    }

    /** Markers here carry no title or snippet, so no info window is ever shown. */
    public void hideInfoWindow() {
    }
}
