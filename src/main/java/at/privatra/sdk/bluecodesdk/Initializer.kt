package at.privatra.sdk.bluecodesdk

import android.app.Application
import android.content.Context

import at.privatra.sdk.bluecodesdk.injection.KoinContext

/**
 * Initializes the Privatra SDK during app startup using App Startup.
 */
class Initializer: androidx.startup.Initializer<Unit> {

    override fun create(context: Context) {
        // The application context is used, so the injection container is never tied to an Activity
        // context.
        KoinContext.init(context.applicationContext as Application)
    }

    /**
     * No other App Startup initializers have to run before this one.
     */
    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> {
        return emptyList()
    }
}
