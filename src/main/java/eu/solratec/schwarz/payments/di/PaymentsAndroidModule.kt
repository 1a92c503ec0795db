/*
 * Supplies the two named base-URL strings, SsoBaseUrl and UniqueAccountBaseUrl, by asking the
 * injected environment provider for each service's URL.
 */
package eu.solratec.schwarz.payments.di

import dagger.Module
import dagger.Provides
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.data.environments.Service
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import javax.inject.Named

@Module
interface PaymentsAndroidModule {

    companion object {
        @Provides
        @Named("SsoBaseUrl")
        fun ssoBaseUrl(environment: SchwarzPayEnvironmentProvider?): String {
            // When the provider is null, both URLs fall back to the production environment;
            // otherwise invoking the provider picks the environment.
            if (environment == null) return Environment.PROD.urlFor(Service.SSO)
            return environment().urlFor(Service.SSO)

        }

        @Provides
        @Named("UniqueAccountBaseUrl")
        fun uniqueAccountBaseUrl(environment: SchwarzPayEnvironmentProvider?): String {
            if (environment == null) return Environment.PROD.urlFor(Service.UNIQUE_ACCOUNT)
            return environment().urlFor(Service.UNIQUE_ACCOUNT)
        }
    }

}
