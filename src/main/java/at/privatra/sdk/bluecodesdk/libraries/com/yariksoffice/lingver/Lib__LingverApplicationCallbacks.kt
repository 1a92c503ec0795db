/*
 * Forwards configuration changes to a lambda and ignores low-memory notices, so the callback
 * receives each new Configuration.
 */
package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class Lib__LingverApplicationCallbacks(
    private val callback: (Configuration) -> Unit
) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) = callback(newConfig)

    override fun onLowMemory() {}
}
