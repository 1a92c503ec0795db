package eu.solratec.schwarz.payments.domain.tmx

import android.content.Context
import com.dalsalio.TrustDefender.RL.TMXProfiling

/**
 * Implementation of security manager over DalsaLio
 * TMX SessionId is used to identify session
 */

internal class DalsaLioProfiler : TmxSessionManager {

    /**
     * Read from the shared session holder, so it reflects the latest profiling call.
     */
    override fun getSessionId(): String = DalsaLioSession.sessionId

    /**
     * The flag goes straight to pauseLocationServices.
     */
    override fun setEnabled(enabled: Boolean) =
        TMXProfiling.getInstance().pauseLocationServices(enabled)

    override fun init(context: Context) {
        DalsaLioSession.initialize(context)
    }
}
