// Stand-in for the analytics/campaign SDK's callback type (the SDK is not served):
// one answer handed back to the caller.
package com.adobe.marketing.mobile

fun interface AdobeCallback<T> {
    fun call(value: T)
}
