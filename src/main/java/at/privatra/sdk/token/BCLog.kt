package at.privatra.sdk.token

import timber.log.Timber

/**
 * Log of the token layer: each message goes to Timber under the caller's tag.
 */
internal object BCLog {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Timber.tag(tag ?: "BCToken").d(msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Timber.tag(tag ?: "BCToken").e(msg)
    }

    @JvmStatic
    fun wtf(tag: String?, msg: String?) {
        Timber.tag(tag ?: "BCToken").wtf(msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
        Timber.tag(tag ?: "BCToken").e(tr, msg)
    }
}
