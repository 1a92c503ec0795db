/*
 * Builds the extra-information sections of the product page: description, product data and safety
 * instructions, each a Description with a title, a Bundle of arguments and a navigation action id.
 * toPdpExtraInformation calls the three builders in that fixed order. The safety entry is null
 * when the attributes carry no legal data, so the returned list may hold a null.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources
import android.os.Bundle
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.model.PdpProductData
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.ProductAttributes
import com.zalrelio.marketplace.network.dto.ProductData
import com.zalrelio.marketplace.util.removeBraces

class ExtraInformationMapper(private val resources: Resources) {
  /**
   * Product data goes into the Bundle as an array of PdpProductData under "productData", and the
   * action text is the lowercased title.
   */
  private fun dataSection(pdpData: List<ProductData>) = PdpSection.Description(
    title = resources.getString(R.string.mp_prodcut_data),
    arguments = Bundle().apply {
      putSerializable(
        "productData",
        pdpData.map { toPdpProductData(it) }.toTypedArray(),
      )
    },
    actionId = R.id.action_pdpFragment_to_pdpProductDataFragment,
    action = resources.getString(R.string.mp_prodcut_data).lowercase(),
  )

  private fun descriptionSection(description: String) = PdpSection.Description(
    title = resources.getString(R.string.mp_product_description),
    arguments = Bundle().apply { putString("description", description) },
    actionId = R.id.action_pdpFragment_to_pdpDescriptionFragment,
    action = resources.getString(R.string.mp_product_description).lowercase(),
  )

  /**
   * Legal entries are stored unconverted, as an array of ProductData under "safetyInstructions".
   */
  private fun safetySection(safetyInstructions: List<ProductData>?) = safetyInstructions?.let {
    PdpSection.Description(
      title = resources.getString(R.string.mp_safety_instructions),
      arguments = Bundle().apply {
        putSerializable(
          "safetyInstructions",
          it.toTypedArray(),
        )
      },
      actionId = R.id.action_pdpFragment_to_pdpSafetyInstructionsFragment,
      action = resources.getString(R.string.mp_safety_instructions).lowercase(),
    )
  }

  /**
   * List.toString yields the "[a, b]" form of the value texts, which removeBraces then turns into
   * the single value string.
   */
  private fun toPdpProductData(productData: ProductData) = PdpProductData(
    title = productData.title,
    name = productData.name,
    value =
    productData.values.map { it.text }.toString().removeBraces(),
  )

  fun toPdpExtraInformation(
    attributes: ProductAttributes,
    description: String,
  ) = listOf(
    descriptionSection(description),
    dataSection(attributes.default),
    safetySection(attributes.legal),
  )
}
