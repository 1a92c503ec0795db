/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private Object tag;
    private float alpha = 1f;
    private float zIndex;
    private boolean removed;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public void remove() { removed = true; }

    public boolean isRemoved() { return removed; }

    /** Whether the icon, its bottom centre at [anchor] (the default anchor), holds the screen point. */
    public boolean iconHolds(Point anchor, int x, int y) {
        Bitmap bitmap = icon != null ? icon.bitmap : null;
        return bitmap != null && Math.abs(x - anchor.x) * 2 <= bitmap.getWidth() && y <= anchor.y && y >= anchor.y - bitmap.getHeight();
    }

    /** Draws the icon with its bottom centre at [anchor]. */
    public void draw(Canvas canvas, Point anchor) {
        if (icon == null || icon.bitmap == null) return;
        Paint paint = new Paint();
        paint.setAlpha(Math.round(alpha * 255));
        canvas.drawBitmap(icon.bitmap, anchor.x - icon.bitmap.getWidth() / 2f, anchor.y - icon.bitmap.getHeight(), paint);
    }
}
