package at.privatra.sdk.bluetooth

import at.privatra.sdk.core.ILogger

/**
 * Log of the Bluetooth vending flow: forwards to the logger the manager sets; nothing is logged
 * before a logger is set.
 */
internal object BCLog {
    internal var logger: ILogger? = null

    @JvmStatic
    fun setLogger(logger: ILogger?) {
        this.logger = logger
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        logger?.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        logger?.e(tag, msg)
    }
}
