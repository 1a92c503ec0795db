/*
 * Typed analytics parameters holding either a String or an Int value.
 */
package zalrelio.com.analytics.analytics

sealed class Param(private val key: AnalyticsParam) {
    data class StringParam(val key: AnalyticsParam, val value: String) : Param(key)
    data class IntParam(val key: AnalyticsParam, val value: Int) : Param(key)
}
