// Stand-in for the analytics/campaign SDK's core (the SDK is not served): there is no back end
// to reach, so it records the push identifier it is given.
package com.adobe.marketing.mobile

object MobileCore {
    @Volatile
    var pushIdentifier: String? = null
        private set

    @JvmStatic
    fun setPushIdentifier(pushIdentifier: String?) {
        this.pushIdentifier = pushIdentifier
    }

    @Volatile
    var application: android.app.Application? = null
        private set

    @Volatile
    var logLevel: LoggingMode? = null
        private set

    @Volatile
    var appId: String? = null
        private set

    @Volatile
    var started = false
        private set

    @Volatile
    var lifecycleRunning = false
        private set

    @JvmStatic
    fun setApplication(application: android.app.Application) {
        this.application = application
    }

    @JvmStatic
    fun setLogLevel(mode: LoggingMode) {
        logLevel = mode
    }

    @JvmStatic
    fun configureWithAppID(appId: String?) {
        this.appId = appId
    }

    /** Starts the registered extensions: the callback runs once, at once. */
    @JvmStatic
    fun start(callback: AdobeCallback<Any?>?) {
        started = true
        callback?.call(null)
    }

    @JvmStatic
    fun lifecycleStart(additionalContextData: Map<String, String>?) {
        lifecycleRunning = true
    }

    @JvmStatic
    fun lifecyclePause() {
        lifecycleRunning = false
    }
}
