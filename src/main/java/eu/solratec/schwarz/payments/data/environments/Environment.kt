/*
 * Lists the backend environments and gives each one's base URL for every Service; LOCALHOST
 * returns an empty string for all services.
 */
package eu.solratec.schwarz.payments.data.environments

enum class Environment {

    PROD {
        override fun urlFor(service: Service): String =
            when (service) {
                Service.PAYMENTS -> "https://payments.app.example"
                Service.UNIQUE_ACCOUNT -> "https://profile.store.example"
                Service.SSO -> "https://accounts.store.example"
            }
    },

    PREPROD {
        override fun urlFor(service: Service): String =
            when (service) {
                Service.PAYMENTS -> "https://payments-uat.app.example"
                Service.UNIQUE_ACCOUNT -> "https://profile-uat.store.example"
                Service.SSO -> "https://accounts-uat.store.example"
            }
    },

    LOCALHOST {
        override fun urlFor(service: Service): String =
            ""
    };

    abstract fun urlFor(service: Service): String

    companion object {
        /**
         * A null ordinal selects the first entry, and values past the end wrap by modulo, so with
         * three entries an ordinal of 4 gives 4 % 3 = 1, which is PREPROD.
         */
        fun fromOrdinal(ordinal: Int?): Environment =
            entries[(ordinal ?: 0) % entries.size]
    }
}
