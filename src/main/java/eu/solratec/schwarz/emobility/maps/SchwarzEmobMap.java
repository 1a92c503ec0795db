package eu.solratec.schwarz.emobility.maps;

import eu.solratec.schwarz.emobility.maps.model.CameraPositionInfo;
import eu.solratec.schwarz.emobility.maps.model.MarkerOptions2;
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker;

public interface SchwarzEmobMap {

    interface CameraCallback {
    }

    interface OnCameraIdleListener {
        void onCameraIdle();
    }

    interface OnMarkerClickListener {
        /**
         * The returned boolean reports whether the click was handled.
         */
        boolean onMarkerClick(SchwarzEmobMarker marker);
    }

    SchwarzEmobMarker addMarker(MarkerOptions2 markerOptions);

    void animateCamera(CameraUpdate cameraUpdate, CameraCallback cameraCallback);

    void clear();

    CameraPositionInfo getCameraPosition();

    VisibleRegionProvider getProjection();

    void isMyLocationButtonEnabled(boolean enabled);

    void isMyLocationEnabled(boolean enabled);

    void setOnCameraIdleListener(OnCameraIdleListener onCameraIdleListener);

    void setOnCameraMoveStartedListener(kotlin.jvm.functions.a_2 listener);

    void setOnMapClickListener(kotlin.jvm.functions.a_2 listener);

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener);

    public abstract class DefaultImpls {
        /**
         * Kotlin default-argument bridge: handler must be null, and bit 2 of mask means the caller
         * omitted cameraCallback.
         */
        public static void animateCamera(SchwarzEmobMap schwarzEmobMap, CameraUpdate cameraUpdate, CameraCallback cameraCallback, int mask, Object handler) {
            // A non-null handler signals a super call, which this bridge rejects with an
            // exception.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateCamera");
            }
            // With bit 2 set, any passed callback is dropped and null is forwarded.
            if ((mask & 2) != 0) {
                cameraCallback = null;
            }
            schwarzEmobMap.animateCamera(cameraUpdate, cameraCallback);
        }
    }
}
