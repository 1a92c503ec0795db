package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.ProductSellerResponse

/**
 * A Mapper to convert ProductSellerResponse to Domain Model
 */
class SellerMapper(
    private val returnInfoMapper: ReturnPeriodMapper
) {
    /**
     * takes a ProductSellerResponse and converts it to SellerDetails
     *
     * @param response product seller response received from backend
     * @return SellerDetails
     */
    fun toDomain(response: ProductSellerResponse): SellerDetails = with(response) {
        // Every text field is copied unchanged, including nulls. Only the return period is
        // converted, and it stays null when the response gives no unit.
        SellerDetails(
            name = name,
            dataProtection = dataProtection,
            imprint = imprint,
            returnConditions = returnConditions,
            termsConditions = termsConditions,
            country = country,
            warehouseCountry = warehouseCountry,
            freeReturnPeriod = returnInfoMapper.toReturnInfo(freeReturnPeriod)
        )
    }
}
