// Stand-in for the AMap SDK (not served by Maven Central): the map of a MapView; keeps markers, polygons, camera, listeners and the location layer.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final long ANIMATION_MS = 250;
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polygon> polygons = new ArrayList<Polygon>();
    private final UiSettings uiSettings = new UiSettings();
    /** The SDK's initial camera: Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);

    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean active = true;
    private AMapLocationClient locationClient;
    private AMapLocation myLocation;

    private float downX, downY, lastX, lastY;
    private boolean dragging;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons, view);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    /** Removes every marker and polygon (the location layer stays). */
    public void clear() {
        markers.clear();
        polygons.clear();
        view.invalidate();
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Metres per screen pixel at the camera centre. */
    public float getScalePerPixel() {
        return (float) (EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(camera.target.latitude))
                / (256 * Math.pow(2, camera.zoom)));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The move lands after a short animation time; a newer move or a touch cancels a pending one. */
    public void animateCamera(final CameraUpdate update, final CancelableCallback callback) {
        cancelAnimation();
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(update.apply(camera));
                fireCameraChangeFinish();
                if (callback != null) callback.onFinish();
            }
        };
        handler.postDelayed(pendingAnimation, ANIMATION_MS);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    // ---- location layer ----

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (locationClient != null) locationClient.setLocationOption(locationOption());
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateLocationClient();
    }

    // ---- package-private: used by MapView and CameraUpdate ----

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    void setActive(boolean active) {
        this.active = active;
        updateLocationClient();
    }

    void destroy() {
        setActive(false);
        if (pendingAnimation != null) handler.removeCallbacks(pendingAnimation);
        pendingAnimation = null;
        pendingCallback = null;
    }

    double[] saveCamera() {
        return new double[]{camera.target.latitude, camera.target.longitude, camera.zoom};
    }

    void restoreCamera(double[] saved) {
        camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2]);
        view.invalidate();
    }

    /** Plain linear projection around the camera centre (no Mercator). */
    private PointF toScreen(LatLng p) {
        double ppd = pixelsPerDegree(camera.zoom);
        return new PointF((float) (view.getWidth() / 2f + (p.longitude - camera.target.longitude) * ppd),
                (float) (view.getHeight() / 2f - (p.latitude - camera.target.latitude) * ppd));
    }

    private LatLng fromScreen(float x, float y) {
        double ppd = pixelsPerDegree(camera.zoom);
        return new LatLng(camera.target.latitude - (y - view.getHeight() / 2f) / ppd,
                camera.target.longitude + (x - view.getWidth() / 2f) / ppd);
    }

    /** Touch: a drag pans the camera, a tap clicks the top marker under the finger or else the map. */
    boolean onTouch(MotionEvent e) {
        if (mapTouchListener != null) mapTouchListener.onTouch(e);
        // Only one-finger panning and taps are handled, and the UiSettings gesture switches are
        // never read; AMap's map also zooms on a pinch or double tap and flings after a drag.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimation();
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY)
                        > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    setCamera(new CameraUpdate(null, null, lastX - e.getX(), lastY - e.getY()).apply(camera));
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) fireCameraChangeFinish();
                else tap(e.getX(), e.getY());
                break;
            default:
                break;
        }
        return true;
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Polygon polygon : polygons) {
            Path path = new Path();
            for (LatLng p : polygon.getPoints()) {
                PointF s = toScreen(p);
                if (path.isEmpty()) path.moveTo(s.x, s.y);
                else path.lineTo(s.x, s.y);
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        if (myLocationEnabled && myLocation != null && myLocation.getErrorCode() == 0) {
            PointF s = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            float radius = myLocation.getAccuracy() / getScalePerPixel();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(s.x, s.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(myLocationStyle.getStrokeWidth());
            paint.setColor(myLocationStyle.getStrokeColor());
            canvas.drawCircle(s.x, s.y, radius, paint);
            BitmapDescriptor icon = myLocationStyle.getMyLocationIcon();
            if (icon != null) {
                Bitmap b = icon.getBitmap();
                canvas.drawBitmap(b, s.x - b.getWidth() / 2f, s.y - b.getHeight() / 2f, null);
            }
        }
        for (Marker marker : drawOrder()) {
            if (marker.getIcon() == null || marker.getPosition() == null) continue;
            Bitmap b = marker.getIcon().getBitmap();
            PointF s = toScreen(marker.getPosition());
            canvas.drawBitmap(b, s.x - b.getWidth() / 2f, s.y - b.getHeight(), null);
        }
    }

    // ---- private ----

    /** Markers by zIndex, ties in the order added; the last one drawn is on top. */
    private List<Marker> drawOrder() {
        List<Marker> ordered = new ArrayList<Marker>(markers);
        Collections.sort(ordered, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return ordered;
    }

    private void tap(float x, float y) {
        Marker hit = null;
        for (Marker marker : drawOrder()) {
            if (marker.getIcon() == null || marker.getPosition() == null) continue;
            Bitmap b = marker.getIcon().getBitmap();
            PointF s = toScreen(marker.getPosition());
            // The icon hangs above its point, centred (anchor 0.5, 1).
            if (Math.abs(x - s.x) <= b.getWidth() / 2f && y <= s.y && y >= s.y - b.getHeight()) hit = marker;
        }
        if (hit != null) {
            if (markerClickListener != null) markerClickListener.onMarkerClick(hit);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private void cancelAnimation() {
        if (pendingAnimation == null) return;
        handler.removeCallbacks(pendingAnimation);
        CancelableCallback callback = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    private void fireCameraChangeFinish() {
        if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
    }

    private AMapLocationClientOption locationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        return option;
    }

    /** The location layer runs while it is enabled and the view is not paused or destroyed. */
    private void updateLocationClient() {
        boolean run = myLocationEnabled && active;
        if (run && locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            locationClient.setLocationOption(locationOption());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // A new fix only redraws the location layer and never moves the camera,
                    // whereas the SDK's default location type brings each fix to the centre of the
                    // map.
                    myLocation = location;
                    view.invalidate();
                    if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
                }
            });
            locationClient.startLocation();
        } else if (!run && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
