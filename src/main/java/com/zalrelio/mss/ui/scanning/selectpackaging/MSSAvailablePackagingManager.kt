package com.zalrelio.mss.ui.scanning.selectpackaging

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.networking.model.gson.Packaging

/**
 * Country code that requires special packaging rules.
 * Used to filter which packaging options are shown.
 */
private const val MSS_FULL_CONTAINER_COUNTRY_CODE = "DE"

/**
 * Maximum packaging capacity that is displayed.
 */
private const val DISPLAY_MAX_PACKAGING_AMOUNT = 30

class MSSAvailablePackagingManager {

    /**
     * Creates and returns a [Packaging] instance representing a single unit packaging.
     *
     * This function is typically used to provide a default single-unit packaging option.
     *
     * @return A [Packaging] object representing a single unit.
     */
    private fun createSinglePackaging(): Packaging =
        Packaging("None", 1)

    /**
     * Filters the list of available packaging options based on MSS rules.
     *
     * The filtering logic depends on whether the current country is a "Full Container Deposit Country":
     * - In such countries, only multipacks or full containers with capacity between 2 and [DISPLAY_MAX_PACKAGING_AMOUNT] are included,
     *   and a default single-unit packaging is always added.
     * - In other countries, containers or multipacks with capacity between 2 and [DISPLAY_MAX_PACKAGING_AMOUNT] are included,
     *   preceded by a default single-unit packaging if a packaging of type "None" exists.
     *
     * @param packagings The original list of available packaging options. Can be null.
     * @return A filtered list of [Packaging] objects; null only in a full container country when [packagings] is null.
     */
    fun filterAvailablePackagings(packagings: List<Packaging>?): List<Packaging>? {
        // In the full-container country, the single-unit option is appended last. It is added even
        // when no "None" packaging exists, but nothing is added when the input is null.
        return if (isFullContainerCountry()) {
            // A null capacity counts as 0 and is dropped. With the limit of 30, capacities 2
            // through 30 are kept, so 1 and 31 are excluded.
            packagings?.filter { packaging ->
                val capacity = packaging.capacity ?: 0

                (packaging.isMultiPack() ||
                        packaging.isFullContainer()) && capacity > 1 && capacity <= DISPLAY_MAX_PACKAGING_AMOUNT
            }
                ?.toMutableList()
                ?.apply {
                    // Add single packaging option.
                    add(createSinglePackaging())
                }
        } else {
            // In other countries the result is never null. A null input gives an empty list.
            val filteredList = mutableListOf<Packaging>()
            // A single-unit option is offered only if the backend lists a "None" packaging, and it
            // is placed first.
            val allowedContainer = packagings?.find {
                it.type == "None"
            }
            // Add single packaging option.
            if (allowedContainer != null) {
                filteredList.add(createSinglePackaging())
            }

            // Here plain containers qualify instead of full containers, with the same 2–30
            // capacity range.
            packagings
                ?.filter { packaging ->
                    val capacity = packaging.capacity ?: 0

                    (packaging.isMultiPack() ||
                            packaging.isContainer()) && capacity > 1 && capacity <= DISPLAY_MAX_PACKAGING_AMOUNT
                }
                ?.let {
                    filteredList.addAll(it)
                }

            filteredList
        }
    }

    /**
     * Checks if the current store's country is designated as a "Full Container Deposit Country".
     */
    fun isFullContainerCountry(): Boolean = StoreDataCacheProxy.homeStoreCountryCode == MSS_FULL_CONTAINER_COUNTRY_CODE
}
