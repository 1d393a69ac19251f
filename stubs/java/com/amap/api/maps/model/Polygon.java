// Stand-in for the AMap SDK (not served by Maven Central): a polygon kept in its map's list and drawn by the MapView.
package com.amap.api.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> layer;
    private final View view;
    private final PolygonOptions options;

    /** Made by AMap.addPolygon: layer is the map's polygon list, view the MapView that draws it. */
    public Polygon(PolygonOptions options, List<Polygon> layer, View view) {
        this.options = options;
        this.layer = layer;
        this.view = view;
    }

    public void remove() {
        layer.remove(this);
        view.invalidate();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(options.points);
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }
}
