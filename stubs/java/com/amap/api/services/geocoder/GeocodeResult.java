// Stand-in for the AMap SDK (not served by Maven Central): forward-geocode result (the app never asks for one).
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
