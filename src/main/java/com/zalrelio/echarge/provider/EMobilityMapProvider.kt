/*
 * Adapts a KlMap and a UserLocationProvider to the ProviderRegistry interfaces that the e-mobility
 * map library asks for. The registry hands out two things: a location client that answers with the
 * user's stored location, and a map-view provider whose view and lifecycle calls go straight to
 * the KlMap. getMap suspends until KlMap reports the map ready, then returns a
 * SchwarzEMobMapProvider. That provider translates markers, camera moves, listeners and projection
 * queries between the two coordinate models. Markers come back wrapped in MarkerProxy, which maps
 * each property read and write onto the underlying KlMarker. Since klMap is lazy and held per
 * instance, every view and map one provider hands out works on the same map.
 */
package com.zalrelio.echarge.provider

import android.content.Context
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.echarge.util.getVisibleRegionBounds
import com.zalrelio.echarge.util.toKlBitmapDescriptor
import com.zalrelio.map_commons.factory.KlMap
import com.zalrelio.map_commons.factory.KlMarker
import com.zalrelio.map_commons.factory.MapFactory
import com.zalrelio.map_commons.factory.MapsLifeCycle
import com.zalrelio.map_commons.model.KlBitmapDescriptor
import eu.solratec.schwarz.emobility.maps.CameraUpdate
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.VisibleRegionProvider
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.maps.model.CameraPositionInfo
import eu.solratec.schwarz.emobility.maps.model.LocationPriority
import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptor
import eu.solratec.schwarz.emobility.maps.model.MarkerOptions2
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLngBounds
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class EMobilityMapProvider(
    private val locationProvider: UserLocationProvider,
    private val context: Context,
) : ProviderRegistry {

    /**
     * Built on first access, whether that is a view, a lifecycle call or getMap. The service type
     * is checked at that moment using the constructor's context.
     */
    private val klMap: KlMap by lazy {
        MapFactory.initMap(
            context = context,
            type = CheckServiceAvailability.getAvailableService(context)
        )
    }

    /**
     * Each call returns a new client object. Both methods read locationProvider.userLocation at
     * call time, so they return null whenever the provider holds no location.
     */
    override fun fusedLocationProviderClient(): FusedLocationClient {
        return object : FusedLocationClient {
            override suspend fun getCurrentLocation(
                duration: Long,
                priority: LocationPriority,
            ): Location? {
                return locationProvider.userLocation
            }

            override suspend fun getLastLocation(): Location? {
                return locationProvider.userLocation
            }
        }
    }

    override fun mapViewProvider(): SchwarzEmobMapView.MapViewProvider {
        return object : SchwarzEmobMapView.MapViewProvider {
            /**
             * The map is built from the constructor's context, so the context passed in here does
             * not change which map backs the returned view.
             */
            override fun invoke(context: Context): SchwarzEmobMapView {
                return object : SchwarzEmobMapView {
                    override val view: View
                        get() = klMap.getMapView()

                    override fun onCreate(savedInstanceState: Bundle?) { klMap.onCreate(savedInstanceState) }
                    /**
                     * These casts require the KlMap returned by MapFactory to also implement
                     * MapsLifeCycle, otherwise Kotlin throws ClassCastException. Only onCreate is
                     * called on KlMap itself.
                     */
                    override fun onStart() { (klMap as MapsLifeCycle).onStart() }
                    override fun onResume() { (klMap as MapsLifeCycle).onResume() }
                    override fun onPause() { (klMap as MapsLifeCycle).onPause() }
                    override fun onStop() { (klMap as MapsLifeCycle).onStop() }
                    override fun onDestroy() { (klMap as MapsLifeCycle).onDestroy() }
                    override fun onLowMemory() { (klMap as MapsLifeCycle).onLowMemory() }
                    override fun onSaveInstanceState(outState: Bundle) { (klMap as MapsLifeCycle).onSaveInstanceState(outState) }

                    /**
                     * The coroutine suspends until getMapAsync calls back, then resumes with a new
                     * SchwarzEMobMapProvider.
                     */
                    override suspend fun getMap(): SchwarzEMobMapProvider = suspendCancellableCoroutine { cont ->
                        klMap.getMapAsync {

                            // Skips resuming when the caller was cancelled or the continuation
                            // already resumed, so a late or repeated callback cannot resume it
                            // twice.
                            if (cont.isActive) {
                                cont.resume(SchwarzEMobMapProvider())
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Inner so it can reach the outer klMap. It holds no state of its own, and every call is
     * forwarded to that shared map.
     */
    inner class SchwarzEMobMapProvider() : SchwarzEmobMap {
        /**
         * A null position places the marker at latitude 0.0, longitude 0.0. The icon is converted
         * only when present. A null result from klMap.addMarker is passed on as null; otherwise
         * the marker is wrapped in a new MarkerProxy.
         */
        override fun addMarker(marker: MarkerOptions2): SchwarzEmobMarker? {
            return klMap.addMarker(com.zalrelio.map_commons.model.KlMarker(
                latitude = marker.position?.latitude ?: 0.0,
                longitude = marker.position?.longitude ?: 0.0,
                title = marker.title,
                snippet = marker.snippet,
                alpha = marker.alpha,
                zIndex = marker.zIndex,
                klBitmapDescriptor = marker.icon?.toKlBitmapDescriptor()
            ))?.let { klmarker -> MarkerProxy(klmarker) }
        }

        /**
         * Only the update's target latitude, longitude and zoom are read.
         */
        override fun animateCamera(schwarzEmobCameraUpdate: CameraUpdate, listener: SchwarzEmobMap.CameraCallback?) {
            // The completion callback is not forwarded to the map.
            klMap.animateCamera(
                schwarzEmobCameraUpdate.schwarzEmobLatLng.latitude,
                schwarzEmobCameraUpdate.schwarzEmobLatLng.longitude,
                schwarzEmobCameraUpdate.zoom
            )
        }

        override fun clear() {
            klMap.clearMap()
        }

        /**
         * The returned object reads klMap.cameraPosition on every access, so it reports the camera
         * at read time, not at the time getCameraPosition was called.
         */
        override fun getCameraPosition(): CameraPositionInfo {
            return object : CameraPositionInfo {
                val target: SchwarzEmobLatLng
                    get() = klMap.cameraPosition.target.let {
                        SchwarzEmobLatLng(it.latitude, it.longitude)
                    }

                override fun getZoom(): Float = klMap.cameraPosition.zoom

            }
        }

        override fun isMyLocationEnabled(enabled: Boolean) {
            klMap.setMyLocationEnabled(enabled)
        }

        override fun setOnMapClickListener(listener: () -> Unit) {
            klMap.setOnMapClickListener(listener)
        }

        override fun setOnMarkerClickListener(listener: SchwarzEmobMap.OnMarkerClickListener) {
            // A null marker is dropped without calling the listener. Each click wraps the marker
            // in a new MarkerProxy, so two clicks on one marker yield distinct proxy objects.
            klMap.setOnMarkerClickListener { marker: KlMarker? -> marker?.let { listener.onMarkerClick(MarkerProxy(it)) } }
        }

        override fun setOnCameraIdleListener(listener: SchwarzEmobMap.OnCameraIdleListener) {
            klMap.setOnCameraIdleListener { listener.onCameraIdle() }
        }

        /**
         * KlMap sets the location button only together with the map toolbar and zoom controls, so
         * this toggles all three; the map's gestures stay as they are.
         */
        override fun isMyLocationButtonEnabled(enabled: Boolean) {
            klMap.setMapGesturesEnabled(enabled)
        }

        /**
         * Nothing here is a snapshot: each getter asks klMap for the visible bounds or projection
         * anew.
         */
        override fun getProjection(): VisibleRegionProvider {
            return object : VisibleRegionProvider {
                override fun getVisibleRegionLatLngBounds(): SchwarzEmobLatLngBounds {
                    return object : SchwarzEmobLatLngBounds {
                        /**
                         * When klMap has no visible bounds, or no northeast corner, the result
                         * falls back to (0.0, 0.0).
                         */
                        override fun getNortheast(): SchwarzEmobLatLng =
                            klMap.getVisibleRegionBounds()?.northeast?.let {
                                SchwarzEmobLatLng(it.latitude, it.longitude)

                            } ?: SchwarzEmobLatLng(0.0, 0.0)

                        override fun getSouthwest(): SchwarzEmobLatLng =
                            klMap.getVisibleRegionBounds()?.southwest?.let {
                                SchwarzEmobLatLng(it.latitude, it.longitude)

                            } ?: SchwarzEmobLatLng(0.0, 0.0)

                        /**
                         * Not part of the interface, so it is reachable only through this object's
                         * own type. It uses the same (0.0, 0.0) fallback as the corners.
                         */
                        val center: SchwarzEmobLatLng
                            get() = klMap.getVisibleRegionBounds()?.getCenter()?.let {
                                SchwarzEmobLatLng(it.latitude, it.longitude)

                            } ?: SchwarzEmobLatLng(0.0, 0.0)

                    }
                }

                /**
                 * Returns (0.0, 0.0) when klMap has no projection yet.
                 */
                fun fromScreenLocation(point: Point): SchwarzEmobLatLng {
                    val result = klMap.getProjection()?.fromScreenLocation(point)
                        ?.let { SchwarzEmobLatLng(it.latitude, it.longitude) }

                    return result ?: SchwarzEmobLatLng(0.0, 0.0)
                }

                /**
                 * Point() is (0, 0), which is returned when there is no projection.
                 */
                fun toScreenLocation(schwarzEmobLatLng: SchwarzEmobLatLng): Point {
                    val point = klMap.getProjection()?.toScreenLocation(LatLng(schwarzEmobLatLng.latitude, schwarzEmobLatLng.longitude))
                    return point ?: Point()
                }

            }
        }

        override fun setOnCameraMoveStartedListener(listener: () -> Unit) {

            klMap.setOnCameraMoveListener(listener)
        }

        fun isRotateGesturesEnabled(enabled: Boolean) {
        }

        fun isScrollGesturesEnabled(enabled: Boolean) {
        }

        fun isTiltGesturesEnabled(enabled: Boolean) {
        }

        fun isZoomControlsEnabled(enabled: Boolean) {
        }

        fun isZoomGesturesEnabled(enabled: Boolean) {
        }
    }


    /**
     * Nested rather than inner, so it keeps no link to the provider. Every property reads or
     * writes libsMarker directly, so values always match the KlMarker.
     */
    class MarkerProxy(private val libsMarker: KlMarker) : SchwarzEmobMarker {
        /**
         * Copies latitude and longitude between the library's LatLng and SchwarzEmobLatLng; these
         * two helpers are this class's only conversion path.
         */
        private fun SchwarzEmobLatLng.toLibsLatLng(): LatLng {
            return LatLng(latitude, longitude)
        }

        private fun LatLng.toSchwarzEmobLatLng(): SchwarzEmobLatLng {
            return SchwarzEmobLatLng(latitude, longitude)
        }

        override var alpha: Float
            get() = libsMarker.alpha
            set(value) {
                libsMarker.alpha = value
            }

        override fun remove() {
            libsMarker.remove()
        }

        /**
         * Each read converts into a new SchwarzEmobLatLng, so changing a returned value does not
         * move the marker; only assignment does.
         */
        override var position: SchwarzEmobLatLng
            get() = libsMarker.position.toSchwarzEmobLatLng()
            set(value) {
                libsMarker.position = value.toLibsLatLng()
            }

        /**
         * The tag object is passed through as is, without conversion.
         */
        override var tag: Any?
            get() = libsMarker.tag
            set(value) {
                libsMarker.tag = value
            }

        override var zIndex: Float
            get() = libsMarker.zIndex
            set(value) {
                libsMarker.zIndex = value
            }

        override fun setIcon(icon: BitmapDescriptor) {
            // The when is exhaustive over the two BitmapDescriptor kinds, so adding a new kind forces a
            // branch here.
            val descriptor = when (icon) {
                is BitmapDescriptor.Image -> KlBitmapDescriptor.KlBitmap(icon.bitmap)
                is BitmapDescriptor.Resource -> KlBitmapDescriptor.Resource(icon.resourceId)
            }
            libsMarker.setIcon(descriptor)
        }
    }
}
