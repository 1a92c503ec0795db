package com.zalrelio.map_view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalrelio.map_commons.factory.GoogleKlMapImpl
import com.zalrelio.map_commons.factory.KlMap
import com.zalrelio.map_commons.factory.MapsLifeCycle

/**
 * The map view of the store finder's layout (kl_map_view): holds one KlMap, shows its view and
 * passes the host's lifecycle calls and getMapAsync on to it.
 */
open class KlMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val klMap = GoogleKlMapImpl(context)
    private val lifeCycle: MapsLifeCycle = klMap

    init {
        addView(klMap.getMapView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onCreate(bundle: Bundle?) = klMap.onCreate(bundle)

    fun getMapAsync(listener: KlMap.OnMapReadyListener) = klMap.getMapAsync { listener.onMapReady(it) }

    fun onStart() = lifeCycle.onStart()

    fun onResume() = lifeCycle.onResume()

    fun onPause() = lifeCycle.onPause()

    fun onStop() = lifeCycle.onStop()

    fun onDestroy() = lifeCycle.onDestroy()
}
