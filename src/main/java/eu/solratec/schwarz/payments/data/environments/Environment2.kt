/*
 * Gives each deployment environment its own base URL for every backend service in Environment3.
 * The when blocks have no else branch, so each new service must get a URL in PROD and PREPROD
 * before the code compiles. fromIndex chooses an environment from an integer index.
 */
package eu.solratec.schwarz.payments.data.environments

enum class Environment2 {
    PROD {
        override fun urlFor(service: Environment3): String {
            return when (service) {
                Environment3.PAYMENTS -> "https://payments.shopclub.example"
                Environment3.UNIQUE_ACCOUNT -> "https://profile.shop.example"
                Environment3.SSO -> "https://accounts.shop.example"
            }
        }
    },

    PREPROD {
        override fun urlFor(service: Environment3): String {
            return when (service) {
                Environment3.PAYMENTS -> "https://payments-uat.shopclub.example"
                Environment3.UNIQUE_ACCOUNT -> "https://profile-uat.shop.example"
                Environment3.SSO -> "https://accounts-uat.shop.example"
            }
        }
    },

    LOCALHOST {
        override fun urlFor(service: Environment3): String {
            // LOCALHOST returns an empty string for every service, so callers get no host from it.
            return ""
        }
    };

    abstract fun urlFor(service: Environment3): String

    companion object {
        /**
         * Finds a value by index, wrapping the index around the number of entries.
         * A null index selects the first entry.
         */
        fun fromIndex(index: Int?): Environment2 {
            // With three entries, index 4 gives 4 % 3 = 1, which is PREPROD, and index 3 wraps to
            // 0, which is PROD.
            return Environment2.values()[(index ?: 0) % Environment2.values().size]
        }
    }
}
