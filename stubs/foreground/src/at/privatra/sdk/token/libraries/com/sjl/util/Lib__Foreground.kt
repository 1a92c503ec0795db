/*
 * Stand-in for the small "Foreground" helper (com.sjl.util) that the SDK carries relocated under its
 * own package and that is not in its tree: tracks, from the activity lifecycle, whether the app is
 * in the foreground and tells its listeners when that changes. get() fails until init ran.
 */
package at.privatra.sdk.token.libraries.com.sjl.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class Lib__Foreground private constructor() : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private var resumed = 0

    val isForeground: Boolean get() = resumed > 0

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumed++ == 0) listeners.forEach { it.onBecameForeground() }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed > 0 && --resumed == 0) listeners.forEach { it.onBecameBackground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private var instance: Lib__Foreground? = null

        @JvmStatic
        fun init(application: Application): Lib__Foreground =
            instance ?: Lib__Foreground().also {
                instance = it
                application.registerActivityLifecycleCallbacks(it)
            }

        @JvmStatic
        fun get(): Lib__Foreground =
            instance ?: throw IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get")
    }
}
