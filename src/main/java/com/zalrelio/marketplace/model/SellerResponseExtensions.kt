/*
 * Converts a seller response into SellerDetails by copying its name, data protection, imprint,
 * return and terms fields one to one.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.ProductSellerResponse

fun ProductSellerResponse.convert(): SellerDetails = SellerDetails(
    name = this.name,
    dataProtection = this.dataProtection,
    imprint = this.imprint,
    returnConditions = this.returnConditions,
    termsConditions = this.termsConditions,
)
