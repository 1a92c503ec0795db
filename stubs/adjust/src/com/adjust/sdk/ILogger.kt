/*
 * Stand-in for the Adjust SDK's logger interface (com.adjust.sdk.ILogger), which the registry does
 * not serve: the members the app's OaidLogger implements.
 */
package com.adjust.sdk

interface ILogger {
    fun setLogLevel(logLevel: LogLevel?, isLevelFromConsole: Boolean)
    fun setLogLevelString(logLevelString: String?, isLevelFromConsole: Boolean)
    fun lockLogLevel()
    fun verbose(message: String?, vararg params: Any?)
    fun debug(message: String?, vararg params: Any?)
    fun info(message: String?, vararg params: Any?)
    fun warn(message: String?, vararg params: Any?)
    fun warnInProduction(message: String?, vararg params: Any?)
    fun error(message: String?, vararg params: Any?)
    fun Assert(message: String?, vararg params: Any?)
}
