/*
 * Resolves per-service base URLs from an optional EnvironmentProvider. SsoUrlProvider and
 * UniqueAccountUrlProvider reach it through the shared resolver constant.
 */
package eu.solratec.schwarz.payments.di;

import eu.solratec.schwarz.payments.data.environments.Environment;
import eu.solratec.schwarz.payments.data.environments.Service;
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider;

public interface ServiceUrls {

    /**
     * Interface fields are implicitly public static final, so this is a single UrlResolver shared
     * by all callers.
     */
    UrlResolver resolver = UrlResolver.INSTANCE;

    final class UrlResolver {

        static final UrlResolver INSTANCE = new UrlResolver();

        /**
         * The private constructor leaves INSTANCE as the only UrlResolver.
         */
        private UrlResolver() {
        }

        // Falls back to the production environment when no provider is set.
        public final String getSsoUrl(EnvironmentProvider environmentProvider) {
            // invoke() runs on every lookup, so the URL follows whatever Environment the provider
            // returns at that moment.
            return environmentProvider == null ? Environment.PROD.urlFor(Service.SSO) : environmentProvider.invoke().urlFor(Service.SSO);
        }

        /**
         * Same null fallback to PROD as getSsoUrl, but for the UNIQUE_ACCOUNT service.
         */
        public final String getUniqueAccountUrl(EnvironmentProvider environmentProvider) {
            return environmentProvider == null
                    ? Environment.PROD.urlFor(Service.UNIQUE_ACCOUNT) : environmentProvider.invoke().urlFor(Service.UNIQUE_ACCOUNT);
        }
    }

}
