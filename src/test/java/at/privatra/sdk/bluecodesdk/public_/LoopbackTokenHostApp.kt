package at.privatra.sdk.bluecodesdk.public_

import android.app.Application
import android.content.res.Resources
import at.privatra.sdk.bluecodesdk.R

/**
 * The host app of the tests. It sets the payment SDK's token hosts for the STAGING environment (the
 * SDK's host setting: its string resources, which a host app overrides with its own values) to the
 * stub back end on loopback, as an app build pointed at a test back end does.
 */
class LoopbackTokenHostApp : Application() {

    private var overridden: Resources? = null

    override fun getResources(): Resources {
        val base = super.getResources()
        val host = tokenHost ?: return base
        return overridden ?: object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int): String = when (id) {
                R.string.privatra_sdk_token_host_staging, R.string.privatra_sdk_token_host_ca_staging -> host
                else -> super.getString(id)
            }
        }.also { overridden = it }
    }

    companion object {
        /** "host:port" of the stub token back end, or null for the SDK's own values. */
        @Volatile
        var tokenHost: String? = null
    }
}
