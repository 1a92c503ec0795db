/*
 * Turns product API responses into XtraProduct lists, categories and a container, each tied to an
 * optional user points balance. Every item passes through mapProductItemToDomain, which relies on
 * the injected GenericItemMapper for currency, discounts, dates, lock state and status. The two
 * list overloads hand their coupons and the points to genericMapper.mapToDomainList with
 * mapProductItemToDomain as the per-item converter, and the container reuses the flat list.
 */
package com.zalrelio.xtra.data.mapper

import com.zalrelio.xtra.data.remote.model.CategorizedProductsApiResponse
import com.zalrelio.xtra.data.remote.model.MoreProductsResponse
import com.zalrelio.xtra.data.remote.model.ProductApiResponse
import com.zalrelio.xtra.data.remote.model.ProductCategoryItem
import com.zalrelio.xtra.data.remote.model.ProductItem
import com.zalrelio.xtra.domain.model.ProductCategory
import com.zalrelio.xtra.domain.model.ProductContainer
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.model.sortedByOrder

class ProductMapper(
    private val genericMapper: GenericItemMapper
) {

    /**
     * Maps the coupons nested under response.products; a null userPoints is passed unchanged into
     * the lock and points-needed calculations.
     */
    fun mapToDomainList(
        response: ProductApiResponse,
        userPoints: Int? = null
    ): List<XtraProduct> {
        return genericMapper.mapToDomainList(response.products.coupons, userPoints) { item, points ->
            mapProductItemToDomain(item, points)
        }
    }

    /**
     * Same conversion as the overload above, applied to the top-level coupons of a
     * MoreProductsResponse.
     */
    fun mapToDomainList(
        moreProductsResponse: MoreProductsResponse,
        userPoints: Int? = null
    ): List<XtraProduct> {
        return genericMapper.mapToDomainList(moreProductsResponse.coupons, userPoints) { item, points ->
            mapProductItemToDomain(item, points)
        }
    }

    /**
     * Category coupons are mapped with a plain map call, not through genericMapper.mapToDomainList
     * as the list overloads do.
     */
    private fun mapCategoryItemToDomain(
        categoryItem: ProductCategoryItem,
        userPoints: Int?
    ): ProductCategory {
        return ProductCategory(
            categoryId = categoryItem.categoryId,
            categoryName = categoryItem.categoryName,
            products = categoryItem.coupons.map { item -> mapProductItemToDomain(item, userPoints) },
            startDate = categoryItem.startDate,
            endDate = categoryItem.endDate,
            moreCount = categoryItem.more,
            order = categoryItem.order
        )
    }

    /**
     * A missing startDate becomes the current time at mapping, while a missing endDate leaves
     * validUntilTimestamp null. channel is always "STORE", and isLocked is given the same
     * activation value that isActivated derives from status.
     */
    private fun mapProductItemToDomain(item: ProductItem, userPoints: Int?): XtraProduct {
        // Normalized once and reused for the currency field below.
        val currency = genericMapper.normalizeCurrency(item.currency)
        return XtraProduct(
            id = item.gcn,
            title = item.name,
            description = item.condition,
            disclaimer = item.disclaimer,
            imageUrl = item.productImage,
            discountPercentage = genericMapper.calculateDiscountPercentage(item.facevalue, item.facevalueType),
            discountAmount = genericMapper.calculateDiscountAmount(item.facevalue, item.facevalueType),
            validFromTimestamp = item.startDate?.let { date -> genericMapper.parseDate(date) } ?: System.currentTimeMillis(),
            validUntilTimestamp = item.endDate?.let { date -> genericMapper.parseDate(date) },
            requiredPoints = item.loyaltyPoints,
            userPoints = userPoints,
            type = genericMapper.mapPriorityToType(item.isPrioritized),
            channel = "STORE",
            isActivated = genericMapper.mapStatusToActivation(item.status),
            isLocked = genericMapper.calculateLockState(
                requiredPoints = item.loyaltyPoints,
                userPoints = userPoints,
                isActivated = genericMapper.mapStatusToActivation(item.status)
            ),
            pointsNeeded = genericMapper.calculatePointsNeeded(item.loyaltyPoints, userPoints),
            lockReason = genericMapper.calculateLockReason(item.loyaltyPoints, userPoints),
            buttonActive = item.buttonActive,
            status = item.status,
            isPrioritized = item.isPrioritized,
            conditionMinimumVisits = item.conditionMinimumVisits,
            conditionOpenVisits = item.conditionOpenVisits,
            conditionMinimumRevenue = item.conditionMinimumRevenue,
            conditionOpenRevenue = item.conditionOpenRevenue,
            conditionBreakInfo = item.conditionBreakInfo,
            bbyCountToBuy = item.bbyCountToBuy,
            bbyCountToPay = item.bbyCountToPay,
            bbyCountForFree = item.bbyCountForFree,
            bbyFixedPrice = item.bbyFixedPrice,
            facevalueType = item.facevalueType,
            currency = currency,
            brand = item.brand,
            category = item.category,
            categoryId = item.categoryId,
            forwardLink = item.forwardLink,
            state = genericMapper.mapStatusToState(item.status),
            exchangeRuleNumber = item.exchangeRuleNumber,
        )
    }

    /**
     * A null productCategories yields an empty list; otherwise each category is mapped and then
     * ordered by sortedByOrder.
     */
    fun mapCategorizedToDomainList(
        response: CategorizedProductsApiResponse,
        userPoints: Int? = null
    ): List<ProductCategory> {
        return response.productCategories
            ?.map { item -> mapCategoryItemToDomain(item, userPoints) }
            ?.sortedByOrder()
            ?: emptyList()
    }

    /**
     * Combines the flat product list with the order and dates from the same response;
     * headlineDisclaimer comes only from the caller and defaults to null.
     */
    fun mapContainerToDomain(
        response: ProductApiResponse,
        userPoints: Int? = null,
        headlineDisclaimer: String? = null
    ): ProductContainer {
        return ProductContainer(
            products = mapToDomainList(response, userPoints),
            order = response.products.order,
            startDate = response.startDate,
            endDate = response.endDate,
            headlineDisclaimer = headlineDisclaimer
        )
    }
}
