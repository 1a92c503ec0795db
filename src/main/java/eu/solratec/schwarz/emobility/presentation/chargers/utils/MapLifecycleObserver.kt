/*
 * Forwards each lifecycle event of the owner it observes to a map delegate, one delegate call per
 * event, and keeps no state besides the delegate reference.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import eu.solratec.schwarz.emobility.maps.MapLifecycleDelegate

class MapLifecycleObserver : DefaultLifecycleObserver {

  /**
   * This must be assigned before the observer is added to a lifecycle, because any event that
   * arrives first throws UninitializedPropertyAccessException.
   */
  lateinit var mapDelegate: MapLifecycleDelegate

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // Passes null as the saved-state argument, so no saved bundle reaches the delegate from here.
    mapDelegate.onCreate(null)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    mapDelegate.onDestroy()
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    mapDelegate.onPause()
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    mapDelegate.onResume()
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    mapDelegate.onStart()
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
    mapDelegate.onStop()
  }
}
