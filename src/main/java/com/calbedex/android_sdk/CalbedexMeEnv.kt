/*
 * Maps a deployment region to its service hosts and an environment label. getValue turns a
 * free-form string into a constant, and each getter branches on the constant's name to choose a
 * URL or label.
 */
package com.calbedex.android_sdk

enum class CalbedexMeEnv {
    EU,
    US,
    DEV,

    ;

    companion object {
        fun getValue(env: String?): CalbedexMeEnv {
            // Matching ignores case, and null or any unknown text falls back to EU: "US" gives US,
            // "asia" gives EU.
            return when (env?.lowercase()) {
                "us" -> US
                "dev" -> DEV
                else -> EU
            }
        }
    }

    val baseUrl
        get(): String {
            if (this.name == US.name) {
                return "https://us.storifyme.xyz/"
            } else if (this.name == DEV.name) {
                return "https://dev.storifyme.xyz/"
            } else if (this.name == EU.name) {
                return "https://storifyme.xyz/"
            }

            // Reached only by a constant outside the three checked names.
            return "https://storifyme.xyz/"
        }

    internal val crashReportBaseUrl
        get(): String {
            if (this.name == US.name) {
                return "https://events.us.storifyme.com/"
            } else if (this.name == DEV.name) {
                return "https://events.dev.storifyme.com/"
            } else {
                return "https://events.storifyme.com/"
            }
        }

    internal val crashReportEnvName
        get(): String {
            if (this.name == US.name) {
                return "prodUS"
            } else if (this.name == DEV.name) {
                return "dev"
            } else if (this.name == EU.name) {
                return "prod"
            } else {
                // Returns "local" only for a constant not matched above.
                return "local"
            }
        }
}
