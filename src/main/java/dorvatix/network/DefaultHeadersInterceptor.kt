/*
 * Fills in default request headers before the request goes on: language, SDK version, operating
 * system, tenant and, in one case, a canary flag. Each header is added only when the original
 * request lacks it, so values a caller set explicitly are kept.
 */
package dorvatix.network

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider

import okhttp3.Interceptor
import okhttp3.Response

import dorvatix.marker.Marker2 as BuildConfigProvider
import dorvatix.tenant.Tenant
import dorvatix.tenant.TenantProvider

/**
 * Adds Default Headers like Tenant, User-Preferred-Language...
 */
internal class DefaultHeadersInterceptor(
    private val sessionDataProvider: SchwarzEmobSessionDataProvider,
    private val buildConfigProvider: BuildConfigProvider,
    private val tenantProvider: TenantProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // Headers are read from the original request, not the builder, so each check sees only
        // what the caller sent.
        with(chain.request().headers) {
            if (this["Accept-Language"] == null) {
                requestBuilder.addHeader("Accept-Language", sessionDataProvider.getLanguageCode())
            }

            if (this["Sdk-Version"] == null) {
                requestBuilder.addHeader("Sdk-Version", buildConfigProvider.versionName)
            }

            if (this["Operating-System"] == null) {
                requestBuilder.addHeader("Operating-System", "Android")
            }

            if (this["Tenant"] == null) {
                requestBuilder.addHeader("Tenant", tenantProvider.invoke().id)
            }

            // Use-Canary needs all three conditions: environment TESTROLLOUTPROD, tenant LIDL and
            // no caller value. For example, a LIDL request in another environment gets no canary
            // header.
            if (sessionDataProvider.getEnvironment() == SchwarzEmobEnvironment.TESTROLLOUTPROD && tenantProvider.invoke() == Tenant.LIDL
                    && this["Use-Canary"] == null) {
                requestBuilder.addHeader("Use-Canary", "true")
            }
        }

        return chain.proceed(requestBuilder.build())
    }

}
