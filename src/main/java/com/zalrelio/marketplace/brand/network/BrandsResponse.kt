/*
 * Wraps the list of brands parsed from a JSON object's brands array.
 */
package com.zalrelio.marketplace.brand.network

data class BrandsResponse(val brands: List<BrandResponse>)
