/*
 * Tracks whether the app is in the foreground as a flow that starts at false. Start and stop
 * callbacks set it, and so do onHiddenChanged calls, so the most recent call wins.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Observes the lifecycle of the application.
 */
class AppLifecycleObserver : DefaultLifecycleObserver {

    private val _isForeground = MutableStateFlow(false)
    /**
     * It is exposed as a read-only Flow, so only this class can change the value.
     */
    val isForeground: Flow<Boolean> = _isForeground

    override fun onStart(owner: LifecycleOwner) {
        _isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        _isForeground.value = false
    }

    fun onHiddenChanged(hidden: Boolean) {
        _isForeground.value = !hidden
    }
}
