/*
 * Turns the persisted zip code into a header string through headerCreator, using the ZIP_CODE
 * prefix, each time zipCode is read.
 */
package com.zalrelio.marketplace.network.implementation

import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.util.HeaderCreator

class ZipCodeHeaderBuilderImpl(
    private val zipCodePersister: ZipCodePersister,
    private val headerCreator: HeaderCreator
) : ZipCodeHeaderBuilder {

    override val zipCode: String
        get() {
            val zipCode = zipCodePersister.get()
            // An empty stored zip code yields "" instead of a header.
            return if (zipCode.isNotEmpty()) headerCreator.getHeaderString(ZIP_CODE_PREFIX, zipCode) else ""
        }

    companion object {
        private const val ZIP_CODE_PREFIX = "ZIP_CODE"
    }
}
