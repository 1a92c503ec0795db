/*
 * Converts a parsed ProductResponse into the domain Product. Most fields are copied unchanged, and
 * label building is delegated to the injected EnergyMapper.
 */
package com.zalrelio.marketplace.common.product.data

import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.product.domain.Product
import java.io.IOException

class ProductResponseMapper(
    private val energyMapper: EnergyMapper
) {

    /**
     * The energy list, tire label and datasheet go to EnergyMapper together, so one call yields
     * the whole label list.
     */
    @Throws(IOException::class)
    fun toProduct(productResponse: ProductResponse): Product {
        // orEmpty keeps Product's lists non-null: a null variants value becomes emptyList(), while
        // a present list is passed through as is.
        return Product(
            id = productResponse.id,
            name = productResponse.name,
            images = productResponse.images,
            adultImageContent = productResponse.adultImageContent,
            productDataSheet = productResponse.productDataSheet,
            energyLabels = energyMapper.toEnergyLabels(
                productResponse.energy,
                productResponse.tireLabel,
                productResponse.productDataSheet
            ),
            brand = productResponse.brand,
            categories = productResponse.categories.orEmpty(),
            rating = productResponse.rating,
            variants = productResponse.variants.orEmpty(),
            packaging = productResponse.packaging
        )
    }
}
