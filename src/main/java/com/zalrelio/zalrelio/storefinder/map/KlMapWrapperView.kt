package com.zalrelio.zalrelio.storefinder.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.ui.IconGenerator
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.KlMapViewBinding
import com.zalrelio.zalrelio.storefinder.map.controls.MapViewCallback
import com.zalrelio.zalrelio.storefinder.map.views.OnInfoWindowComponentTouchListener
import com.zalrelio.map_commons.factory.KlMap
import com.zalrelio.map_commons.model.KlMarker
import com.zalrelio.uicore.baseview.KlPermissionActivity
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.util.DisplaySize
import com.zalrelio.util.location.LocationUtil
import java.util.Collections
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup(R.layout.kl_map_view)
open class KlMapWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KlMap.OnMapReadyListener,
    DefaultLifecycleObserver, KlMap.OnMapMarkerClickListener {

    protected var binding: KlMapViewBinding? = null
    private var activity: FragmentActivity? = null
    private var callback: MapViewCallback? = null
    private var fromStoreSearch = false
    private var storeEntity: StoreEntity? = null
    private var storeData: MutableList<String> =
        Collections.synchronizedList(mutableListOf())
    private var storeSelected = false
    internal var klMap: KlMap? = null

    @Bean
    protected lateinit var storeDataCache: StoreDataCache

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    @Bean
    protected lateinit var userLocationProvider: UserLocationProvider

    private lateinit var displaySize: DisplaySize

    private var klIconGenerator: IconGenerator? = null
    private var clusterJob: Job? = null
    private var clusterScope: CoroutineScope? = null

    init {
        binding = KlMapViewBinding.inflate(LayoutInflater.from(context), this, true)
        klIconGenerator = IconGenerator(context)
        // makeIcon renders the current background, so each setBackground must come before the
        // makeIcon whose icon it styles.
        klIconGenerator?.apply {
            setBackground(ContextCompat.getDrawable(context, R.drawable.ic_store))
            klMarkerDefault = makeIcon()
            setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pin_homestore
                )
            )
            klMarkerHomeStore = makeIcon()
        }
    }

    private lateinit var klMarkerDefault: Bitmap
    private lateinit var klMarkerHomeStore: Bitmap

    internal fun getMapVisibleRegionBounds(): LatLngBounds? =
        klMap?.getProjection()?.visibleRegion?.visibleRegionBounds

    private fun handleBottomSheetVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding?.storefinderBottomSheet?.visibility = VISIBLE
            SystemUtil.hideKeyboard(activity)
        } else {
            binding?.storefinderBottomSheet?.visibility = GONE
        }
    }

    /**
     * Null bounds, or no id with a cached position inside them, gives false.
     */
    suspend fun hasMarkers(visibleBounds: LatLngBounds?): Boolean =
        storeData.toList().any { id ->
            val storePosition = storeDataCache.getLatLngById(id)
            storePosition != null && visibleBounds?.contains(storePosition) == true
        }

    /**
     * Compares the zoom from before the move. With min zoom 2.0 and current zoom 2.5, the camera
     * moves to 2.0 and this returns false. The next call sees 2.0 and returns true.
     */
    internal fun mapsZoomOut(map: KlMap): Boolean {
        var isMinZoom = false
        val currZoom = map.cameraPosition.zoom
        val center = map.cameraPosition.target
        map.moveCamera(center, currZoom - 0.5f)
        if (abs(map.getCameraMinZoomLevel() - currZoom) <= 0.1f) {
            isMinZoom = true
        }
        return isMinZoom
    }

    /**
     * Returns only ids whose cached position lies inside visibleBounds. Null bounds or unknown ids
     * give no marker. Duplicate ids in storeData produce one marker.
     */
    suspend fun prepareMarker(visibleBounds: LatLngBounds?): List<KlMarker> {
        val processedIds = mutableSetOf<String>()
        val visibleMarkers = mutableListOf<KlMarker>()
        // Iterates a snapshot, so a concurrent updateData cannot change the list mid-loop.
        val storeListCopy = storeData.toList()
        storeListCopy.forEach { id ->
            val storePosition = storeDataCache.getLatLngById(id)
            // Home-store ids get the home-store icon. All others get the default icon.
            val klMarker: Bitmap = if (settingsPersister.homeStoreId?.contains(id) == true) {
                klMarkerHomeStore
            } else {
                klMarkerDefault
            }
            if (storePosition != null && visibleBounds?.contains(storePosition) == true) {
                if (!processedIds.contains(id)) {
                    visibleMarkers.add(
                        KlMarker(
                            icon = klMarker,
                            lat = storePosition.latitude,
                            lng = storePosition.longitude,
                            tag = id
                        )
                    )
                    processedIds.add(id)
                }
            }
        }
        return visibleMarkers
    }

    private fun setHomeStore(storeEntity: StoreEntity) {
        settingsPersister.setHomeStoreChanged(true)
        storeEntity.storeId?.let { id ->
            storeEntity.zipcode?.let { zipcode ->
                settingsPersister.setHomeStore(
                    id, zipcode
                )
            }
        }
    }

    private fun zoomToMidCountry() {
        val midPoint: Location = LocationUtil.localizedMidPointByCountry
        klMap?.animateCamera(LatLng(midPoint.latitude, midPoint.longitude), 6f)
    }

    /**
     * displaySize must be set before onMapReady, which reads it for clustering.
     */
    fun bind(
        viewCallback: MapViewCallback?, activity: FragmentActivity?,
        fromStoreSearch: Boolean, lifecycle: Lifecycle, displaySize: DisplaySize
    ) {
        this.callback = viewCallback
        this.activity = activity
        this.fromStoreSearch = fromStoreSearch
        this.displaySize = displaySize
        lifecycle.addObserver(this)
        // The MapView gets its lifecycle calls from this observer, starting with onCreate here.
        // onMapReady follows asynchronously.
        binding?.mapView?.onCreate(Bundle())
        binding?.mapView?.getMapAsync(this)
    }

    /**
     * Cancels the previous run so only the newest request redraws markers. When clusterScope is
     * null (between onStop and onStart), nothing is launched.
     */
    fun cluster(dataUpdated: Boolean = false) {
        var visibleBounds = getMapVisibleRegionBounds()
        clusterJob?.cancel()
        clusterJob = clusterScope?.launch {
            var visibleMarkers = prepareMarker(visibleBounds)
            // Zooming out happens only after a data update. Camera-idle calls pass false, so the
            // zoom-out's own camera moves cannot start another zoom-out.
            if (dataUpdated && visibleMarkers.isEmpty()) {
                visibleBounds?.let { _ ->
                    // zoom out step by step until stores become visible or the minimum zoom is reached
                    var isMinZoom = false
                    // Ends once a step reveals a stored id or the minimum zoom is reached. If
                    // klMap is null here, the loop repeats without a zoom step.
                    while (visibleMarkers.isEmpty() && !isMinZoom) {
                        klMap?.let {
                            // Camera moves and projection reads run on the main thread. Marker
                            // preparation runs on Dispatchers.Default.
                            withContext(Dispatchers.Main) {
                                isMinZoom = mapsZoomOut(it)
                                visibleBounds = getMapVisibleRegionBounds()
                                if (hasMarkers(visibleBounds)) {
                                    visibleMarkers = prepareMarker(visibleBounds)
                                }
                            }
                        }
                    }
                }
            }
            // Clears all markers before adding the visible ones, so each run replaces the map
            // contents rather than adding to them.
            withContext(Dispatchers.Main) {
                klMap?.clear()
                visibleMarkers.forEach { marker -> klMap?.addClusterKlMarker(marker) }
                klMap?.cluster()
            }
        }
    }

    /**
     * A preceding setStoreSelected(true) skips one repositioning, so a selected store's camera
     * target is not overridden. The flag resets afterwards.
     */
    fun initMapPosition() {
        if (storeSelected) {
            storeSelected = false
        } else {
            // Centers on the user at zoom 10, or falls back to the country midpoint at zoom 6 when
            // no location is known.
            userLocationProvider.userLocation?.let { location ->
                klMap?.animateCamera(LatLng(location.latitude, location.longitude), 10f)
                context?.let {
                    // The my-location layer is enabled only when fine location permission is
                    // granted.
                    if (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        klMap?.setMyLocationEnabled(true)
                    }
                }
            } ?: zoomToMidCountry()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding?.mapView?.onDestroy()
    }

    override fun onMapReady(map: KlMap) {
        klMap = map
        initMapPosition()
        klMap?.setMarkersClustering(true, displaySize)
        // Every camera stop rebuilds markers for the new visible region.
        klMap?.setOnCameraIdleListener { cluster() }
        klMap?.setOnMarkerClickListener(this)
        klMap?.setMapGesturesEnabled(false)

        binding?.fabLocateUser?.setOnClickListener {
            // The click is forwarded only when the activity is a KlPermissionActivity.
            if (activity is KlPermissionActivity) {
                (activity as View.OnClickListener).onClick(it)
            }
        }
        binding?.storefinderBottomSheet?.homeStoreButton?.setOnTouchListener(object :
            OnInfoWindowComponentTouchListener(
                binding?.storefinderBottomSheet?.homeStoreButton
            ) {
            override fun onClickConfirmed(v: View) {
                storeEntity?.apply {
                    setHomeStore(this)
                    binding?.storefinderBottomSheet?.renderBottomSheetView(storeEntity, false)
                }
            }
        })

        // Mirrors the touch listener so accessibility clicks also set the home store. Returning
        // true marks the click as handled.
        binding?.storefinderBottomSheet?.homeStoreButton?.accessibilityDelegate =
            object : AccessibilityDelegate() {
                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        storeEntity?.apply {
                            setHomeStore(this)
                            binding?.storefinderBottomSheet?.renderBottomSheetView(
                                storeEntity,
                                false
                            )
                        }
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
        callback?.onMapReady()
    }


    override fun onMarkerClick(marker: KlMarker?): Boolean {
        marker?.tag?.let {
            val storeId = it.toString()
            storeEntity = StoreEntity.findById(storeId)

            callback?.onClusterItemClicked(storeEntity)
            binding?.storefinderBottomSheet?.bind(
                storeEntity,
                {
                    handleBottomSheetVisibility(false)
                },
                false
            )
            handleBottomSheetVisibility(true)
        }
        // Returns true for every marker, including those without a tag.
        return true
    }

    override fun onPause(owner: LifecycleOwner) {
        binding?.mapView?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        binding?.mapView?.onResume()
        // Called on every resume as well as from onMapReady.
        callback?.onMapReady()
    }

    /**
     * A fresh scope is created per start because onStop cancels and drops the previous one.
     */
    override fun onStart(owner: LifecycleOwner) {
        clusterScope = CoroutineScope(Dispatchers.Default)

        binding?.mapView?.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        clusterScope?.cancel()
        clusterScope = null
        callback?.onMapStopped()
        binding?.mapView?.onStop()
    }

    fun onStoreItemClick(storeEntity: StoreEntity?) {
        if (null == storeEntity) return
        binding?.storefinderBottomSheet?.bind(
            storeEntity,
            {
                handleBottomSheetVisibility(false)
            },
            false
        )
        this.storeEntity = storeEntity
        callback?.clearFocusFromSearchView()
        klMap?.animateCamera(
            LatLng(
                storeEntity.latitude ?: 0.0,
                storeEntity.longitude ?: 0.0
            ), 16f
        )
        handleBottomSheetVisibility(true)
    }

    fun setStoreSelected(isStoreSelected: Boolean) {
        storeSelected = isStoreSelected
    }

    fun updateData(data: MutableList<String>) {
        // storeData is replaced only when the callback supplies a store adapter.
        callback?.storeAdapter?.let { storeAdapter ->
            storeData = data
            storeAdapter.addData(data)
        }
        // Before the map is ready, no clustering runs here. The first camera-idle event clusters
        // instead.
        if (null != klMap) {
            cluster(true)
        }
    }
}
