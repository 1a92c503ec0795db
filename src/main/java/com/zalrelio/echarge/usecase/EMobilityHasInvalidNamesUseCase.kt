/*
 * For Romanian home stores only, reports whether the first or last name is missing or uses
 * characters outside an allowed Latin set.
 */
package com.zalrelio.echarge.usecase

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.util.logging.RemoteLogger

class EMobilityHasInvalidNamesUseCase(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val remoteLogger: RemoteLogger,
) {
    internal val latinPattern = """^[\p{IsLatin} \-]+$"""

    // Fallback safe pattern if Latin is absent → basic Romanian-specific letters
    internal val fallbackPattern = """^[a-zA-ZÀ-ÖØ-öø-ÿșțăâîȘȚĂÂÎ -]+$"""

    internal fun getRegex(pattern: String): Regex? =
        try {
            pattern.toRegex()
        } catch (e: Exception) {
            null
        }

    operator fun invoke(firstname: String?, lastname: String?): Boolean {
        // Uses the Latin-script pattern and falls back to explicit letters if it fails to compile.
        // If neither compiles, it logs the error and treats the names as valid.
        val nameRegex: Regex = getRegex(latinPattern) ?: getRegex(fallbackPattern)
            ?: run {
                remoteLogger.logException(throwable = RuntimeException("EMobilityHasInvalidNamesUseCase: nameRegex is null"))
                return false
            }

        if (getHomeStoreCountryCodeUseCase() != CountryCode.ROMANIA) return false

        // Both patterns are anchored, so a name passes only if every character is allowed. For
        // example, "Ana-Maria" passes, while "Ion2" or a blank last name makes the result true.
        return !(
            !firstname.isNullOrBlank() && nameRegex.containsMatchIn(firstname) &&
                !lastname.isNullOrBlank() && nameRegex.containsMatchIn(lastname)
        )
    }
}
