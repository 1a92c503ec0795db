/*
 * Maps the variant groups of a response into page sections, one per group in input order. Each
 * section holds its variants, the title of the selected variant (null if none is selected) and a
 * divider flag.
 */
package com.zalrelio.marketplace.model.product

import com.zalrelio.marketplace.model.PdpProductVariant
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.ProductVariantGroup

object VariantMapper {

    fun toPdpProductVariantGroups(variantGroups: List<ProductVariantGroup>?, adultImageContent: Boolean): List<PdpSection.ProductVariantGroup> {
        // Null groups give an empty list. A group with null variants still becomes a section, but
        // with no variants.
        if (variantGroups == null) return listOf()
        val productVariantGroups = mutableListOf<PdpSection.ProductVariantGroup>()
        variantGroups.forEach { variantGroup ->
            val productVariants = variantGroup.variants?.map { variantsDto ->
                PdpProductVariant(
                    variantsDto.title,
                    variantsDto.available,
                    variantsDto.productId,
                    variantsDto.isSelected,
                    imageUrl = variantsDto.image?.firstImageOrNull(ImageType.THUMBNAIL),
                    adultImageContent = adultImageContent
                )
            } ?: emptyList()
            productVariantGroups.add(
                PdpSection.ProductVariantGroup(
                    title = variantGroup.title,
                    selectedVariantTitle = productVariants.firstOrNull { it.isSelected }?.title,
                    variants = productVariants,
                    divider = variantGroups.lastIndexOf(variantGroup) == variantGroups.lastIndex
                )
            )
        }

        return productVariantGroups.toList()
    }
}
