/*
 * Each call to the helper is delegated to one session manager that the helper creates for itself.
 */
package eu.solratec.schwarz.payments.domain.tmx

import android.content.Context

/**
 * Profiling over the DalsaLio session manager (DalsaLioProfiler).
 */
internal class SecurityIdProfilerHelperImpl : SecurityIdProfilerHelper {

    /**
     * Created eagerly along with the helper, so every helper instance owns its own manager.
     */
    private val sessionManager: TmxSessionManager = DalsaLioProfiler()

    override fun getSessionId(): String = sessionManager.sessionId

    override fun startProfiling(context: Context) = sessionManager.init(context)

    override fun setFocusLost(focusLost: Boolean) = sessionManager.setEnabled(focusLost)
}
