/*
 * Builds category states by passing each category's product list through the shared card
 * transformer, so category and standalone cards map the same way. The order of categories and of
 * products is kept.
 */
package com.zalrelio.xtra.presentation.benefits.products.transformer

import com.zalrelio.xtra.domain.model.ProductCategory
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCategoryState

internal class ProductCategoryStateTransformer(
  private val productCardStateTransformer: ProductCardStateTransformer,
) {
  fun transform(category: ProductCategory): ProductCategoryState =
    ProductCategoryState(
      category = category,
      productCards = productCardStateTransformer.transformList(category.products),
    )

  fun transformList(categories: List<ProductCategory>): List<ProductCategoryState> =
    categories.map { transform(it) }
}
