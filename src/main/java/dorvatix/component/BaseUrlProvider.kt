/*
 * Resolves the base URL for Retrofit from the session's environment. The second provider is read
 * as a nullable String, whatever its name suggests.
 */
package dorvatix.component

import dagger.internal.Factory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.Environment
import javax.inject.Provider

class BaseUrlProvider(val sessionProvider: Provider<*>, val gsonProvider: Factory<*>): Factory<String> {
    override fun get(): String {
        val session = sessionProvider.get() as SchwarzEmobSessionDataProvider
        // The value may be null; only the TEST branch below rejects null, with
        // IllegalArgumentException.
        val baseUrl = gsonProvider.get() as String?
        // Only the test environment uses the supplied URL; the others always use their fixed host.
        val url = when (session.environment) {
            Environment.TEST -> baseUrl ?: throw IllegalArgumentException("Something went wrong, for Testing purpose testUrl should be provided")
            Environment.PROD, Environment.TESTROLLOUTPROD -> "https://emobility.example/"
            Environment.PREPROD -> "https://emobility-uat.example/"
        }
        return Preconditions.checkNotNullFromProvides(url)
    }
}
