/*
 * Starts a TMXProfiling session and keeps its session id in a process-wide object. initialize
 * reads fingerprintServer, so that must be set first; it builds connection and profile settings,
 * asks for location services only when fine-location permission is granted, then inits the SDK and
 * starts profiling. The id is stored twice: once from the handle that profile returns, and again
 * when the result callback delivers its id.
 */
package eu.solratec.schwarz.payments.domain.tmx

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalsalio.TrustDefender.RL.TMXConfig
import com.dalsalio.TrustDefender.RL.TMXProfiling
import com.dalsalio.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections
import com.dalsalio.TrustDefender.RL.TMXProfilingHandle
import java.util.concurrent.TimeUnit

/**
 * Used as both the connection timeout and the profile timeout.
 */
private const val SESSION_TIMEOUT = 20 // seconds

/**
 * Holder of DalsaLio Session id
 */
internal object DalsaLioSession {

    /**
     * Stays empty until initialize runs with a non-blank fingerprintServer.
     */
    var sessionId: String = ""
        private set

    /**
     * Host of the fingerprint server; the SDK's LOCALHOST environment points it at its test URL.
     */
    var fingerprintServer: String = "payments.example"

    private fun onProfilingResult(result: TMXProfilingHandle.Result) {
        sessionId = result.sessionID
    }

    /**
     * A blank fingerprintServer skips all setup and leaves sessionId unchanged.
     */
    fun initialize(ctx: Context) {
        if (fingerprintServer.isNotBlank()) {
            val connections = TMXProfilingConnections()
                .setConnectionTimeout(SESSION_TIMEOUT, TimeUnit.SECONDS)
                .setRetryTimes(3)

            val configNew = TMXConfig()
                .setOrgId("YOUR_ORG_ID")
                .setFPServer(fingerprintServer)
                .setContext(ctx.applicationContext)
                .setProfilingConnections(connections)
                .setProfileTimeout(SESSION_TIMEOUT, TimeUnit.SECONDS)

            val isEnabledLocation = ContextCompat.checkSelfPermission(
                ctx.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            if (isEnabledLocation) {
                configNew.setRegisterForLocationServices(true)
            }
            TMXProfiling.getInstance().init(configNew)
            // A null id on the returned handle is stored as an empty string, and onProfilingResult
            // later overwrites it with the result's id.
            TMXProfiling.getInstance().profile { result ->
                onProfilingResult(result)
            }.sessionID.let { sessionID ->
                sessionId = sessionID ?: ""
            }
        }
    }
}
