/*
 * Opens the URL from an OpenExternalBrowser event in another app via an ACTION_VIEW intent, and
 * returns false for every other event.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

import timber.log.Timber

class OpenExternalBrowserHandler(private val context: Context) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        if (event !is BridgeEvent.OpenExternalBrowser) return false

        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(event.externalUrl)).apply {
                // The context is not known to be an Activity, and Android requires this flag when
                // starting an activity from a non-Activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, this, null)
            }
        } catch (ex: Exception) {
            // If no app can open the URL, the exception is only logged, and true is still
            // returned.
            Timber.e(ex)
        }
        return true
    }
}
