/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * The map's view (no tiles: its markers on a blank ground): with the services present its one map is handed to each
 * caller of getMapAsync on the main thread, as the SDK does once the map has loaded, and its camera settles once it is
 * laid out; a tap goes to the marker under it, else to the map. Without the services getMapAsync never answers.
 */
public class MapView extends FrameLayout {
    private HuaweiMap map;
    private float downX, downY;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(getContext()) != 0) return;
        if (map == null) map = new HuaweiMap(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(map);
            map.cameraSettled();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null) map.cameraSettled();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) return;
        Projection projection = map.getProjection();
        for (Marker marker : map.markers()) marker.draw(canvas, projection.toScreenLocation(marker.getPosition()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            performClick();
            map.tap(Math.round(event.getX()), Math.round(event.getY()));
        }
        return true;
    }

    public void onCreate(Bundle bundle) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onSaveInstanceState(Bundle bundle) {}
    public void onEnterAmbient(Bundle bundle) {}
    public void onLowMemory() {}
}
