/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

import android.graphics.Point;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.VisibleRegion;

/**
 * Screen points of the map's view for positions and back (Web Mercator: the world is tileSize * 2^zoom pixels wide,
 * the camera's target at the view's centre).
 */
public class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final double worldSize;
    private VisibleRegion visibleRegion;

    Projection(CameraPosition camera, int width, int height, float tileSize) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSize = tileSize * Math.pow(2, camera.zoom);
    }

    Projection withVisibleRegion(VisibleRegion region) {
        visibleRegion = region;
        return this;
    }

    private double x(double longitude) { return (longitude + 180) / 360 * worldSize; }

    private double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(x(latLng.longitude) - x(camera.target.longitude) + width / 2.0),
                (int) Math.round(y(latLng.latitude) - y(camera.target.latitude) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = x(camera.target.longitude) + point.x - width / 2.0;
        double y = y(camera.target.latitude) + point.y - height / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize)))), x / worldSize * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() { return visibleRegion; }
}
