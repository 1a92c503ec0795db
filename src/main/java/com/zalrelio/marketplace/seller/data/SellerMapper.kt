/*
 * Converts the network ProductSellerResponse into the SellerDetails domain model, which the
 * repository applies through mapCatching.
 */
package com.zalrelio.marketplace.seller.data

import com.zalrelio.marketplace.common.return_info.data.ReturnPeriodMapper
import com.zalrelio.marketplace.network.dto.ProductSellerResponse
import com.zalrelio.marketplace.seller.domain.SellerDetails

class SellerMapper(
    private val returnInfoMapper: ReturnPeriodMapper
) {
    /**
     * Text fields are copied unchanged, and only freeReturnPeriod is converted, by
     * ReturnPeriodMapper. An exception thrown here becomes an Error state in the repository.
     */
    fun toDomain(response: ProductSellerResponse): SellerDetails {
        return SellerDetails(
            name = response.name,
            dataProtection = response.dataProtection,
            imprint = response.imprint,
            returnConditions = response.returnConditions,
            termsConditions = response.termsConditions,
            country = response.country,
            warehouseCountry = response.warehouseCountry,
            freeReturnPeriod = returnInfoMapper.toReturnInfo(response.freeReturnPeriod)
        )
    }
}
