/*
 * Pairs an AnalyticsParamKey with a typed value, either Int or String.
 */
package zalrelio.com.analytics.analytics

/**
 * The base key stays private; callers read the public key that each subclass declares.
 */
sealed class AnalyticsParam(private val key: zalrelio.com.analytics.analytics.AnalyticsParamKey) {
    data class IntParam(
        val key: zalrelio.com.analytics.analytics.AnalyticsParamKey,
        val value: Int
    ) : AnalyticsParam(key)
    data class StringParam(
        val key: zalrelio.com.analytics.analytics.AnalyticsParamKey,
        val value: String
    ) : AnalyticsParam(key)
}
