/*
 * Adjust ILogger in which every method does nothing, so a logger built on it discards all log
 * messages and log-level changes. It is abstract but declares no abstract members. AdjustFactory
 * obtains its instance from AdjustSingleton and passes it to the OAID utility during
 * initialisation.
 */
package zalrelio.com.analytics.adjust

import com.adjust.sdk.ILogger
import com.adjust.sdk.LogLevel

abstract class OaidLogger : ILogger {
    override fun setLogLevel(logLevel: LogLevel?, isLevelFromConsole: Boolean) {
        //No-Op
    }

    override fun setLogLevelString(
        logLevelString: String?,
        isLevelFromConsole: Boolean
    ) {
        //No-Op
    }

    override fun lockLogLevel() {
        //No-Op
    }

    override fun verbose(message: String?, vararg params: Any?) {
        //No-Op
    }

    override fun debug(message: String?, vararg params: Any?) {
        //No-Op
    }

    override fun info(message: String?, vararg params: Any?) {
        //No-Op
    }

    override fun warn(message: String?, vararg params: Any?) {
        //No-Op
    }

    override fun warnInProduction(message: String?, vararg params: Any?) {
        //No-Op
    }

    override fun error(message: String?, vararg params: Any?) {
        //No-Op
    }

    override fun Assert(message: String?, vararg params: Any?) {
        //No-Op
    }
}
