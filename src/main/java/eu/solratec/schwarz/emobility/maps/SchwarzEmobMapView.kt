package eu.solratec.schwarz.emobility.maps

import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * The host's map view, driven through the charger map screen's lifecycle.
 */
interface SchwarzEmobMapView {
    /**
     * Suspending call; the continuation receives the map once it is ready.
     */
    suspend fun getMap(): SchwarzEmobMap

    val view: View

    /**
     * Lifecycle callbacks are forwarded from the host screen in its own order.
     */
    fun onCreate(savedInstanceState: Bundle?)

    fun onDestroy()

    fun onLowMemory()

    fun onPause()

    fun onResume()

    fun onSaveInstanceState(outState: Bundle)

    fun onStart()

    fun onStop()

    /**
     * Builds the host's map view for a context.
     */
    interface MapViewProvider : (Context) -> SchwarzEmobMapView
}
